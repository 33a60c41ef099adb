package air.com.religare.iPhone.cloudganga.notificationCenter;

import air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts.PortfolioAlertNotificationFragment;
import air.com.religare.iPhone.utils.CgConstants;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The notification centre's pages, in the order of R.array.array_notification_center: trades
 * (page 0, the one a trade notification opens), price alerts (page 1, the one every other
 * notification opens), stock and market news, and the portfolio alerts.
 */
public class CgNotificationPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;

    public CgNotificationPagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CgNotificationChildFragment.getInstance(CgConstants.TRADE_NOTIFICATION);
            case 1:
                return CgNotificationChildFragment.getInstance(CgConstants.PRICE_ALERT_NOTIFICATION);
            case 2:
                return CgNotificationChildFragment.getInstance(CgConstants.STOCK_AND_MARKET_NOTIFICATION);
            default:
                return new PortfolioAlertNotificationFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
