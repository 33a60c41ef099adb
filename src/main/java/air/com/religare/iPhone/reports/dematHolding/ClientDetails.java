/*
 * Holds the client and account header of a demat holdings answer. Gson fills it by matching each
 * JSON key through the SerializedName annotation, not through the field name. Every value, dates
 * included, is kept as the raw string from the JSON; nothing here parses or checks it, and keys
 * missing from the JSON leave their fields null. The getters and setters only read and write the
 * fields, and code in this package can also reach the package-private fields directly.
 */
package air.com.religare.iPhone.reports.dematHolding;

import com.google.gson.annotations.SerializedName;

public class ClientDetails {

    /**
     * A Java field can be renamed safely only while its annotation keeps the JSON key; changing
     * the annotation breaks the mapping for that value.
     */
    @SerializedName("AccountCategory")
    String AccountCategory;

    @SerializedName("AccountSubType")
    String AccountSubType;

    @SerializedName("AccountType")
    String AccountType;

    @SerializedName("ClientName")
    String ClientName;

    @SerializedName("ClientType")
    String ClientType;

    @SerializedName("ClosingRateDateEquity")
    String ClosingRateDateEquity;

    @SerializedName("ClosingRateDateMF")
    String ClosingRateDateMF;

    @SerializedName("DPID")
    String DPID;

    @SerializedName("DematAccountNo")
    String DematAccountNo;

    /**
     * Kept in the server's string format, so compare or sort it only after parsing.
     */
    @SerializedName("HoldingDate")
    String HoldingDate;

    @SerializedName("Status")
    String Status;

    @SerializedName("TradingID")
    String TradingID;

    public String getAccountCategory() {
        return AccountCategory;
    }

    public String getAccountSubType() {
        return AccountSubType;
    }

    public String getAccountType() {
        return AccountType;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getClientType() {
        return ClientType;
    }

    public String getClosingRateDateEquity() {
        return ClosingRateDateEquity;
    }

    public String getClosingRateDateMF() {
        return ClosingRateDateMF;
    }

    public String getDPID() {
        return DPID;
    }

    public String getDematAccountNo() {
        return DematAccountNo;
    }

    public String getHoldingDate() {
        return HoldingDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getTradingID() {
        return TradingID;
    }

    public void setAccountCategory(String AccountCategory){
        this.AccountCategory = AccountCategory;
    }

    public void setAccountSubType(String AccountSubType){
        this.AccountSubType = AccountSubType;
    }

    public void setAccountType(String AccountType){
        this.AccountType = AccountType;
    }

    public void setClientName(String ClientName){
        this.ClientName = ClientName;
    }

    public void setClientType(String ClientType){
        this.ClientType = ClientType;
    }

    public void setClosingRateDateEquity(String ClosingRateDateEquity){
        this.ClosingRateDateEquity = ClosingRateDateEquity;
    }

    public void setClosingRateDateMF(String ClosingRateDateMF){
        this.ClosingRateDateMF = ClosingRateDateMF;
    }

    public void setDPID(String DPID){
        this.DPID = DPID;
    }

    public void setDematAccountNo(String DematAccountNo){
        this.DematAccountNo = DematAccountNo;
    }

    public void setHoldingDate(String HoldingDate){
        this.HoldingDate = HoldingDate;
    }

    public void setStatus(String Status){
        this.Status = Status;
    }

    public void setTradingID(String TradingID){
        this.TradingID = TradingID;
    }

}
