/*
 * Plain data holder whose public fields Firebase fills on read; it has no behaviour of its own.
 */
package air.com.religare.iPhone.markets.data.firebase;

public class MarketSnapshot {
    public String NS;
    public String SID;
    public String TN;
    public String AB;
    public long EXD;
    public String SUB;

    public String LI;
    public long TT;
    public long TS;
}
