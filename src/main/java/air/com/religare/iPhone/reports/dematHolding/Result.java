/*
 * Status block of the demat holdings answer, filled by Gson.
 */
package air.com.religare.iPhone.reports.dematHolding;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("Message")
    String Message;

    @SerializedName("ReportBase64String")
    String ReportBase64String;

    /**
     * Because this is an int, Gson leaves it 0 when the key is missing, and a non-numeric value
     * makes parsing fail.
     */
    @SerializedName("Status")
    int Status;

    public String getMessage() {
        return Message;
    }

    public String getReportBase64String() {
        return ReportBase64String;
    }

    public int getStatus(){
        return Status;
    }

    public void setMessage(String Message){
        this.Message = Message;
    }

    public void setReportBase64String(String ReportBase64String){
        this.ReportBase64String = ReportBase64String;
    }

    public void setStatus(int Status){
        this.Status = Status;
    }

}
