/*
 * Callback contract that reports unrealised, realised and today's values, each with a title and a
 * CV/LTP pair.
 */
package air.com.religare.iPhone.cloudganga.portfolio.equity;

public interface PortfolioCallback {
    void onUnrealValueListener(String title, double valueCV, double valueLTP, double percentage);

    void onRealisedValueListener(String title, double valueCV, double valueLTP);

    void onTodayValueListener(String title, double valueCV, double valueLTP);
}
