/*
 * Supplies the portfolio pager's pages from a list of tab titles: position 0 is the overview page,
 * and positions 1 to 5 are equity-fragment instances, each given a two-letter code derived from
 * its title.
 */
package air.com.religare.iPhone.cloudganga.portfolio;

import air.com.religare.iPhone.cloudganga.portfolio.equity.CgPortfolioEquityFragment;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgPortfolioOverviewFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CgPortfolioPagerAdapter extends FragmentPagerAdapter {

    List<String> titles = new ArrayList<>();

    public CgPortfolioPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Positions 1 through 5 all use the same fragment class. The title at that position
        // decides the code passed in.
        switch (position) {
            case 0:
                fragment = new CgPortfolioOverviewFragment();
            break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                fragment = CgPortfolioEquityFragment.newInstance(getPageActualTitle(titles.get(position)));
            break;
        }

        return fragment;
    }

    /**
     * The title is matched exactly against four asset names. Anything else, including "MUTUAL
     * FUND", falls through to "MF", so "COMMODITY" gives "CO" and "MUTUAL FUND" gives "MF".
     */
    public String getPageActualTitle(String s)
    {
        if (s.contentEquals("EQUITY")) {
            return "EQ";
        } else if (s.contentEquals("DERIVATIVES")) {
            return "DE";
        } else if (s.contentEquals("COMMODITY")) {
            return "CO";
        } else if (s.contentEquals("CURRENCY")) {
            return "CU";
        } else {
            return "MF";
        }
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles, so the list passed in decides how many tabs
        // exist.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }
}
