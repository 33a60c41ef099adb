/*
 * One holding row of the demat holdings answer, filled by Gson through the SerializedName keys.
 * Quantity, closing rate and valuation stay strings exactly as they are sent, so the adapter shows
 * them without formatting, and any sum or sort needs parsing first.
 */
package air.com.religare.iPhone.reports.dematHolding;

import com.google.gson.annotations.SerializedName;

public class ListOfDematHolding {

    /**
     * DematHoldingsAdapter reads these package-private fields directly, so renaming a field also
     * means changing that class.
     */
    @SerializedName("AccountDescription")
    String AccountDescription;

    @SerializedName("ClosingRate")
    String ClosingRate;

    /**
     * Code and ISINName are carried but not shown by DematHoldingsAdapter.
     */
    @SerializedName("Code")
    String Code;

    @SerializedName("CompanyName")
    String CompanyName;

    @SerializedName("ISINName")
    String ISINName;

    @SerializedName("Quantity")
    String Quantity;

    @SerializedName("Valuation")
    String Valuation;

    public String getAccountDescription() {
        return AccountDescription;
    }

    public String getClosingRate() {
        return ClosingRate;
    }

    public String getCode() {
        return Code;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getISINName() {
        return ISINName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getValuation() {
        return Valuation;
    }

    public void setAccountDescription(String AccountDescription) {
        this.AccountDescription = AccountDescription;
    }

    public void setClosingRate(String ClosingRate) {
        this.ClosingRate = ClosingRate;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setISINName(String ISINName) {
        this.ISINName = ISINName;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public void setValuation(String Valuation) {
        this.Valuation = Valuation;
    }

}
