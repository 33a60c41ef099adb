/*
 * Callback interface for holdings list events: child-row button clicks, market value changes,
 * block-quantity actions and the count of holding scrips.
 */
package air.com.religare.iPhone.reports.holdings;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;

public interface CgHoldingsListener {
    void onHoldingsButtonClick(String title, int childPosition, CgScrip cgScrip, CgHoldings cgHoldings);
    void onMarketValueChange(String marketChangePercent, float marketChangeLivePrice);

    /**
     * Overloaded for two holding sources, CgHoldings or demat data; buttonCode tells which button
     * was pressed.
     */
    void onBlockQuantityClick(CgHoldings cgHoldings, String buttonCode);
    void onBlockQuantityClick(DematHoldingReponse.DematData dematData, String buttonCode);
    void onGetHoldingScripCount(int HoldingScripCount);
}
