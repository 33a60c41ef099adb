/*
 * Handles a string result from a watchlist request. On success it shows the returned text in a
 * snackbar and asks the view model to reload the watchlists. Errors and other results are only
 * written to the log.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils

class SnackBarResultHandler(
    private val fragment: MyWatchlistFragment
) {
    suspend operator fun invoke(
        result: RestAPIResult<String>
    ) {
        when (result) {
            is RestAPIResult.Success -> {
                CgUtils.showSnackBar(fragment.requireActivity(), result.apiData)

                /**Api call to get updated watchlist data*/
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
