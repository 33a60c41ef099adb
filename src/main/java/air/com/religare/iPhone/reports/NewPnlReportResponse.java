/*
 * Gson model for the P&L report response. Each field is filled from the JSON key named in its
 * @SerializedName, so the Java names may differ from the wire names. It carries a message, a
 * status flag, the summary rows, the overall P&L and per-category totals, each with a plain getter
 * and setter.
 */
package air.com.religare.iPhone.reports;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewPnlReportResponse {

    /**
     * The key string, not the field name, must match the JSON exactly, including case and
     * underscores.
     */
    @SerializedName("msg")
    private String mMsg;
    /**
     * Boxed types: a key missing from the JSON leaves the field null, and unboxing it into a
     * double then throws NullPointerException.
     */
    @SerializedName("Over_All_PL")
    private Double mOverAllPL;
    /**
     * The row element type is Pnlsummary, the same type both P&L adapters bind. It is null when
     * the key is absent, as opposed to an empty list.
     */
    @SerializedName("pnlsummary")
    private List<Pnlsummary> mPnlsummary;
    /**
     * Boolean rather than boolean, so an absent status reads as null, not false.
     */
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("Total_Derivatives_Charges")
    private Double mTotalDerivativesCharges;
    @SerializedName("Total_EQ_Charges")
    private Double mTotalEQCharges;
    @SerializedName("Total_Long_Term")
    private Double mTotalLongTerm;
    @SerializedName("Total_Short_Term_PL")
    private Double mTotalShortTermPL;
    @SerializedName("Total_Speculative_PL")
    private Double mTotalSpeculativePL;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public Double getOverAllPL() {
        return mOverAllPL;
    }

    public void setOverAllPL(Double OverAllPL) {
        mOverAllPL = OverAllPL;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<Pnlsummary> getPnlsummary() {
        return mPnlsummary;
    }

    public void setPnlsummary(List<Pnlsummary> Pnlsummary) {
        mPnlsummary = Pnlsummary;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public Double getTotalDerivativesCharges() {
        return mTotalDerivativesCharges;
    }

    public void setTotalDerivativesCharges(Double TotalDerivativesCharges) {
        mTotalDerivativesCharges = TotalDerivativesCharges;
    }

    public Double getTotalEQCharges() {
        return mTotalEQCharges;
    }

    public void setTotalEQCharges(Double TotalEQCharges) {
        mTotalEQCharges = TotalEQCharges;
    }

    public Double getTotalLongTerm() {
        return mTotalLongTerm;
    }

    public void setTotalLongTerm(Double TotalLongTerm) {
        mTotalLongTerm = TotalLongTerm;
    }

    public Double getTotalShortTermPL() {
        return mTotalShortTermPL;
    }

    public void setTotalShortTermPL(Double TotalShortTermPL) {
        mTotalShortTermPL = TotalShortTermPL;
    }

    public Double getTotalSpeculativePL() {
        return mTotalSpeculativePL;
    }

    public void setTotalSpeculativePL(Double TotalSpeculativePL) {
        mTotalSpeculativePL = TotalSpeculativePL;
    }

}
