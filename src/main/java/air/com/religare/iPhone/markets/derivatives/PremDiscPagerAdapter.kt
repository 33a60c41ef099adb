/*
 * Builds one PremDiscountItemFragment per tab name and passes each the limit flag, a 1-based tab
 * position, the expiry date and the segment as arguments. update() replaces the segment and date
 * and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every page is
 * then rebuilt with the new arguments.
 */
package air.com.religare.iPhone.markets.derivatives

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PremDiscPagerAdapter(
    fragment: FragmentManager,
    internal var tabNameList: Array<String>,
    val shouldLimitCount: Boolean,
    private var selectedFutureDate: String,
    var selectedSegment: String

) : FragmentStatePagerAdapter(fragment) {


    override fun getPageTitle(position: Int): String? {
        return tabNameList[position]
    }

    override fun getCount(): Int {
        return tabNameList.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = PremDiscountItemFragment()
        val args = Bundle()
        args.putBoolean("isLimitCount", shouldLimitCount)
        // The position is shifted to start at 1, so page 0 gets 1, which the fragment reads as the
        // premium tab.
        args.putInt("tabPosition", position + 1)
        args.putString("selectedFutureDate", selectedFutureDate)
        args.putString("selectedSegment", selectedSegment)

        fragment.arguments = args
        return fragment
    }

    // Recreate every page on notifyDataSetChanged so new arguments are applied
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Only segment and date change here. Tab names, count and the limit flag stay as given at
     * construction.
     */
    fun update(segment: String, date: String){
        selectedSegment = segment
        selectedFutureDate = date
        notifyDataSetChanged()

    }

}
