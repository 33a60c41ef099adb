/*
 * Plain record of public fields, including an indices name, with an empty no-argument constructor.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

public class CgIndicesTopGL{
    public int SID;
    public int TN;
    public String TTL;
    public String CN;
    public String DE;
    public String SY;
    public String TY;
    public String indicesName;

    public CgIndicesTopGL() {
    }

}
