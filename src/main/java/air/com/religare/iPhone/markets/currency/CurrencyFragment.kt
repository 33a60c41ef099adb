/*
 * BaseFragment receives a MarketViewModel kept in this fragment's own ViewModelStore, so it lives
 * as long as this fragment and is shared by all its calls.
 */
package air.com.religare.iPhone.markets.currency

import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class CurrencyFragment : BaseFragment<MarketViewModel>() {

    /**
     * Filled only when getViewModel runs; earlier reads throw
     * UninitializedPropertyAccessException.
     */
    lateinit var marketViewModel: MarketViewModel

    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

}
