/*
 * Declares an empty abstract type with no fields or methods.
 */
package air.com.religare.iPhone.cloudganga.watchlist.recentlyViewedWatchlist;

public abstract class RecentlyViewedWatchlistBase {
}
