/*
 * Gson-mapped response holding a status flag and a list of BulkBlockData rows; each
 * @SerializedName string is the exact JSON key a field is read from and written to. @Expose
 * matters only when the Gson instance is built to skip unannotated fields, and every field here
 * carries it. Neither class has logic: getters return the stored value and setters replace it with
 * no checks or copying.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkBlockModel {
    @SerializedName("data")
    @Expose
    private List<BulkBlockData> data = null;

    /**
     * Non-static inner class, so each row instance is tied to an enclosing BulkBlockModel
     * instance.
     */
    public class BulkBlockData {


        /**
         * Boxed Long: a missing key leaves null, and unboxing that into a long throws
         * NullPointerException.
         */
        @SerializedName("Quantity")
        @Expose
        private Long quantity;
        @SerializedName("DeleteFlag")
        @Expose
        private String deleteFlag;
        @SerializedName("comName")
        @Expose
        private String comName;
        @SerializedName("DealType")
        @Expose
        private String dealType;
        /**
         * Numeric in JSON and kept as a Long, while modifyon below is a String, so the two need
         * different handling before display.
         */
        @SerializedName("DealDate")
        @Expose
        private Long dealDate;
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("ClientName")
        @Expose
        private String clientName;
        @SerializedName("Remark")
        @Expose
        private String remark;
        @SerializedName("ModifyBy")
        @Expose
        private String modifyBy;
        @SerializedName("Modifyon")
        @Expose
        private String modifyon;
        @SerializedName("Exchcode")
        @Expose
        private String exchcode;
        /**
         * Double keeps fractional values such as 245.75; like the other boxed fields it is null
         * when the key is absent.
         */
        @SerializedName("price")
        @Expose
        private Double price;
        @SerializedName("seccode")
        @Expose
        private String seccode;

        public Long getQuantity() {
            return quantity;
        }

        public void setQuantity(Long quantity) {
            this.quantity = quantity;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public Long getDealDate() {
            return dealDate;
        }

        public void setDealDate(Long dealDate) {
            this.dealDate = dealDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public String getModifyon() {
            return modifyon;
        }

        public void setModifyon(String modifyon) {
            this.modifyon = modifyon;
        }

        public String getExchcode() {
            return exchcode;
        }

        public void setExchcode(String exchcode) {
            this.exchcode = exchcode;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getSeccode() {
            return seccode;
        }

        public void setSeccode(String seccode) {
            this.seccode = seccode;
        }

    }

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing; writing if
     * (getStatus()) throws NullPointerException in the null case.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public List<BulkBlockData> getData() {
        return data;
    }

    public void setData(List<BulkBlockData> data) {
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
