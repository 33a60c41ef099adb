/*
 * Reads the segment tokens for the quoted scrip and derives the exchange toggle and the opposite
 * exchange's token on the fragment. A success with entries rebuilds segmentTokenMap. With a single
 * segment, key "1" selects NSE and shows only its toggle, and any other key selects BSE. An error
 * reruns that single-segment logic on the map left from earlier and records the failure to
 * Crashlytics. Null and other results change nothing.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult

import android.view.View

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.collections.getValue

internal class OtherSegmentTokenHandler(
    private val fragment: GetQuoteParentFragment
) {

    suspend fun handle(result: RestAPIResult<List<String>>?) {

        when (result) {

            is RestAPIResult.Success -> {

                // An empty list changes nothing: the map, the toggle and the other token keep
                // their earlier values.
                if (result.apiData.isNotEmpty()) {

                    // Clearing first stops prefixes from an earlier response from remaining. When
                    // two tokens share a prefix, the later one in list order wins.
                    fragment.segmentTokenMap.clear()

                    // Tokens are keyed by their segment prefix, the part before the first "-"
                    result.apiData.forEach { token ->
                        val items = token.split("-")
                        // A token with no "-" is stored under the whole token as its key.
                        fragment.segmentTokenMap[items[0]] = token
                    }

                    // With exactly one segment, only that exchange's toggle is shown. With two or
                    // more, both visibilities and the selected exchange are left as they were.
                    if (fragment.segmentTokenMap.size == 1) {
                        if (fragment.segmentTokenMap.containsKey("1")) {
                            fragment.selectedExchangeTgl = "NSE"
                            fragment.binding.includedExchangeLayout.tvTglNSE.visibility = View.VISIBLE
                            fragment.binding.includedExchangeLayout.tvTglBSE.visibility = View.GONE
                        } else {
                            fragment.selectedExchangeTgl = "BSE"
                            fragment.binding.includedExchangeLayout.tvTglNSE.visibility = View.GONE
                            fragment.binding.includedExchangeLayout.tvTglBSE.visibility = View.VISIBLE
                        }
                    }

                    // With several segments, the other token belongs to the opposite exchange: key
                    // "3" on NSE, "1" otherwise. If that key is missing, the other token stays as
                    // it was. For example, keys "1" and "5" on NSE leave it unchanged.
                    if (fragment.selectedExchangeTgl == "NSE") {
                        if (fragment.segmentTokenMap.size > 1 && fragment.segmentTokenMap.containsKey("3")) {
                            fragment.otherSegmentToken = fragment.segmentTokenMap.getValue("3")
                        }
                    } else {
                        if (fragment.segmentTokenMap.size > 1 && fragment.segmentTokenMap.containsKey("1")) {
                            fragment.otherSegmentToken = fragment.segmentTokenMap.getValue("1")
                        }
                    }
                }
            }

            is RestAPIResult.Error -> {

                // The map here is whatever the last successful response built. If that map is
                // empty or holds several keys, the toggles stay as they were.
                if (fragment.segmentTokenMap.size == 1) {
                    if (fragment.segmentTokenMap.containsKey("1")) {
                        fragment.selectedExchangeTgl = "NSE"
                        fragment.binding.includedExchangeLayout.tvTglNSE.visibility = View.VISIBLE
                        fragment.binding.includedExchangeLayout.tvTglBSE.visibility = View.GONE
                    } else {
                        fragment.selectedExchangeTgl = "BSE"
                        fragment.binding.includedExchangeLayout.tvTglNSE.visibility = View.GONE
                        fragment.binding.includedExchangeLayout.tvTglBSE.visibility = View.VISIBLE
                    }
                }

                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "GQ GetOtherSegmentTokenAPI failed for "
                                + fragment.segmentToken + " " + result.exception
                    )
                )
            }

            else -> {}
        }
    }
}
