/*
 * Rebuilds the shared MarketConstants.holdingQtyDataMap from a successful holdings response,
 * mapping scrip tokens to their holding's free quantity as a string, then asks the fragment to
 * refresh quantities on screen. Errors are only logged. A detached fragment, a missing view, a
 * null result or an empty list leaves the map as it was.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import air.com.religare.iPhone.R
import air.com.religare.iPhone.markets.MarketConstants
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding
import air.com.religare.iPhone.utils.CgUtils

internal class HoldingQtyHandler(
    private val fragment: GetQuoteParentFragment
) {

    suspend fun handle(result: RestAPIResult<List<Holding>>?) {

        if (!fragment.isAdded || fragment.view == null || result == null) return

        when (result) {

            is RestAPIResult.Success -> {

                val holdings = result.apiData
                if (!holdings.isNullOrEmpty()) {

                    // The map is cleared before it is refilled, so tokens missing from this
                    // response drop out. The map lives in MarketConstants, not in the fragment.
                    MarketConstants.holdingQtyDataMap.clear()

                    // Both branches store total_free under every scrip token of the holding, so
                    // one token or several give the same result: tokens A and B with total_free 10
                    // both map to "10".
                    holdings.forEach { holding ->
                        if (holding.security_info.size == 1) {
                            MarketConstants.holdingQtyDataMap[holding.security_info[0].scrip_token] =
                                holding.total_free.toString()
                        } else {
                            holding.security_info.forEach { security ->
                                MarketConstants.holdingQtyDataMap[security.scrip_token] =
                                    holding.total_free.toString()
                            }
                        }
                    }

                    fragment.updateQtyOnUI()
                }
            }

            is RestAPIResult.Error -> {
                CgUtils.showLog(
                    fragment.TAG,
                    fragment.getString(R.string.str_some_thing_wrong)
                )
            }

            else -> {}
        }
    }
}
