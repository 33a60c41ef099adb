/*
 * Gson-mapped response whose data object groups four string lists, each read from its own key,
 * plus a primitive status flag. The nested Data class only stores what the parser gives it;
 * nothing is sorted, deduplicated or capped, and any list is null when its key is missing.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DerivativeTrendingModel {

    /**
     * Null when the payload has no data object, so a chained call like getData().getTOPGainers()
     * throws NullPointerException in that case.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive: a missing or null status leaves false, which cannot be told apart from an
     * explicit false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public class Data {

        @SerializedName("TOPGainers")
        @Expose
        private List<String> tOPGainers = null;
        @SerializedName("TOPLosers")
        @Expose
        private List<String> tOPLosers = null;

        /**
         * The Java names differ from the JSON keys MAVAL and MAVOL; the annotations, not the field
         * names, decide which key fills which list.
         */
        @SerializedName("MAVAL")
        @Expose
        private List<String> mostActiveByValue = null;


        @SerializedName("MAVOL")
        @Expose
        private List<String> mostActiveByVolume = null;

        public List<String> getMostActiveByValue() {
            return mostActiveByValue;
        }

        public void setMostActiveByValue(List<String> mostActiveByValue) {
            this.mostActiveByValue = mostActiveByValue;
        }

        public List<String> getMostActiveByVolume() {
            return mostActiveByVolume;
        }

        public void setMostActiveByVolume(List<String> mostActiveByVolume) {
            this.mostActiveByVolume = mostActiveByVolume;
        }

        public List<String> getTOPGainers() {
            return tOPGainers;
        }

        public void setTOPGainers(List<String> tOPGainers) {
            this.tOPGainers = tOPGainers;
        }

        public List<String> getTOPLosers() {
            return tOPLosers;
        }

        public void setTOPLosers(List<String> tOPLosers) {
            this.tOPLosers = tOPLosers;
        }

    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
