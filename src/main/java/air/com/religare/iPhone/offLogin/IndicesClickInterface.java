package air.com.religare.iPhone.offLogin;

/**
 * Interface to listen for click events on indices screen which will be fetched on off login screen
 */
public interface IndicesClickInterface {
    /**
     * position is the row index of the clicked item; the other arguments come from that row's
     * data.
     */
    void onIndicesClicked(int position,int tokeno,int segmentId,String indName);
}
