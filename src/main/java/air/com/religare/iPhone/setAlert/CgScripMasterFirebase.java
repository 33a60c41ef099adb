/*
 * Mutable data holder of public fields with an implicit no-argument constructor; PD and PN default
 * to "1", and every other field to Java's zero or null default.
 */
package air.com.religare.iPhone.setAlert;

public class CgScripMasterFirebase {

    public int SID;

    public int DBT;

    public float OI ;

    public int SP;

    public String ISIN;

    public String OT;

    public String EXD;

    public String CA;

    public String SY;

    public String DE;

    public String IN;

    public String PDE;

    public String PD = "1";

    public String PN = "1";

    public int IR;

    public String SE;

    public int RL;

    public int PT;

    public int PBA;

    public String ABM;

    public String ASM;


}
