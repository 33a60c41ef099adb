/*
 * Callback contract that reports a segment's portfolio overview values, and its quantity with
 * unrealized gain/loss amount and percentage, to a listener.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss;

import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

public interface CgOverviewGainLossListener {

    void onOverviewValuesChange(String segment, CgPortfolio crPortfolio);

    void onGainerLosersValueChange(String segment, double quantity, double unrealizedGainLoss,
            double unrealizedGainLossPer);
}
