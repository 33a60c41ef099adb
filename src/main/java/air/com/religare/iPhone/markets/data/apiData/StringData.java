/*
 * Holds a response whose "data" key is a plain list of strings, together with a Boolean status.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StringData {

    @SerializedName("data")
    @Expose
    private List<String> data = null;

    /**
     * Boxed Boolean stays null when "status" is absent, unlike the primitive flags in the other
     * models; Boolean.TRUE.equals(getStatus()) avoids unboxing a null.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;


    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
