/*
 * Maps a JSON pledge-status reply onto plain Java objects through Gson annotations: a top-level
 * status flag, a message and a list of per-request rows. Each row in `Datum` carries client,
 * depository, security, quantity, date and error details as strings, and its error message is a
 * nested object. No logic runs here. Callers read the parsed values through the getters, or
 * directly for the fields that are public, and must convert quantities and dates themselves.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PledgeStatusResponse {

    @Expose
    private List<Datum> data = null;
    @Expose
    private Boolean status;
    @Expose
    private String msg;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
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
     * One row of the status list, keyed by the upper-case column names of the reply, with "RowNo"
     * as the one mixed-case key. Every value is kept as a string, including the quantities and
     * dates, so for example "NREQUESTEDQTY" must be parsed before any arithmetic.
     */
    public class Datum {

        @SerializedName("CCLIENTCODE")
        private String cCLIENTCODE;
        @SerializedName("CCLIENTNAME")
        private String cCLIENTNAME;
        /**
         * Some fields are public and also have getters, so they can be read or written either way
         * with the same effect.
         */
        @SerializedName("CDPCODE")
        public String cDPCODE;
        @SerializedName("CDPID")
        public String cDPID;
        @SerializedName("CENTRYDONEAT")
        private String cENTRYDONEAT;
        /**
         * Unlike the other columns this arrives as a JSON object, not a string, so a reply that
         * sends a plain string here will not map onto this type.
         */
        @SerializedName("CERRORMESSAGE")
        private CERRORMESSAGE cERRORMESSAGE;
        @SerializedName("CPLEDGEEDPCODE")
        private String cPLEDGEEDPCODE;
        @SerializedName("CPLEDGEEDPID")
        private String cPLEDGEEDPID;
        @SerializedName("CPRFNUMBER")
        public String cPRFNUMBER;
        @SerializedName("CSCRIPCODE")
        public String cSCRIPCODE;
        @SerializedName("CSCRIPNAME")
        public String cSCRIPNAME;
        @SerializedName("CSEGMENTTYPE")
        private String cSEGMENTTYPE;
        @SerializedName("CSTATUS")
        public String cSTATUS;
        @SerializedName("CUSERNAME")
        private String cUSERNAME;
        @SerializedName("DCLOSUREDATE")
        public String dCLOSUREDATE;
        @SerializedName("DENTRYDONEDATE")
        public String dENTRYDONEDATE;
        @SerializedName("DREQUESTDATE")
        private String dREQUESTDATE;
        @SerializedName("DTRANSACTIONDATE")
        private String dTRANSACTIONDATE;
        /**
         * The JSON key is spelled "NACCEPETEDQTY", and the annotation must match it exactly or the
         * value is dropped.
         */
        @SerializedName("NACCEPETEDQTY")
        public String nACCEPETEDQTY;
        @SerializedName("NERRORCODE")
        private String nERRORCODE;
        @SerializedName("NREQUESTEDQTY")
        public String nREQUESTEDQTY;
        /**
         * This is the only key that is not all upper case; Gson matches names case-sensitively.
         */
        @SerializedName("RowNo")
        private String rowNo;

        public String getCCLIENTCODE() {
            return cCLIENTCODE;
        }

        public void setCCLIENTCODE(String cCLIENTCODE) {
            this.cCLIENTCODE = cCLIENTCODE;
        }

        public String getCCLIENTNAME() {
            return cCLIENTNAME;
        }

        public void setCCLIENTNAME(String cCLIENTNAME) {
            this.cCLIENTNAME = cCLIENTNAME;
        }

        public String getCDPCODE() {
            return cDPCODE;
        }

        public void setCDPCODE(String cDPCODE) {
            this.cDPCODE = cDPCODE;
        }

        public String getCDPID() {
            return cDPID;
        }

        public void setCDPID(String cDPID) {
            this.cDPID = cDPID;
        }

        public String getCENTRYDONEAT() {
            return cENTRYDONEAT;
        }

        public void setCENTRYDONEAT(String cENTRYDONEAT) {
            this.cENTRYDONEAT = cENTRYDONEAT;
        }

        public CERRORMESSAGE getCERRORMESSAGE() {
            return cERRORMESSAGE;
        }

        public void setCERRORMESSAGE(CERRORMESSAGE cERRORMESSAGE) {
            this.cERRORMESSAGE = cERRORMESSAGE;
        }

        public String getCPLEDGEEDPCODE() {
            return cPLEDGEEDPCODE;
        }

        public void setCPLEDGEEDPCODE(String cPLEDGEEDPCODE) {
            this.cPLEDGEEDPCODE = cPLEDGEEDPCODE;
        }

        public String getCPLEDGEEDPID() {
            return cPLEDGEEDPID;
        }

        public void setCPLEDGEEDPID(String cPLEDGEEDPID) {
            this.cPLEDGEEDPID = cPLEDGEEDPID;
        }

        public String getCPRFNUMBER() {
            return cPRFNUMBER;
        }

        public void setCPRFNUMBER(String cPRFNUMBER) {
            this.cPRFNUMBER = cPRFNUMBER;
        }

        public String getCSCRIPCODE() {
            return cSCRIPCODE;
        }

        public void setCSCRIPCODE(String cSCRIPCODE) {
            this.cSCRIPCODE = cSCRIPCODE;
        }

        public String getCSCRIPNAME() {
            return cSCRIPNAME;
        }

        public void setCSCRIPNAME(String cSCRIPNAME) {
            this.cSCRIPNAME = cSCRIPNAME;
        }

        public String getCSEGMENTTYPE() {
            return cSEGMENTTYPE;
        }

        public void setCSEGMENTTYPE(String cSEGMENTTYPE) {
            this.cSEGMENTTYPE = cSEGMENTTYPE;
        }

        public String getCSTATUS() {
            return cSTATUS;
        }

        public void setCSTATUS(String cSTATUS) {
            this.cSTATUS = cSTATUS;
        }

        public String getCUSERNAME() {
            return cUSERNAME;
        }

        public void setCUSERNAME(String cUSERNAME) {
            this.cUSERNAME = cUSERNAME;
        }

        public String getDCLOSUREDATE() {
            return dCLOSUREDATE;
        }

        public void setDCLOSUREDATE(String dCLOSUREDATE) {
            this.dCLOSUREDATE = dCLOSUREDATE;
        }

        public String getDENTRYDONEDATE() {
            return dENTRYDONEDATE;
        }

        public void setDENTRYDONEDATE(String dENTRYDONEDATE) {
            this.dENTRYDONEDATE = dENTRYDONEDATE;
        }

        public String getDREQUESTDATE() {
            return dREQUESTDATE;
        }

        public void setDREQUESTDATE(String dREQUESTDATE) {
            this.dREQUESTDATE = dREQUESTDATE;
        }

        public String getDTRANSACTIONDATE() {
            return dTRANSACTIONDATE;
        }

        public void setDTRANSACTIONDATE(String dTRANSACTIONDATE) {
            this.dTRANSACTIONDATE = dTRANSACTIONDATE;
        }

        public String getNACCEPETEDQTY() {
            return nACCEPETEDQTY;
        }

        public void setNACCEPETEDQTY(String nACCEPETEDQTY) {
            this.nACCEPETEDQTY = nACCEPETEDQTY;
        }

        public String getNERRORCODE() {
            return nERRORCODE;
        }

        public void setNERRORCODE(String nERRORCODE) {
            this.nERRORCODE = nERRORCODE;
        }

        public String getNREQUESTEDQTY() {
            return nREQUESTEDQTY;
        }

        public void setNREQUESTEDQTY(String nREQUESTEDQTY) {
            this.nREQUESTEDQTY = nREQUESTEDQTY;
        }

        public String getRowNo() {
            return rowNo;
        }

        public void setRowNo(String rowNo) {
            this.rowNo = rowNo;
        }

        /**
         * Holds the error message in the shape produced by XML-to-JSON conversion, where an
         * element's text sits under "#text" and its attributes under names prefixed with "@". The
         * readable message is therefore `getText()`, not the object itself.
         */
        public class CERRORMESSAGE {

            /**
             * The element's text content, null when the element had no text.
             */
            @SerializedName("#text")
            private String text;
            /**
             * Carries the value of the element's `xml:space` attribute; it does not change how
             * `text` is read here.
             */
            @SerializedName("@xml:space")
            private String xmlSpace;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getXmlSpace() {
                return xmlSpace;
            }

            public void setXmlSpace(String xmlSpace) {
                this.xmlSpace = xmlSpace;
            }

        }

    }
}
