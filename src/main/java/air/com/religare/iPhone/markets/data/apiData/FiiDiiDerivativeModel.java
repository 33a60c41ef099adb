/*
 * Gson-mapped response holding a primitive status flag and a list of Datum rows, each with a pair
 * of primitive long values, four net-cash values kept as strings, and a type label. Values are
 * stored exactly as parsed; nothing is validated or converted.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FiiDiiDerivativeModel {

    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Primitive: a missing or null status leaves false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * Non-static inner class, so each row holds a reference to an enclosing FiiDiiDerivativeModel.
     */
    public class Datum {

        /**
         * Primitive long: a missing or null key leaves 0, which cannot be told apart from a real
         * 0; toDate below behaves the same.
         */
        @SerializedName("FromDate")
        @Expose
        private long fromDate;
        /**
         * Strings, so adding "120.5" and "-20.5" needs parsing first to give 100.0;
         * Double.parseDouble throws on a null or blank value.
         */
        @SerializedName("IndexFutNetCash")
        @Expose
        private String indexFutNetCash;
        @SerializedName("IndexOptNetCash")
        @Expose
        private String indexOptNetCash;
        @SerializedName("StockFutNetCash")
        @Expose
        private String stockFutNetCash;
        @SerializedName("StockOptNetCash")
        @Expose
        private String stockOptNetCash;

        @SerializedName("ToDate")
        @Expose
        private long toDate;

        /**
         * Free text taken as sent; nothing here limits it to a fixed set of values.
         */
        @SerializedName("Type")
        @Expose
        private String type;

        public long getFromDate() {
            return fromDate;
        }

        public void setFromDate(long fromDate) {
            this.fromDate = fromDate;
        }

        public String getIndexFutNetCash() {
            return indexFutNetCash;
        }

        public void setIndexFutNetCash(String indexFutNetCash) {
            this.indexFutNetCash = indexFutNetCash;
        }

        public String getIndexOptNetCash() {
            return indexOptNetCash;
        }

        public void setIndexOptNetCash(String indexOptNetCash) {
            this.indexOptNetCash = indexOptNetCash;
        }

        public String getStockFutNetCash() {
            return stockFutNetCash;
        }

        public void setStockFutNetCash(String stockFutNetCash) {
            this.stockFutNetCash = stockFutNetCash;
        }

        public String getStockOptNetCash() {
            return stockOptNetCash;
        }

        public void setStockOptNetCash(String stockOptNetCash) {
            this.stockOptNetCash = stockOptNetCash;
        }

        public long getToDate() {
            return toDate;
        }

        public void setToDate(long toDate) {
            this.toDate = toDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
