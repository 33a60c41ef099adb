/*
 * Callbacks for search results: scrolling, an error message, progress on or off, a picked symbol
 * and an empty list.
 */
package air.com.religare.iPhone.interfaces;

public interface onSearchActionsListener {
    void onScroll();

    void error(String message);

    void showProgress(boolean flag);

    void onItemClicked(String symbol);

    void listEmpty();
}
