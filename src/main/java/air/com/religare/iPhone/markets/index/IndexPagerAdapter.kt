/*
 * Supplies ViewPager tabs: the tab count and titles come from tabTitles, and each created page
 * receives the shared bundle as its arguments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach the resumed state.
 */
package air.com.religare.iPhone.markets.index

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class IndexPagerAdapter(fm: FragmentManager, internal var tabTitles: Array<String>, internal var bundle: Bundle) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): String? {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null

        // Only position 0 builds a page, an IndexConstituentsFragment.
        when (position) {
            0 -> fragment = IndexConstituentsFragment()
        }
        fragment!!.arguments = bundle
        return fragment
    }
}
