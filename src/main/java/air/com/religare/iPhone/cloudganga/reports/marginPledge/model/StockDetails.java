/*
 * Holds one stock row of a margin pledge report as plain strings, filled by Gson from the
 * snake_case JSON keys named in the SerializedName annotations or by the constructor. Getters and
 * setters read and write those strings unchanged, with no parsing or checks.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model;

import com.google.gson.annotations.SerializedName;

public class StockDetails {

    @SerializedName("client_dpcode")
    private String client_dpcode;

    @SerializedName("client_dpid")
    private String client_dpid;

    /**
     * Quantity and date are kept as raw strings; callers must parse them themselves.
     */
    @SerializedName("entered_quantity")
    private String mEnteredQuantity;

    @SerializedName("isin_code")
    private String mIsinCode;

    @SerializedName("poa_stock")
    private String mPoaStock;

    @SerializedName("scrip_code")
    private String mScripCode;

    @SerializedName("transaction_date")
    private String mTransactionDate;

    /**
     * The argument order differs from the field order: quantity, ISIN, POA, scrip and date come
     * first, and dp code then dp id come last. Swapping the last two strings compiles silently, so
     * check positions when calling.
     */
    public StockDetails(String mEnteredQuantity, String mIsinCode, String mPoaStock, String mScripCode, String mTransactionDate, String client_dpcode, String client_dpid) {
        this.mEnteredQuantity = mEnteredQuantity;
        this.mIsinCode = mIsinCode;
        this.mPoaStock = mPoaStock;
        this.mScripCode = mScripCode;
        this.mTransactionDate = mTransactionDate;
        this.client_dpid = client_dpid;
        this.client_dpcode = client_dpcode;
    }

    public String getClient_dpcode() {
        return client_dpcode;
    }

    public String getClient_dpid() {
        return client_dpid;
    }

    public String getEnteredQuantity() {
        return mEnteredQuantity;
    }

    public String getIsinCode() {
        return mIsinCode;
    }

    public String getPoaStock() {
        return mPoaStock;
    }

    public String getScripCode() {
        return mScripCode;
    }

    public String getTransactionDate() {
        return mTransactionDate;
    }

    public void setClient_dpcode(String client_dpcode) {
        this.client_dpcode = client_dpcode;
    }

    public void setClient_dpid(String client_dpid) {
        this.client_dpid = client_dpid;
    }

    public void setEnteredQuantity(String enteredQuantity) {
        mEnteredQuantity = enteredQuantity;
    }

    public void setIsinCode(String isinCode) {
        mIsinCode = isinCode;
    }

    public void setPoaStock(String poaStock) {
        mPoaStock = poaStock;
    }

    public void setScripCode(String scripCode) {
        mScripCode = scripCode;
    }

    public void setTransactionDate(String transactionDate) {
        mTransactionDate = transactionDate;
    }
}
