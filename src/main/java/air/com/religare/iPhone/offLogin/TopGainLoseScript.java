package air.com.religare.iPhone.offLogin;

/**
 * Class to handle top gaination loser script data as per the model
 */
public class TopGainLoseScript {

    /**
     * Company Code.
     */
    public int COCODE;

    /**
     * Company Name.
     */
    public String COMP_NAME;

    /**
     * Exchange Present.
     */
    public String EXCHANGE_REF;

    /**
     * Last Traded Price.
     */
    public float LTP;

    /**
     * Previous Close Price.
     */
    public float PREV_CLOSE;

    /**
     * Percentage Change calculated.
     */
    public float PER_CHANGE;

    /**
     * Total Volume.
     */
    public int TOTAL_VOLUME;
    /**
     * Unlike COCODE, SEGMENT_ID is held as text, so compare it as a String.
     */
    public  String SEGMENT_ID;

}
