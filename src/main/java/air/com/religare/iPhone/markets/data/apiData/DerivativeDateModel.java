/*
 * Gson-mapped response carrying a list of strings under data and a primitive status flag that
 * stays false when the key is missing or null.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DerivativeDateModel {


    @SerializedName("data")
    @Expose
    private List<String> data = null;
    @SerializedName("status")
    @Expose
    private boolean status;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
