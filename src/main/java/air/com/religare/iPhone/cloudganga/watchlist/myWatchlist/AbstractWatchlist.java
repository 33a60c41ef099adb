/*
 * Declares an empty abstract base type with no fields or methods.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

public abstract class AbstractWatchlist {
}
