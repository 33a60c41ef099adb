/*
 * Callback a list uses to report which index row was tapped.
 */
package air.com.religare.iPhone.markets.overview;

public interface IndexClickInterface {
    void onIndexClicked(int position, int servInstId, String indexName, String indexCode, String expiry);
}
