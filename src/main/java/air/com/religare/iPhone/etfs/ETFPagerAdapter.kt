/*
 * Creates one ETFItemFragment per tab title, passing that title's index and text; the titles and
 * the page count both come from the same array.
 */
package air.com.religare.iPhone.etfs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ETFPagerAdapter(fm: FragmentManager, private val tabTitles: Array<String>) : FragmentStatePagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(i: Int): Fragment  = ETFItemFragment.newInstance(i, tabTitles[i])
}
