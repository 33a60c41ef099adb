/*
 * Gson model for a demat holdings response: a message, a Boolean status, a list of DateList
 * entries and a list of DematData rows. DateList carries the holdings and rate dates as strings.
 * DematData mixes values read from JSON with plain public fields and selection state that no
 * annotation maps. Gson fills the mapped fields, and the accessors then read or overwrite any of
 * them. Gson skips fields without @Expose only when it is built to exclude unexposed fields.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DematHoldingReponse {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Boxed Boolean, so it stays null when the JSON has no "status" key, and unboxing it directly
     * would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("dateList")
    @Expose
    private List<DateList> dateList = null;
    @SerializedName("data")
    @Expose
    private List<DematData> data = null;
    DematData dematData;

    public List<DematData> getData() {
        return data;
    }

    public List<DateList> getDateList() {
        return dateList;
    }

    public DematData getDematData() {
        return dematData;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<DematData> data) {
        this.data = data;
    }

    public void setDateList(List<DateList> dateList) {
        this.dateList = dateList;
    }

    public void setDematData(DematData dematData) {
        this.dematData = dematData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }




    /**
     * Non-static inner class, so creating one with new needs an enclosing DematHoldingReponse
     * instance. All four dates are kept as unparsed strings.
     */
    public class DateList {

        @SerializedName("EquityRateDate")
        @Expose
        private String equityRateDate;
        @SerializedName("HoldingsDate")
        @Expose
        private String holdingsDate;
        @SerializedName("MfRateDate")
        @Expose
        private String mfRateDate;
        @SerializedName("Status")
        @Expose
        private String Status;

        public String getEquityRateDate() {
            return equityRateDate;
        }

        public String getHoldingsDate() {
            return holdingsDate;
        }

        public String getMfRateDate() {
            return mfRateDate;
        }

        public String getStatus() {
            return Status;
        }

        public void setEquityRateDate(String equityRateDate) {
            this.equityRateDate = equityRateDate;
        }

        public void setHoldingsDate(String holdingsDate) {
            this.holdingsDate = holdingsDate;
        }

        public void setMfRateDate(String mfRateDate) {
            this.mfRateDate = mfRateDate;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }


    /**
     * Combines server-sent holding values, such as quantity, closing rate and valuation, with
     * public fields that no annotation maps and with per-row selection state.
     */
    public class DematData {

        @SerializedName("AccountDescription")
        @Expose
        private String accountDescription;
        @SerializedName("BlockQuantity")
        @Expose
        private String BlockQuantity;
        @SerializedName("ClosingRate")
        @Expose
        private String closingRate;
        @SerializedName("CompanyName")
        @Expose
        private String companyName;
        @SerializedName("ISIN")
        @Expose
        private String iSIN;
        /**
         * KEY, CV, CP, LTP, SE, LTT and SY carry no annotations. Under an expose-only Gson they
         * stay at their defaults (null or 0f) unless set in code.
         */
        public String KEY;
        @SerializedName("Quantity")
        @Expose
        private String quantity;
        public float CV;
        public float CP;
        public float LTP;
        /**
         * A primitive boolean, so a missing "isT1" key leaves it false rather than null.
         */
        @SerializedName("isT1")
        @Expose
        private boolean isT1;
        public String SE;
        @Expose
        public int SID;

        public String getBlockQuantity() {
            return BlockQuantity;
        }

        public String LTT;
        public String SY;
        /**
         * Kept separate from BlockQuantity and has no annotation, so the value the server sends
         * and this locally held quantity never overwrite each other.
         */
        private String quantityToBeBlocked = "0";
        /**
         * Package-private and unannotated, so it works as row-selection state held only in memory
         * through isSelected and setSelected.
         */
        boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getQuantityToBeBlocked() {
            return quantityToBeBlocked;
        }

        public void setQuantityToBeBlocked(String quantityToBeBlocked) {
            this.quantityToBeBlocked = quantityToBeBlocked;
        }

        public void setBlockQuantity(String blockQuantity) {
            BlockQuantity = blockQuantity;
        }

        /**
         * Declared below the methods but still mapped to "Valuation", because Gson finds fields by
         * name whatever their position.
         */
        @SerializedName("Valuation")
        @Expose
        private String valuation;

        public String getAccountDescription() {
            return accountDescription;
        }

        public String getClosingRate() {
            return closingRate;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getISIN() {
            return iSIN;
        }

        public String getKEY() {
            return KEY;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getValuation() {
            return valuation;
        }

        public boolean isT1() {
            return isT1;
        }

        public void setAccountDescription(String accountDescription) {
            this.accountDescription = accountDescription;
        }

        public void setClosingRate(String closingRate) {
            this.closingRate = closingRate;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setISIN(String iSIN) {
            this.iSIN = iSIN;
        }

        public void setKEY(String KEY) {
            this.KEY = KEY;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setT1(boolean t1) {
            isT1 = t1;
        }

        public void setValuation(String valuation) {
            this.valuation = valuation;
        }
    }
}
