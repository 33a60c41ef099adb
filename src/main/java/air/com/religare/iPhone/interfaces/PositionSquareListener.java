/*
 * Single callback fired when a PositionData item's checkbox changes, passing that non-null item.
 */
package air.com.religare.iPhone.interfaces;

import air.com.religare.iPhone.websocket.data.PositionData;

import org.jetbrains.annotations.NotNull;

public interface PositionSquareListener {
    void onSingleCheckboxChanged(@NotNull PositionData _model);
}
