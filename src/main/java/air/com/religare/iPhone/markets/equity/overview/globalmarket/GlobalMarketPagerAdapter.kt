/*
 * Supplies one page per tab title to a ViewPager, with the page count and page titles both taken
 * from tabTileList. When isGlobalMarket is true, each page is a GlobalMarketItemFragment built
 * from its title. Otherwise it is an EquitySectorItemFragment built from its position.
 */
package air.com.religare.iPhone.markets.equity.overview.globalmarket

import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.overview.sector.EquitySectorItemFragment
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@StabilityInferred(parameters = 0)
class GlobalMarketPagerAdapter(
    fm: FragmentManager,
    private var tabTileList: Array<String>,
    internal var bundle: Bundle,
    var isGlobalMarket: Boolean
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return tabTileList.size
    }

    override fun getItem(i: Int): Fragment {
        var fragment: BaseFragment<*>? = GlobalMarketItemFragment.newInstance(tabTileList[i])
        // Sector pages are keyed by index, not title, so their order must match tabTileList.
        if (!isGlobalMarket) {
            fragment = EquitySectorItemFragment.newInstance(i)
        }
        return fragment!!
    }

    /**
     * Uses the same array as getCount, so valid positions run from 0 to size minus 1.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return tabTileList[position]

    }


}
