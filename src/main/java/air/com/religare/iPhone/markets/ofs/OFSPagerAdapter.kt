/*
 * Supplies the OFS screen's tab pages: tabList sets the count and titles, and the position picks
 * the fragment for each page.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.ncd.NCDActiveFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OFSPagerAdapter(fm: FragmentManager, private val tabList: List<String>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = tabList.size

    public override fun getItem(position: Int): Fragment {
        // Positions other than 0 and 1 fall back to this NCDActiveFragment, so a third title in
        // tabList shows an NCD page.
        var fragment: BaseFragment<*> = NCDActiveFragment()
        when (position) {
            0 -> fragment = ActiveOFSFragment()
            1 -> {
                fragment = OFSOrderBookFragment()
            }
        }
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // Forces the pager to recreate its pages on every data set change
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The position must be inside tabList, or this throws IndexOutOfBoundsException.
        return tabList[position]
    }
}
