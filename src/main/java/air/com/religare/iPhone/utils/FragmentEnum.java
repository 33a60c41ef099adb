package air.com.religare.iPhone.utils;

/**
 * The screen the app shell is on, kept in CgUtils.currentFragment so that the toolbar and back
 * handling in MainActivity know where the user is.
 */
public enum FragmentEnum {
    DEFAULT,
    LOGIN_FRAGMENT,
    WATCHLIST_FRAGMENT,
    REPORT_FRAGMENT
}
