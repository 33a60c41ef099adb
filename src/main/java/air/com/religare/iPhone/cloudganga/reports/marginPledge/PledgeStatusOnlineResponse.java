/*
 * Gson model for the online pledge-status reply. It holds a status string, which the fragment
 * compares with "Success", and a list of per-request rows that feed the online adapter. Fields
 * follow the JSON keys through @SerializedName, with a few renamed on the Java side. With a plain
 * new Gson(), as the fragment uses, @Expose has no effect; it matters only for a Gson built to
 * exclude fields that lack it.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PledgeStatusOnlineResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One pledge request row; quantities and times arrive as strings and are kept that way,
     * unparsed.
     */
    public class Datum {

        /**
         * Because this is a primitive long, a missing key leaves 0, whereas the Integer seqNo
         * below stays null.
         */
        @SerializedName("requestReference")
        @Expose
        private long requestReference;
        @SerializedName("pledgeStatus")
        @Expose
        private String pledgeStatus;
        @SerializedName("pledgeStatusMessage")
        @Expose
        private String pledgeStatusMessage;
        /**
         * The JSON key pledgorClientId is read into pledgeDpCode, and pledgorDpId below into
         * pledgeDpId; the getters use the Java names.
         */
        @SerializedName("pledgorClientId")
        @Expose
        private String pledgeDpCode;
        @SerializedName("pledgorDpId")
        @Expose
        private String pledgeDpId;
        @SerializedName("isin")
        @Expose
        private String isin;
        /**
         * The JSON key requestedQuantity maps to quantity and is read through getQuantity, while
         * acceptedQuantity keeps its own name.
         */
        @SerializedName("requestedQuantity")
        @Expose
        private String quantity;
        @SerializedName("transactionRefNo")
        @Expose
        private String transactionRefNo;
        @SerializedName("pledgeTime")
        @Expose
        private String pledgeTime;
        @SerializedName("requestTime")
        @Expose
        private String requestTime;
        @SerializedName("processedTime")
        @Expose
        private String processedTime;
        @SerializedName("acceptedQuantity")
        @Expose
        private String acceptedQuantity;
        @SerializedName("isinNm")
        @Expose
        private String isinNm;
        @SerializedName("lockInReleaseDate")
        @Expose
        private String lockInReleaseDate;
        @SerializedName("dematId")
        @Expose
        private String dematId;
        @SerializedName("seqNo")
        @Expose
        private Integer seqNo;
        @SerializedName("lockInReasonCode")
        @Expose
        private String lockInReasonCode;

        public long getRequestReference() {
            return requestReference;
        }

        public void setRequestReference(long requestReference) {
            this.requestReference = requestReference;
        }

        public String getPledgeStatus() {
            return pledgeStatus;
        }

        public void setPledgeStatus(String pledgeStatus) {
            this.pledgeStatus = pledgeStatus;
        }

        public String getPledgeStatusMessage() {
            return pledgeStatusMessage;
        }

        public void setPledgeStatusMessage(String pledgeStatusMessage) {
            this.pledgeStatusMessage = pledgeStatusMessage;
        }

        public String getPledgeDpCode() {
            return pledgeDpCode;
        }

        public void setPledgeDpCode(String pledgeDpCode) {
            this.pledgeDpCode = pledgeDpCode;
        }

        public String getPledgeDpId() {
            return pledgeDpId;
        }

        public void setPledgeDpId(String pledgeDpId) {
            this.pledgeDpId = pledgeDpId;
        }

        public String getIsin() {
            return isin;
        }

        public void setIsin(String isin) {
            this.isin = isin;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getTransactionRefNo() {
            return transactionRefNo;
        }

        public void setTransactionRefNo(String transactionRefNo) {
            this.transactionRefNo = transactionRefNo;
        }

        public String getPledgeTime() {
            return pledgeTime;
        }

        public void setPledgeTime(String pledgeTime) {
            this.pledgeTime = pledgeTime;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public String getProcessedTime() {
            return processedTime;
        }

        public void setProcessedTime(String processedTime) {
            this.processedTime = processedTime;
        }

        public String getAcceptedQuantity() {
            return acceptedQuantity;
        }

        public void setAcceptedQuantity(String acceptedQuantity) {
            this.acceptedQuantity = acceptedQuantity;
        }

        public String getIsinNm() {
            return isinNm;
        }

        public void setIsinNm(String isinNm) {
            this.isinNm = isinNm;
        }

        public String getLockInReleaseDate() {
            return lockInReleaseDate;
        }

        public void setLockInReleaseDate(String lockInReleaseDate) {
            this.lockInReleaseDate = lockInReleaseDate;
        }

        public String getDematId() {
            return dematId;
        }

        public void setDematId(String dematId) {
            this.dematId = dematId;
        }

        public Integer getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(Integer seqNo) {
            this.seqNo = seqNo;
        }

        public String getLockInReasonCode() {
            return lockInReasonCode;
        }

        public void setLockInReasonCode(String lockInReasonCode) {
            this.lockInReasonCode = lockInReasonCode;
        }

    }

}
