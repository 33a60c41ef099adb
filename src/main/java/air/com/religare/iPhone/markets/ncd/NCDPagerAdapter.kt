/*
 * Supplies NCD tabs to a ViewPager: page count and titles come from tabList, while getItem maps
 * position 0 to NCDActiveFragment and 1 to NCDOrderBookFragment.
 */
package air.com.religare.iPhone.markets.ncd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NCDPagerAdapter(fm: FragmentManager, private val tabList: List<String>) : FragmentPagerAdapter(
    fm
) {
    override fun getCount(): Int {
        return tabList.size
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return NCDActiveFragment()
            }
            1 -> {
                return NCDOrderBookFragment()
            }
        }
        // Any other position, reachable when tabList has more than two entries, also gets an
        // NCDActiveFragment.
        return NCDActiveFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position]
    }
}
