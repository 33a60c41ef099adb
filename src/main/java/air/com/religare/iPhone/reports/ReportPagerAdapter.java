/*
 * Supplies the report tab pages to a ViewPager: the page count and titles come from the title
 * array passed in, and each page fragment is created on request by position.
 */
package air.com.religare.iPhone.reports;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ReportPagerAdapter extends FragmentPagerAdapter {

    private CharSequence tabTitles[];
    private boolean isBankInvest;

    public ReportPagerAdapter(FragmentManager fm, CharSequence tabTitles[], boolean isBankInvest) {
        super(fm);
        this.tabTitles = tabTitles;
        this.isBankInvest = isBankInvest;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {

        // Position 0 yields OtherReportsFragment; every other position returns null.
        switch (position) {

            case 0:
                return new OtherReportsFragment();

        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
