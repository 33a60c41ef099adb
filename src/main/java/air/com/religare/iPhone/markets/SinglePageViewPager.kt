/*
 * Builds one page fragment per entry in tabNameList, choosing the fragment class from tabType.
 * Every page receives its position, the tabType and the shouldLimitCount flag as arguments, and
 * the page count equals tabNameList's length.
 */
package air.com.religare.iPhone.markets

import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsItemFragment
import air.com.religare.iPhone.markets.equity.bulkblockdeal.BulkBlockFragment
import air.com.religare.iPhone.markets.equity.fiiAndii.FiiDiiItemFragment

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@StabilityInferred(parameters = 0)
class SinglePageViewPager(
    fragment: Fragment,
    var tabNameList: Array<String>,
    var tabType: Int,
    var shouldLimitCount: Boolean
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("tabPosition", position)
        bundle.putBoolean("isLimitCount", this.shouldLimitCount)
        bundle.putInt("from", tabType)

        // tabType 1, 7 and 8 select the fragments below; any other value yields a plain Fragment
        // that still receives the arguments.
        var fragment: Fragment = Fragment()
        when (tabType) {
            1 -> fragment = FiiDiiItemFragment()
            7 -> fragment = FiiDiiDetailsItemFragment()
            8 -> fragment = BulkBlockFragment()
        }
        fragment.setArguments(bundle)
        return fragment
    }

    override fun getItemCount(): Int {
        return this.tabNameList.size
    }
}
