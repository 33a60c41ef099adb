/*
 * Holds the parsed form of a JSON reply with a "data" array and a "status" flag, where each array
 * element becomes a Datum of one date and six float figures. Gson fills the fields by the keys in
 * @SerializedName, so those strings, not the Java names, must match the server; the setters let
 * code build or change the same shape by hand.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FiiDiiDetailsModel {

    /**
     * Starts as null and stays null when the reply has no "data" key, so callers must check it
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Boxed, so a missing "status" key gives null rather than false, and unboxing it in a
     * condition would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public List<Datum> getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * One row of the reply; every figure is a boxed Float that comes back null when its key is
     * absent.
     */
    public class Datum {

        @SerializedName("DIICM")
        @Expose
        private Float dIICM;
        /**
         * Primitive long, so an absent or null "Date" leaves 0 here instead of null, unlike the
         * Float fields around it.
         */
        @SerializedName("Date")
        @Expose
        private long date;
        @SerializedName("FIICM")
        @Expose
        private Float fIICM;
        @SerializedName("FIIIndexFut")
        @Expose
        private Float fIIIndexFut;
        @SerializedName("FIIIndexOpt")
        @Expose
        private Float fIIIndexOpt;
        @SerializedName("FIIStockFut")
        @Expose
        private Float fIIStockFut;
        @SerializedName("FIIStockOpt")
        @Expose
        private Float fIIStockOpt;

        public Float getDIICM() {
            return dIICM;
        }

        public long getDate() {
            return date;
        }

        public Float getFIICM() {
            return fIICM;
        }

        public Float getFIIIndexFut() {
            return fIIIndexFut;
        }

        public Float getFIIIndexOpt() {
            return fIIIndexOpt;
        }

        public Float getFIIStockFut() {
            return fIIStockFut;
        }

        public Float getFIIStockOpt() {
            return fIIStockOpt;
        }

        public void setDIICM(Float dIICM) {
            this.dIICM = dIICM;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setFIICM(Float fIICM) {
            this.fIICM = fIICM;
        }

        public void setFIIIndexFut(Float fIIIndexFut) {
            this.fIIIndexFut = fIIIndexFut;
        }

        public void setFIIIndexOpt(Float fIIIndexOpt) {
            this.fIIIndexOpt = fIIIndexOpt;
        }

        public void setFIIStockFut(Float fIIStockFut) {
            this.fIIStockFut = fIIStockFut;
        }

        public void setFIIStockOpt(Float fIIStockOpt) {
            this.fIIStockOpt = fIIStockOpt;
        }

    }
}
