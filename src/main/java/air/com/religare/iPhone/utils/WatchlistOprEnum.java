package air.com.religare.iPhone.utils;

/**
 * The watchlist operation in flight. It is recorded in CgUtils.watchlistOprEnum before a
 * watchlist request is sent and read back when the response is decoded, then reset to DEFAULT.
 */
public enum WatchlistOprEnum {
    DEFAULT,
    ADD_WATCHLIST,
    UPDATE_WATCHLIST,
    DELETE_WATCHLIST,
    SET_DEFAUT_WATCHLIST,
    ADD_SCRIPT_WATCHLIST,
    DELETE_SCRIPT_WATCHLIST
}
