/*
 * Supplies one child fragment per title to a research ViewPager. researchType (0, 1 or 2) picks
 * the fragment class and decides how each title is trimmed into that fragment's argument. The
 * titles array drives the page count, the fragments and the tab labels, and setUpPageTitle swaps
 * in a new array and notifies the pager.
 */
package air.com.religare.iPhone.cloudganga.research;

import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestmentChildFragment;
import air.com.religare.iPhone.cloudganga.research.personalResearch.CgPersonalizedChildFragment;
import air.com.religare.iPhone.cloudganga.research.tradingCall.CgTradingCallChildFragment;
import air.com.religare.iPhone.utils.CgUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CgResearchPagerAdapter extends FragmentPagerAdapter {

    String TAG = CgResearchPagerAdapter.class.getSimpleName();
    private String[] titles;
    private int researchType;

    public CgResearchPagerAdapter(FragmentManager fm, int researchType, String[] titlesList) {
        super(fm);
        this.titles = titlesList;
        this.researchType = researchType;
    }

    @Override
    public int getCount() {
        // A null title array yields zero pages rather than throwing.
        return titles != null ? titles.length : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // An unrecognised researchType falls through the switch and returns this blank fragment.
        Fragment fragment = new Fragment();
        switch (researchType) {
            case 0:
                // Only the text before the first '|' is passed, so "ABC|XYZ" becomes "ABC".
                fragment = CgEquityInvestmentChildFragment.newInstance(titles[position].split("\\|")[0]);
                break;
            case 1:
                // Drops everything from the first '(' and trims, so "ABC (5)" becomes "ABC".
                fragment = CgTradingCallChildFragment.newInstance(titles[position].split("\\(")[0].trim());
                break;
            case 2:
                fragment = CgPersonalizedChildFragment.newInstance(titles[position]);
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles[position];
        try {
            // Only titles containing '_' are reformatted, so "abc_def|x" becomes "ABC DEF" and "X"
            // on two lines. A title without '_' keeps any '|' it has.
            if (title.contains("_")) {
                title= title.replace("_"," ").toUpperCase();
                title= title.replace("|","\n");
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.getMessage());
        }
        return title;
    }

    public void setUpPageTitle(String[] titlesList) {
        this.titles = titlesList;
        notifyDataSetChanged();
    }
}
