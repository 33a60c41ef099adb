/*
 * Holds a response of a Boolean status and a list of rows, each pairing a Double named cp with a
 * String named tn. The fields have no serialization annotations, so they map only to keys that
 * match their names.
 */
package air.com.religare.iPhone.markets.data.apiData;

import java.util.List;

public class SectorData {

    private List<Datum> data = null;
    /**
     * Boxed, so it is null when absent; unboxing it in a condition then throws
     * NullPointerException.
     */
    private Boolean status;


    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public class Datum {

        /**
         * Boxed Double, so a missing cp is null rather than 0.0.
         */
        private Double cp;
        private String tn;

        public Double getCp() {
            return cp;
        }

        public void setCp(Double cp) {
            this.cp = cp;
        }

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

    }
}
