/*
 * Gson model for a block-transactions response: a status string plus a list of Datum records. Gson
 * fills each field from the JSON key named in its @SerializedName, and the getters and setters
 * only read and write those fields. Every Datum value, including the quantity, stays as raw text,
 * so callers parse numbers or times themselves. @Expose changes nothing unless the Gson instance
 * is built to exclude unexposed fields.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockTranactionsModel {

    /**
     * Unlike the Boolean status in the holdings and CDSL responses, this status is kept as a plain
     * string.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts as null, so getData returns null rather than an empty list when the JSON has no
     * "data" key. Callers must null-check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }


    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Datum is a non-static inner class, so code creating one with new needs an enclosing
     * instance, as in model.new Datum(). Each field maps one capitalised JSON key to a camel-case
     * field.
     */
    public class Datum {

        @SerializedName("ClientID")
        @Expose
        private String clientID;
        @SerializedName("DPId")
        @Expose
        private String dPId;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("ISINName")
        @Expose
        private String iSINName;
        @SerializedName("ISIN")
        @Expose
        private String isin;
        @SerializedName("LastUpdatedTime")
        @Expose
        private String lastUpdatedTime;
        /**
         * Quantity arrives as text, not a number, so a value such as "10" has to be parsed before
         * any arithmetic.
         */
        @SerializedName("Quantity")
        @Expose
        private String quantity;
        @SerializedName("ReqRefId")
        @Expose
        private String reqRefId;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("TxnReqId")
        @Expose
        private String txnReqId;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getClientID() {
            return clientID;
        }

        public String getDPId() {
            return dPId;
        }

        public String getDescription() {
            return description;
        }

        public String getISINName() {
            return iSINName;
        }

        public String getIsin() {
            return isin;
        }

        public String getLastUpdatedTime() {
            return lastUpdatedTime;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getReqRefId() {
            return reqRefId;
        }

        public String getStatus() {
            return status;
        }

        public String getTxnReqId() {
            return txnReqId;
        }

        public String getUserId() {
            return userId;
        }



        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public void setDPId(String dPId) {
            this.dPId = dPId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setISINName(String iSINName) {
            this.iSINName = iSINName;
        }

        public void setIsin(String isin) {
            this.isin = isin;
        }

        public void setLastUpdatedTime(String lastUpdatedTime) {
            this.lastUpdatedTime = lastUpdatedTime;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setReqRefId(String reqRefId) {
            this.reqRefId = reqRefId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTxnReqId(String txnReqId) {
            this.txnReqId = txnReqId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
