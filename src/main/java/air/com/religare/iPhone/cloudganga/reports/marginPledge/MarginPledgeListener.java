/*
 * Callbacks a margin pledge row sends up: pledge value and quantity changes, market value changes,
 * and clicks on a scrip's view.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

public interface MarginPledgeListener {
    void onPledgeValueChange(String type, float pledgeValue, float qty);

    void onMarketValueChange(String pledge_market, float marketValue);

    void onMarginPledgeViewClick(String scripName, int rowNo, CgScrip cgScrip, MarginPledgeModel.Data data);
}
