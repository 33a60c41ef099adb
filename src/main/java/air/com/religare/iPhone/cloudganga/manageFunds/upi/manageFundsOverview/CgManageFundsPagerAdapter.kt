/*
 * Provides a two-tab manage-funds pager. Tab titles are read by position from the
 * manage_funds_tab_titles array, and each page comes from CgManageFundsPagerFragment.newInstance
 * with its position and the host fragment. Only the visible page is resumed.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview

import air.com.religare.iPhone.R

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CgManageFundsPagerAdapter(fm: FragmentManager, val fragment: Fragment) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? {
        return fragment.requireContext().resources.getStringArray(R.array.manage_funds_tab_titles)[position]
    }

    override fun getItem(position: Int): Fragment {
        return CgManageFundsPagerFragment.newInstance(position, fragment)
    }

    override fun getCount(): Int {
        // The count is fixed at 2, so the title array needs at least two entries for getPageTitle
        // to work.
        return 2
    }

}
