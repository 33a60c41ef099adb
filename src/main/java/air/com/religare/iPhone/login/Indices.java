/*
 * Public-field model for one index entry: a name plus numeric code, LTP, change values and segment
 * id.
 */
package air.com.religare.iPhone.login;

public class Indices {
    public float INDEX_CODE;
    public String NAME;
    public float LTP;
    public float CHANGE_PERC;
    public float CHANGE_VAL;
    public float SEGMENT_ID;

}
