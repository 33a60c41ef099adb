/*
 * Callbacks for two taps on a GQFutureData item: opening its quote, and its watchlist button.
 */
package air.com.religare.iPhone.interfaces;

import air.com.religare.iPhone.websocket.data.GQFutureData;

import org.jetbrains.annotations.NotNull;

public interface GqFutureListener {
    void openGetQuoteClick(@NotNull GQFutureData mData);

    void onFutureWatchListButtonClick(@NotNull GQFutureData mData);
}
