/*
 * Callback interface through which the net-position screen reports row events, such as position
 * changes, bracket-order clicks and gain or loss updates.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.websocket.data.PositionData;

public interface PositionCallback {
    void onPositionCallbackListener(CgNetPosition netPosition);
    void onNewPositionCallbackListener(PositionData positionData);
    void onBracketOrderClicked(String segmentToken, CgNetPosition netPosition);
    void onGainLossValueChange(String stk,float gainLossVal);
}
