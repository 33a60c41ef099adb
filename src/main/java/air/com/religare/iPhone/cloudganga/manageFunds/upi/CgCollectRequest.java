/*
 * Holds one collect-request record as eleven public string fields, with no behaviour; callers read
 * and write the fields directly.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi;

public class CgCollectRequest {
    public String AM;
    public String RES_CODE;
    public String ORD_NO;
    public String S_DES;
    public String CRN;
    public String UPI_REF_ID;
    public String AU_DT;
    public String STATUS;
    public String PE_VPA;
    public String P_VPA;
    public String AF6;

}
