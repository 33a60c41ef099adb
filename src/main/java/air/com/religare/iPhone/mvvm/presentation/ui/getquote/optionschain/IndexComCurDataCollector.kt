/*
 * Handles option expiry list results for index, commodity and currency underlyings in the same way
 * as the futures collector, but passes the list to updateFutureExpiryDatesOPT. Errors hide the
 * chain containers and are reported to Crashlytics. Result kinds other than Success and Error are
 * ignored.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.OptionExpiryData
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects IDX/COM/CUR option expiry list API results and updates the expiry date list
 * or hides the chain views when empty or on error. Records errors to Crashlytics.
 */
internal class IndexComCurDataCollector(private val fragment: GQOptionChainFragment) :
    FlowCollector<RestAPIResult<List<OptionExpiryData>>?> {
    override suspend fun emit(value: RestAPIResult<List<OptionExpiryData>>?) {
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        if (value == null) {
            return
        }
        if (value is RestAPIResult.Success) {
            if (value.apiData != null && !value.apiData?.isEmpty()!!) {
                fragment.binding.recyclerViewOptionChainDate.visibility = View.VISIBLE
                fragment.binding.tvNoData.visibility = View.GONE
                // Unlike the futures path, this path also makes the progress bar visible before
                // the list is handed over.
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.updateFutureExpiryDatesOPT(value.apiData)
            } else {
                fragment.binding.recyclerViewOptionChainDate.visibility = View.GONE
                fragment.binding.llMainOptionChain.visibility = View.GONE
                fragment.binding.llSecondRv.visibility = View.GONE
            }
        } else if (value is RestAPIResult.Error) {
            fragment.binding.llMainOptionChain.visibility = View.GONE
            fragment.binding.llSecondRv.visibility = View.GONE
            // The recorded exception wraps only a message built from the error's exception text,
            // so its stack trace starts here rather than at the failed call.
            FirebaseCrashlytics.getInstance().recordException(
                Exception("GetFutureExpiry API failed for OPT " + value.exception)
            )
        }
    }
}
