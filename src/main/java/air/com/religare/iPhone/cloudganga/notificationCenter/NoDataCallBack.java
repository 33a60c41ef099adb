/*
 * Reports whether any data exists; the child fragment then switches between its list and empty
 * views.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter;

public interface NoDataCallBack {
    void dataFound(boolean isPresent);
}
