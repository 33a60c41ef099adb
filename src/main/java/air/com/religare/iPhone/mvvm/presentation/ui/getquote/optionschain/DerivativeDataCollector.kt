/*
 * Turns each futures expiry list result into visibility changes on the fragment's option chain
 * views. When the list has entries, it also hands the list to updateFutureExpiryDates. Results are
 * dropped once the fragment is detached or has no view, and null results are ignored.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData
import air.com.religare.iPhone.utils.CgUtils
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects derivative (futures) expiry list API results and updates the expiry date list
 * or hides the chain views when empty or on error.
 */
internal class DerivativeDataCollector(private val fragment: GQOptionChainFragment) :
    FlowCollector<RestAPIResult<List<FutureExpiryData>>?> {
    override suspend fun emit(value: RestAPIResult<List<FutureExpiryData>>?) {
        // Checked first so that the binding is touched only while the fragment is added and still
        // has a view.
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        if (value == null) {
            return
        }
        if (value is RestAPIResult.Success) {
            // A null list and an empty list both count as no data, and both hide the date list and
            // the two chain containers.
            if (value.apiData != null && !value.apiData?.isEmpty()!!) {
                fragment.binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
                fragment.binding.tvNoData.visibility = View.GONE
                fragment.updateFutureExpiryDates(value.apiData)
            } else {
                fragment.binding.recyclerViewOptionChainDate.visibility = View.GONE
                fragment.binding.llMainOptionChain.visibility = View.GONE
                fragment.binding.llSecondRv.visibility = View.GONE
            }
        } else if (value is RestAPIResult.Error) {
            fragment.binding.llMainOptionChain.visibility = View.GONE
            fragment.binding.llSecondRv.visibility = View.GONE
        } else {
            // Result kinds other than Success and Error change no views and only write a log line.
            CgUtils.showLog(fragment.TAG, fragment.getString(R.string.str_some_thing_wrong))
        }
    }
}
