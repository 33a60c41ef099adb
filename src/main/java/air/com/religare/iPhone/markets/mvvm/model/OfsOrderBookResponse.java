/*
 * A plain holder of order-book fields, each public and mutable, with no logic and named by short
 * keys such as OT, SID and QTY. Numeric fields default to 0 and String fields to null, so an unset
 * field reads as 0 or null.
 */
package air.com.religare.iPhone.markets.mvvm.model;

public class OfsOrderBookResponse {

    public int OT;
    public int SID;
    public String OR_T;
    public String ER;
    public double HPR;
    public String EXD;
    public int LT;
    public String MPP;
    public String PR_C;
    public String ET;
    public String SY;
    public String PRT;
    public int QTY;
    public int DL;
    public int TN;
    public int BS;
    public String EX;
    public double PT;
    public String SE;
    public String VAL;
    public String IN;
    public int D_QTY;
    public int OS;
    public double FP;
    public double TP;
    public int RT;
    public int TQR;
    public String GON;
    public String CON;
    public String OP_T;
    public double SP;
    public double OP;
    public String TS;
    public int TQ;
    public int GTD;
    public String OSN;
}
