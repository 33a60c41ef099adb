/*
 * Callback through which the adapter hands a bracket order over for editing.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

public interface CgOrderEditCallBack {
    void onEditRequest(CgOrder order);
}
