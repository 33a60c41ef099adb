/*
 * Handles a watchlist update result in the same steps as WatchlistUpdateCollector, but as a
 * function called directly rather than a flow collector. Success shows a fixed snackbar, sets
 * isWatchlistUpdated, resets the operation mode to DEFAULT and refetches the watchlists. Failures
 * are only logged.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.WatchlistOprEnum

class WatchlistUpdatedResultHandler(
    private val fragment: MyWatchlistFragment
) {
    suspend operator fun invoke(
        result: RestAPIResult<String>
    ) {
        when (result) {
            is RestAPIResult.Success -> {
                CgUtils.showSnackBar(
                    fragment.requireActivity(),
                    "Watchlist updated successfully."
                )
                fragment.isWatchlistUpdated = true
                CgUtils.watchlistOprEnum = WatchlistOprEnum.DEFAULT
                // The fetch is requested last, so the reload starts after the flag and mode are
                // set.
                fragment.viewModel.fetchWatchlist()
            }

            is RestAPIResult.Error -> {
                CgUtils.showLog(fragment.TAG, result.exception.toString())
            }
            else -> {
                CgUtils.showLog(fragment.TAG, fragment.getString(R.string.str_some_thing_wrong))
            }
        }
    }
}
