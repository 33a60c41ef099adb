/*
 * Applies an order book API result to the screen. It first stops the refresh and progress
 * indicators, then shows either the no-data layout or passes the list to updateAdapterData. On
 * error it shows a snackbar and records the exception in Crashlytics. Afterwards it sends
 * stockNameList to the CleverTap user profile, but only while isCleverTapEventSent is false.
 */
package air.com.religare.iPhone.mvvm.presentation.ui

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.utils.CgUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun OrderBookFragment.handleOrderBookResult(result: RestAPIResult<List<OrderBookDataList>>?) {
    if (result != null && isAdded && view != null) {
        // The refresh layout is shown and its spinner stopped for every result type, including
        // errors.
        binding.swipeRefreshLayout.visibility = VISIBLE
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressOrderBook.visibility = GONE
        when (result) {
            is RestAPIResult.Success -> {
                if (result.apiData.isNullOrEmpty()) {
                    binding.layoutNoData.visibility = VISIBLE
                    binding.recyclerViewOrder.visibility = GONE
                    binding.recyclerViewGttOrder.visibility = GONE
                    binding.layoutNoGtdData.visibility = GONE
                }else{
                    updateAdapterData(result.apiData)
                }

            }

            is RestAPIResult.Error -> {
                CgUtils.showSnackBar(requireActivity(), "Oops! Failed to fetch OrderBook.")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("OrderBook: " + result.exception))
            }

            else -> {
                CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
            }
        }

        // This step runs after success, error and other results alike. Setting the flag makes
        // later results skip the profile update.
        if (!isCleverTapEventSent) {
            CleverTapManager.getInstance(requireActivity())
                .updateUserProfile(hashMapOf("OrderScrips" to (stockNameList.ifEmpty { "" })))
            isCleverTapEventSent = true
        }
    } else{
        CgUtils.showLog(TAG, context?.getString(R.string.str_some_thing_wrong) ?: "OrderBook: fragment detached")
    }
}
