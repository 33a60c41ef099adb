/*
 * Callbacks for a tap on a CgOrder record or on its get-quote action, each passing that non-null
 * order.
 */
package air.com.religare.iPhone.interfaces;

import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import org.jetbrains.annotations.NotNull;

public interface GtdOrderBookListener {
    void gtdCallRecordClick(@NotNull CgOrder mData);
    void gtdCallOnGetQuoteClick(@NotNull CgOrder mData);

}
