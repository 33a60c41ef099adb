/*
 * Receives master-data results for the current segment token. A successful payload is stored as
 * the fragment's masterData, cached in masterTokenMap under segmentToken and passed to
 * updateMasterData. It is then used to check the underlying-token feed and may trigger a
 * future-data request. Errors go to Crashlytics, and any other value is ignored.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.FlowCollector

internal class MasterDataCollector(
    private val fragment: GetQuoteParentFragment
) : FlowCollector<RestAPIResult<MasterResponseData.Data>?> {

    override suspend fun emit(value: RestAPIResult<MasterResponseData.Data>?) {

        when (value) {

            is RestAPIResult.Success -> {
                // An exception from any of the fragment calls is caught and printed here rather
                // than thrown out of emit, so the flow collection keeps running.
                try {

                    val data = value.apiData
                    fragment.masterData = data

                    fragment.masterData?.let {

                        fragment.masterTokenMap[fragment.segmentToken] = it

                        fragment.updateMasterData(it)

                        // A null UTOKEN is passed on as an empty string.
                        fragment.checkForUTokenFeed(
                            it.SID,
                            it.UTOKEN ?: "",
                            it.PDE
                        )

                        // Future data is requested when none is loaded yet, or when the payload's
                        // _id differs from the segment token in use. Equal ids with futures
                        // already loaded skip the call.
                        if (!fragment.isFutDataAvailable
                            || fragment.segmentToken != it._id
                        ) {
                            fragment.checkForFutureData(it)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is RestAPIResult.Error -> {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "GQ ScripMaster failed for "
                                + fragment.segmentToken + " " + value.exception.message
                    )
                )
            }

            else -> {}
        }
    }
}
