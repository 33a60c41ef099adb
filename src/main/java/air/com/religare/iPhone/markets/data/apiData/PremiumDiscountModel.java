/*
 * Holds one parsed JSON response made of a status flag, a total count and a list of rows, where
 * each row carries a ticker, a description, a percentage change, previous close, last traded price
 * and time, open interest, and paired FUT and Cash figures. Each field is bound through
 * @SerializedName to an exact, case-sensitive key, so "TickerName" fills tickerName but
 * "tickername" would not. @Expose keeps the fields when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. No method computes anything: getters return what was
 * stored and setters overwrite it.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiumDiscountModel {

    /**
     * Stays null until a response containing "data" is read or setData is called, so a missing key
     * makes getData return null rather than an empty list; check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * A primitive, so a response without "status" reads as false, the same as an explicit false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Defaults to 0 when the key is absent; nothing here ties it to the size of data, so the two
     * can differ.
     */
    @SerializedName("totalcount")
    @Expose
    private long totalcount;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(long totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * One row of the data list; being a non-static inner class, each instance is tied to an
     * enclosing PremiumDiscountModel.
     */
    public class Data {

        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("TickerName")
        @Expose
        private String tickerName;
        @SerializedName("desc")
        @Expose
        private String desc;
        @SerializedName("PerChange")
        @Expose
        private double perChange;
        @SerializedName("PreviousClose")
        @Expose
        private double previousClose;
        @SerializedName("LastTradedPrice")
        @Expose
        private double lastTradedPrice;
        @SerializedName("LastTradedTime")
        @Expose
        private long lastTradedTime;
        @SerializedName("FUTCP")
        @Expose
        private double fUTCP;
        @SerializedName("FUTCV")
        @Expose
        private double fUTCV;
        @SerializedName("OpenInterest")
        @Expose
        private double openInterest;
        @SerializedName("CashCP")
        @Expose
        private double cashCP;
        @SerializedName("CashCV")
        @Expose
        private double cashCV;
        @SerializedName("CashLTP")
        @Expose
        private double cashLTP;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTickerName() {
            return tickerName;
        }

        public void setTickerName(String tickerName) {
            this.tickerName = tickerName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getPerChange() {
            return perChange;
        }

        public void setPerChange(double perChange) {
            this.perChange = perChange;
        }

        public double getPreviousClose() {
            return previousClose;
        }

        public void setPreviousClose(double previousClose) {
            this.previousClose = previousClose;
        }

        public double getLastTradedPrice() {
            return lastTradedPrice;
        }

        /**
         * An integer argument picks this overload over the double one and is widened, so 1250 is
         * stored as 1250.0; longs beyond 2^53 may round to the nearest double.
         */
        public void setLastTradedPrice(long lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public void setLastTradedPrice(double lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public long getLastTradedTime() {
            return lastTradedTime;
        }

        public void setLastTradedTime(long lastTradedTime) {
            this.lastTradedTime = lastTradedTime;
        }

        public double getFUTCP() {
            return fUTCP;
        }

        public void setFUTCP(double fUTCP) {
            this.fUTCP = fUTCP;
        }

        public double getFUTCV() {
            return fUTCV;
        }

        public void setFUTCV(double fUTCV) {
            this.fUTCV = fUTCV;
        }

        public double getOpenInterest() {
            return openInterest;
        }

        /**
         * The only setter for openInterest takes a long, so code can set only whole values,
         * widened to double; Gson writes fields directly, so a parsed response can still hold a
         * fraction here.
         */
        public void setOpenInterest(long openInterest) {
            this.openInterest = openInterest;
        }

        public double getCashCP() {
            return cashCP;
        }

        public void setCashCP(double cashCP) {
            this.cashCP = cashCP;
        }

        public double getCashCV() {
            return cashCV;
        }

        public void setCashCV(double cashCV) {
            this.cashCV = cashCV;
        }

        public double getCashLTP() {
            return cashLTP;
        }

        public void setCashLTP(double cashLTP) {
            this.cashLTP = cashLTP;
        }

    }
}
