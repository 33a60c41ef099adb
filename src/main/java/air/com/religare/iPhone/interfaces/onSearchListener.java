/*
 * Callbacks for a submitted query, a cancelled search, and the search view opening or closing.
 */
package air.com.religare.iPhone.interfaces;

public interface onSearchListener {
    void onSearch(String query);

    void onCancelSearch();

    void searchViewOpened();

    void searchViewClosed();
}
