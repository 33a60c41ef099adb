/*
 * Gson model of a margin pledge response: a status flag, two message strings and a list of Data
 * rows. Every row field read from the response is declared as a String. Callers that compute with
 * quantities, rates or values must parse them and handle null when a key is absent. Besides the
 * mapped fields, each Data row carries state set from code: two ints, a CgScrip and a selection
 * flag that starts true.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarginPledgeModel {

    /**
     * A plain string from the response, like msg; it stays null when the key is missing.
     */
    @SerializedName("blockedMsg")
    @Expose
    private String blockedMsg;
    /**
     * Starts as null, not an empty list, and stays null when the response has no data key, so
     * callers of getData must check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Boxed Boolean, so an absent status key leaves it null and unboxing it in a condition throws;
     * compare with Boolean.TRUE or check for null first.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getBlockedMsg() {
        return blockedMsg;
    }

    public void setBlockedMsg(String blockedMsg) {
        this.blockedMsg = blockedMsg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * One row of the response; being a static nested class lets Gson create it without an
     * enclosing MarginPledgeModel instance.
     */
    public static class Data {

        @SerializedName("CBRANCHCODE")
        @Expose
        private String CBRANCHCODE;
        @SerializedName("CCLIENTCODE")
        @Expose
        private String CCLIENTCODE;
        @SerializedName("CCLIENTNAME")
        @Expose
        private String CCLIENTNAME;
        @SerializedName("CISINCODE")
        @Expose
        private String CISINCODE;
        @SerializedName("CPOADPCODE")
        @Expose
        private String CPOADPCODE;
        @SerializedName("CPOADPID")
        @Expose
        private String CPOADPID;
        @SerializedName("CSCRIPCODE")
        @Expose
        private String CSCRIPCODE;
        @SerializedName("CSCRIPNAME")
        @Expose
        private String CSCRIPNAME;
        @SerializedName("CTERMINALCODE")
        @Expose
        private String CTERMINALCODE;
        /**
         * Kept as the raw string from the response; no date parsing or format check happens here.
         */
        @SerializedName("DTRANSACTIONDATE")
        @Expose
        private String DTRANSACTIONDATE;
        @SerializedName("NALLOWABLE")
        @Expose
        private String NALLOWABLE;
        @SerializedName("NEARMARKQUANTITY")
        @Expose
        private String NEARMARKQUANTITY;
        @SerializedName("NEARMARKVALUE")
        @Expose
        private String NEARMARKVALUE;
        @SerializedName("NENTEREDQUANTITY")
        @Expose
        private String NENTEREDQUANTITY;
        @SerializedName("NFREEQUANTITY")
        @Expose
        private String NFREEQUANTITY;
        @SerializedName("NMARKETRATE")
        @Expose
        private String NMARKETRATE;
        @SerializedName("NNEWENTEREDVALUE")
        @Expose
        private String NNEWENTEREDVALUE;
        @SerializedName("NPOASTOCK")
        @Expose
        private String NPOASTOCK;
        @SerializedName("NPRODCTCODE")
        @Expose
        private String NPRODCTCODE;
        @SerializedName("NVALFACTOR")
        @Expose
        private String NVALFACTOR;
        /**
         * The only field whose Java name differs from its JSON key: the annotation maps RowNo to
         * rowNo, so renaming the Java field leaves parsing unchanged, while changing the
         * annotation value breaks it.
         */
        @SerializedName("RowNo")
        @Expose
        private String rowNo;

        int SID;
        int TN;

        /**
         * The getters and setters below pass values through unchanged, with no parsing, trimming
         * or validation, so callers see exactly the strings Gson read.
         */
        public String getCBRANCHCODE() {
            return CBRANCHCODE;
        }

        public void setCBRANCHCODE(String CBRANCHCODE) {
            this.CBRANCHCODE = CBRANCHCODE;
        }

        public String getCCLIENTCODE() {
            return CCLIENTCODE;
        }

        public void setCCLIENTCODE(String CCLIENTCODE) {
            this.CCLIENTCODE = CCLIENTCODE;
        }

        public String getCCLIENTNAME() {
            return CCLIENTNAME;
        }

        public void setCCLIENTNAME(String CCLIENTNAME) {
            this.CCLIENTNAME = CCLIENTNAME;
        }

        public String getCISINCODE() {
            return CISINCODE;
        }

        public void setCISINCODE(String CISINCODE) {
            this.CISINCODE = CISINCODE;
        }

        public String getCPOADPCODE() {
            return CPOADPCODE;
        }

        public void setCPOADPCODE(String CPOADPCODE) {
            this.CPOADPCODE = CPOADPCODE;
        }

        public String getCPOADPID() {
            return CPOADPID;
        }

        public void setCPOADPID(String CPOADPID) {
            this.CPOADPID = CPOADPID;
        }

        public String getCSCRIPCODE() {
            return CSCRIPCODE;
        }

        public void setCSCRIPCODE(String CSCRIPCODE) {
            this.CSCRIPCODE = CSCRIPCODE;
        }

        public String getCSCRIPNAME() {
            return CSCRIPNAME;
        }

        public void setCSCRIPNAME(String CSCRIPNAME) {
            this.CSCRIPNAME = CSCRIPNAME;
        }

        public String getCTERMINALCODE() {
            return CTERMINALCODE;
        }

        public void setCTERMINALCODE(String CTERMINALCODE) {
            this.CTERMINALCODE = CTERMINALCODE;
        }

        public String getDTRANSACTIONDATE() {
            return DTRANSACTIONDATE;
        }

        public void setDTRANSACTIONDATE(String DTRANSACTIONDATE) {
            this.DTRANSACTIONDATE = DTRANSACTIONDATE;
        }

        public String getNALLOWABLE() {
            return NALLOWABLE;
        }

        public void setNALLOWABLE(String NALLOWABLE) {
            this.NALLOWABLE = NALLOWABLE;
        }

        public String getNEARMARKQUANTITY() {
            return NEARMARKQUANTITY;
        }

        public void setNEARMARKQUANTITY(String NEARMARKQUANTITY) {
            this.NEARMARKQUANTITY = NEARMARKQUANTITY;
        }

        public String getNEARMARKVALUE() {
            return NEARMARKVALUE;
        }

        public void setNEARMARKVALUE(String NEARMARKVALUE) {
            this.NEARMARKVALUE = NEARMARKVALUE;
        }

        public String getNENTEREDQUANTITY() {
            return NENTEREDQUANTITY;
        }

        public void setNENTEREDQUANTITY(String NENTEREDQUANTITY) {
            this.NENTEREDQUANTITY = NENTEREDQUANTITY;
        }

        public String getNFREEQUANTITY() {
            return NFREEQUANTITY;
        }

        public void setNFREEQUANTITY(String NFREEQUANTITY) {
            this.NFREEQUANTITY = NFREEQUANTITY;
        }

        public String getNMARKETRATE() {
            return NMARKETRATE;
        }

        public void setNMARKETRATE(String NMARKETRATE) {
            this.NMARKETRATE = NMARKETRATE;
        }

        public String getNNEWENTEREDVALUE() {
            return NNEWENTEREDVALUE;
        }

        public void setNNEWENTEREDVALUE(String NNEWENTEREDVALUE) {
            this.NNEWENTEREDVALUE = NNEWENTEREDVALUE;
        }

        public String getNPOASTOCK() {
            return NPOASTOCK;
        }

        public void setNPOASTOCK(String NPOASTOCK) {
            this.NPOASTOCK = NPOASTOCK;
        }

        public String getNPRODCTCODE() {
            return NPRODCTCODE;
        }

        public void setNPRODCTCODE(String NPRODCTCODE) {
            this.NPRODCTCODE = NPRODCTCODE;
        }

        public String getNVALFACTOR() {
            return NVALFACTOR;
        }

        public void setNVALFACTOR(String NVALFACTOR) {
            this.NVALFACTOR = NVALFACTOR;
        }

        public String getRowNo() {
            return rowNo;
        }

        public void setRowNo(String rowNo) {
            this.rowNo = rowNo;
        }

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public int getTN() {
            return TN;
        }

        public void setTN(int TN) {
            this.TN = TN;
        }

        private CgScrip cgScrip;
        /**
         * Starts true, so every row built here is selected until setSelected(false) is called.
         */
        boolean isSelected = true;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public CgScrip getCgScrip() {
            return cgScrip;
        }

        public void setCgScrip(CgScrip cgScrip) {
            this.cgScrip = cgScrip;
        }
    }
}
