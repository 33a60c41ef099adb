/*
 * Callbacks a holdings screen receives: button clicks on demat or live holdings, the holding scrip
 * count, changes to the block checkbox, and changes to a scrip's market value.
 */
package air.com.religare.iPhone.cloudganga.reports.holdings;

import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.websocket.data.HoldingData;

public interface CgHoldingsListener {
    void onNonPOAHoldingButtonClick(DematHoldingReponse.DematData dematRespose);
    void onHoldingsButtonClick(String scripName, int scripId, HoldingData HoldingData);

    void onGetHoldingScripCount(int size);
    void onBlockCheckChangeListener(boolean checked);

    void onMarketValueChange(String scripName, float marketPrice);
}
