/*
 * Callback receiving the financial year text chosen in the market-value spinner.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue;

public interface CgOverviewMarketYearListener {
  void onOverviewMarketYearSelected(String year);
}
