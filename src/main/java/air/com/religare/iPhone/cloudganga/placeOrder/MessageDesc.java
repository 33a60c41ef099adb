/*
 * Gson model for one surveillance entry that pairs an exchange with its measure description. The
 * @SerializedName keys fix the JSON names, so the Java fields can be renamed without breaking
 * parsing.
 */
package air.com.religare.iPhone.cloudganga.placeOrder;

import com.google.gson.annotations.SerializedName;

public class MessageDesc {

    @SerializedName("sExchange")
    private String sExchange;

    @SerializedName("sSurvMeasureDescription")
    private String sSurvMeasureDescription;

    public String getsExchange() {
        return sExchange;
    }

    public String getsSurvMeasureDescription() {
        return sSurvMeasureDescription;
    }

    public void setsExchange(String sExchange) {
        this.sExchange = sExchange;
    }

    public void setsSurvMeasureDescription(String sSurvMeasureDescription) {
        this.sSurvMeasureDescription = sSurvMeasureDescription;
    }
}
