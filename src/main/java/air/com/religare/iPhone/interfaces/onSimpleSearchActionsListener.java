/*
 * Reduced set of search callbacks: scrolling, an error message and a picked symbol string.
 */
package air.com.religare.iPhone.interfaces;

public interface onSimpleSearchActionsListener {
    void onScroll();

    void error(String message);

    void onItemClicked(String symbol);
}
