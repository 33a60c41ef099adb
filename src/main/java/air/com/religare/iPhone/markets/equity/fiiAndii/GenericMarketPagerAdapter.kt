/*
 * Builds pager pages on demand. getItem picks a fragment class by tabType and hands it a Bundle
 * holding the page position, the limit flag and the tabType, while titles and the page count come
 * from tabNameList. FragmentPagerAdapter calls getItem only when it has no fragment yet for a
 * position and reuses the ones it already added.
 */
package air.com.religare.iPhone.markets.equity.fiiAndii

import air.com.religare.iPhone.markets.derivatives.PremDiscountItemFragment
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDerivativeItemFragment
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsItemFragment
import air.com.religare.iPhone.markets.equity.corporatevents.CorporateEventItemFragment
import air.com.religare.iPhone.markets.news.AllNewsFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GenericMarketPagerAdapter(fragment: FragmentManager, internal var tabNameList: Array<String>, var tabType:Int, val shouldLimitCount: Boolean) : FragmentPagerAdapter(fragment) {

    override fun getPageTitle(position: Int): String? {
        return tabNameList[position]
    }

    override fun getCount(): Int {
        return tabNameList.size
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // Stores position plus one, so the first page receives tabPosition 1.
        bundle.putInt("tabPosition",position+1)
        bundle.putBoolean("isLimitCount", shouldLimitCount)
        bundle.putInt("from",tabType)

        // A tabType outside 1 to 7 leaves a plain Fragment, which still receives the arguments.
        var fragment = Fragment()
        when(tabType){
            1->fragment=FiiDiiItemFragment()
            2->fragment=CorporateEventItemFragment()
            3->fragment=PremDiscountItemFragment()
            // Types 4 and 5 share AllNewsFragment and differ only by the from value.
            4->fragment=AllNewsFragment()
            5->fragment=AllNewsFragment()
            6->fragment=FiiDiiDerivativeItemFragment()
            7->fragment=FiiDiiDetailsItemFragment()
        }
        fragment.arguments = bundle
        return fragment
    }
}
