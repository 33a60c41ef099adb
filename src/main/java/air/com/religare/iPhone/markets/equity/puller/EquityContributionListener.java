/*
 * Callback for contribution updates: one method receives a count, the other a string together with
 * a total contribution value as a float.
 */
package air.com.religare.iPhone.markets.equity.puller;

public interface EquityContributionListener {

    void onGetContributionCount(int count);
    void onContributionValueChange(String sl, float totalContributionPnl);
}
