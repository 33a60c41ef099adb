/*
 * Maps a JSON reply with a "data" array and a "status" flag onto Java objects, each array element
 * becoming a Data row with a from date, a to date, a type label and a net cash figure.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FiiDiiEquityModel {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Primitive boolean, so a reply without "status" reads as false through isStatus rather than
     * as null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public List<Data> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public class Data {

        /**
         * FromDate, ToDate and NetCash are primitives, so a missing key leaves 0 where boxed
         * fields would give null; only Type can be null.
         */
        @SerializedName("FromDate")
        @Expose
        private long fromDate;

        @SerializedName("NetCash")
        @Expose
        private double netCash;

        @SerializedName("ToDate")
        @Expose
        private long toDate;

        @SerializedName("Type")
        @Expose
        private String type;

        public long getFromDate() {
            return fromDate;
        }

        public double getNetCash() {
            return netCash;
        }

        public long getToDate() {
            return toDate;
        }

        public String getType() {
            return type;
        }

        public void setFromDate(long fromDate) {
            this.fromDate = fromDate;
        }


        public void setNetCash(double netCash) {
            this.netCash = netCash;
        }

        public void setToDate(long toDate) {
            this.toDate = toDate;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
