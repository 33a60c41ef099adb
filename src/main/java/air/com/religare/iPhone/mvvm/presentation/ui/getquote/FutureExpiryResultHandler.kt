/*
 * Turns the result of a future-expiry request into a view-pager setup on the owning
 * GetQuoteParentFragment. Only a success with a non-empty list passes true. Every other outcome
 * passes false, and an error is also recorded to Crashlytics.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData
import air.com.religare.iPhone.utils.CgUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class FutureExpiryResultHandler(
    private val fragment: GetQuoteParentFragment
) {
    suspend fun handle(result: RestAPIResult<List<FutureExpiryData>>?) {
        CgUtils.showLog(fragment.TAG, "Parent observeViewModel")
        // Nothing happens when the fragment is detached, has no view, or no result arrived, so the
        // pager is never set up on a view that is gone.
        if (!fragment.isAdded || fragment.view == null || result == null) return

        when (result) {
            is RestAPIResult.Success -> {
                if (!result.apiData.isNullOrEmpty()) {
                    fragment.setUpViewPagerAdapter(true)
                } else {
                    fragment.setUpViewPagerAdapter(false)
                }
            }

            is RestAPIResult.Error -> {
                fragment.setUpViewPagerAdapter(false)
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("GetFutureExpiry API failed ${result.exception}")
                )
            }

            else -> {
                fragment.setUpViewPagerAdapter(false)
            }
        }

    }
}
