package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The margin pledge tabs, in the order of the margin_pledge_tabs titles: create a pledge, then the
 * status of the pledges.
 */
public class MarginPledgePagerAdapter extends FragmentPagerAdapter {

    CharSequence[] titles;

    public MarginPledgePagerAdapter(FragmentManager fm, CharSequence[] titles) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CreateMarginPledgeFragment();
        }
        return new MarginPledgeStatusFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
