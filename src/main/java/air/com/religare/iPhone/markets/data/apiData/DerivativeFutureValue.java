/*
 * Gson-mapped single-value response with a boxed Float read from FP, a key string and a nullable
 * Boolean status.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DerivativeFutureValue {

    /**
     * Float keeps about seven significant digits, so 123456.789 is stored as roughly 123456.79;
     * the value is null when FP is absent.
     */
    @SerializedName("FP")
    @Expose
    private Float fP;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Float getFP() {
        return fP;
    }

    public void setFP(Float fP) {
        this.fP = fP;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
