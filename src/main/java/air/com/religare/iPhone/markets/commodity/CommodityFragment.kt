/*
 * Hands BaseFragment a MarketViewModel scoped to this fragment, so repeated getViewModel calls
 * return the same instance.
 */
package air.com.religare.iPhone.markets.commodity

import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class CommodityFragment : BaseFragment<MarketViewModel>() {

    /**
     * Assigned only by getViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marketViewModel: MarketViewModel

    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

}
