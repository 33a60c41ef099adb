/*
 * Callbacks for a date button, which receives non-null GQFutureData and an OptionChainFlag, and
 * for a call button, which receives nothing.
 */
package air.com.religare.iPhone.interfaces;

import air.com.religare.iPhone.websocket.data.GQFutureData;

import org.jetbrains.annotations.NotNull;

import unnamed.OptionChainFlag;

public interface OcDateListener {
    void oCDateButtonClick(@NotNull GQFutureData data, @NotNull OptionChainFlag optionChainFlag);
    void oCCallButtonClick();
}
