/*
 * Supplies the five report tabs (orders, trades, positions, holdings, and margin or funds) to a
 * ViewPager. The tab titles and the tab count come from the array given to the constructor. Each
 * page's fragment is created by position in getItem, and only the visible page is resumed.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.cloudganga.reports.order.CgOrderBookFragment;
import air.com.religare.iPhone.cloudganga.reports.trade.CgTradeBookFragment;
import air.com.religare.iPhone.flutter.NetMarginFlutterFragment;
import air.com.religare.iPhone.websocket.fragment.NewHoldingFragment;
import air.com.religare.iPhone.websocket.fragment.NewPositionFragment;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ReportPOAPagerAdapter extends FragmentPagerAdapter {

    CharSequence Titles[];

    public ReportPOAPagerAdapter(FragmentManager fm, CharSequence mTitles[]) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, offscreen pages stop at STARTED, and only
        // the visible page reaches RESUMED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.Titles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        // Only positions 0 to 4 produce a fragment; any other position falls through and returns
        // null.
        switch (position) {
            case 0:
                frag = CgOrderBookFragment.newInstance("ORDER");
                break;
            case 1:
                frag = CgTradeBookFragment.newInstance("TRADE");
                break;
            case 2:
                frag = NewPositionFragment.newInstance();
                break;
            case 3:
                frag = NewHoldingFragment.newInstance();
                break;
            case 4:
                // Flutter-based net margin screen needs API 28+
                if (Build.VERSION.SDK_INT < 28) {
                    frag = FundsViewFragment.newInstance();
                } else {
                    frag = NetMarginFlutterFragment.Companion.newInstance();
                }
                break;
        }
        return frag;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, not from the switch, so each title's index
        // must match the fragment built for that position.
        return Titles.length;
    }
}
