/*
 * Callback interface with three button-click handlers; each receives a StockHolding that may be
 * null, so implementers must check it before use.
 */
package air.com.religare.iPhone.reports.holdings;

import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding;

import org.jetbrains.annotations.Nullable;

public interface BottomSheetHoldingListener {
    void onQuickBuyButtonClick(@Nullable StockHolding stockHolding);
    void onSquareOfBuyButtonClick(@Nullable StockHolding stockHolding);
    void onGetQuotesButtonClick(@Nullable StockHolding stockHolding);
}
