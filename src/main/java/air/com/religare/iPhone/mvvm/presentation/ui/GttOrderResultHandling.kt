/*
 * Applies a GTT order-book API result to the order book screen. An empty success shows only the
 * no-GTD-data layout, a success with data goes to parseGTData, and failures show a snackbar and
 * write a log.
 */
package air.com.religare.iPhone.mvvm.presentation.ui

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.utils.CgUtils
import android.view.View.GONE
import android.view.View.VISIBLE

import unnamed.GtdOrderResponse

fun OrderBookFragment.handleGttOrderResult(result: RestAPIResult<GtdOrderResponse>?) {
    // The binding is touched only while the fragment is attached and has a view; a null result or
    // a detached fragment only writes a log.
    if (result != null && isAdded && view != null) {
        binding.progressOrderBook.visibility = GONE
        when (result) {

            is RestAPIResult.Success -> {
                if (result.apiData?.data.isNullOrEmpty()) {
                    binding.layoutNoGtdData.visibility = VISIBLE
                    binding.layoutNoData.visibility = GONE
                    binding.recyclerViewOrder.visibility = GONE
                    binding.recyclerViewGttOrder.visibility = GONE
                    // Returns early, so parseGTData never receives null or empty data.
                    return
                }

                parseGTData(result.apiData?.data)

            }

            is RestAPIResult.Error -> {
                CgUtils.showSnackBar(requireActivity(), "GttOrderBooks launch error.")
                CgUtils.showLog(TAG, result.exception.toString())
            }

            else -> {
                CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                CgUtils.showSnackBar(requireActivity(), "GttOrderBooks launch error. null")
            }
        }

    } else{
        CgUtils.showLog(TAG, context?.getString(R.string.str_some_thing_wrong) ?: "GttOrderBook: fragment detached")
    }
}
