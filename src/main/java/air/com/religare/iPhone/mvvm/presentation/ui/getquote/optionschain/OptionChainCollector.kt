/*
 * Maps each option chain result onto the fragment. A response with strike rows goes to
 * updateOptionChainDetailData, while an empty or failed result calls hideViews. Nothing happens
 * once the fragment is detached or has no view, or when the result is null.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.utils.CgUtils
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OptionChainResponse

/**
 * Collects option chain API results and updates the chain UI, hiding the views when there is
 * no data or the call failed.
 */
internal class OptionChainCollector(private val fragment: GQOptionChainFragment) :
    FlowCollector<RestAPIResult<OptionChainResponse?>?> {
    override suspend fun emit(value: RestAPIResult<OptionChainResponse?>?) {
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        if (value == null) {
            return
        }
        if (value is RestAPIResult.Success) {
            // Exceptions thrown while updating the UI are caught and printed, so they do not
            // propagate out of emit and end the collection.
            try {
                val data = value.apiData
                // A null body passes this check but then yields a null strike list, so it is
                // hidden as well. A non-null body whose total is 0 is hidden directly.
                if (data == null || data.total != 0) {
                    val strikeList = value.apiData?.optionChainData
                    if (strikeList != null && strikeList.isNotEmpty()) {
                        fragment.updateOptionChainDetailData(value.apiData)
                    } else {
                        fragment.hideViews()
                    }
                } else {
                    fragment.hideViews()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (value is RestAPIResult.Error) {
            fragment.hideViews()
        } else {
            fragment.hideViews()
            fragment.binding.tvNoDatafound.visibility = View.VISIBLE
            CgUtils.showLog(fragment.TAG, fragment.getString(R.string.str_some_thing_wrong))
        }
    }
}
