package air.com.religare.iPhone.markets

import air.com.religare.iPhone.markets.commodity.CommodityFragment
import air.com.religare.iPhone.markets.currency.CurrencyFragment
import air.com.religare.iPhone.markets.derivatives.DerivativeFragment
import air.com.religare.iPhone.markets.equity.EquityFragment
import air.com.religare.iPhone.markets.overview.MarketOverViewFragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page a tab of the market dashboard: the overview, then one page per asset class that the
 * user's segments allow (MarketDashboardFragment's exchangeAllowAssetList), in the list's order.
 */
@StabilityInferred(parameters = 1)
class MarketsPagerAdapter(fm: Fragment, private val titles: List<String?>) :
    FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (titles[position]) {
            "EQUITY" -> EquityFragment()
            "DERIVATIVES" -> DerivativeFragment()
            "COMMODITY" -> CommodityFragment()
            "CURRENCY" -> CurrencyFragment()
            else -> MarketOverViewFragment()
        }
    }
}
