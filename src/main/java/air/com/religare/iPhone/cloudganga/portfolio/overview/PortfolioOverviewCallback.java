/*
 * Receives portfolio totals as floats; the overview fragment implements it to refresh its tiles.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview;

public interface PortfolioOverviewCallback {
    void getMarketValue(float marketValue);
    void getTodaysValue(float todaysGain,float todaysPercent);
    void getUnRealizedValue(float unrealizedValue,float unRealizedPercent);
}
