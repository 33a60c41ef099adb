/*
 * Callback that opens a holding's bottom sheet for a non-null symbol.
 */
package air.com.religare.iPhone.reports.holdings;

import org.jetbrains.annotations.NotNull;

public interface HoldingListener {
    void openHoldingBottomSheet(@NotNull String holdingSymbol);
}
