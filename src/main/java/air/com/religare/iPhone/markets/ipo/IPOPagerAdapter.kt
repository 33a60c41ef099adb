/*
 * Supplies the five pages of the IPO pager. Each page is a CgWebViewFragment whose URL is IPO_URL,
 * then a per-page path constant, then the ipoAuthURL query string from IPOFragment.
 */
package air.com.religare.iPhone.markets.ipo

import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment
import air.com.religare.iPhone.utils.CgConstants
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class IPOPagerAdapter(fragment: Fragment, var ipoAuthURL : String) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Must match the five when branches below and the length of the tab title array.
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        val ipoUrl: String = when (position) {
            0 -> CgConstants.UPCOMING_IPO
            1 -> CgConstants.CURRENT_IPO
            2 -> CgConstants.ORDER_BOOK_IPO
            3 -> CgConstants.IPO_TO_BE_LISTED
            4 -> CgConstants.RECENTLY_LISTED_IPO
            else -> {
                CgConstants.UPCOMING_IPO
            }
        }
        return CgWebViewFragment.newInstance(CgConstants.IPO_URL + ipoUrl + ipoAuthURL, "IPO")
    }
}
