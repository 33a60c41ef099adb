/*
 * Flow collector for watchlist update results. On success it shows a fixed confirmation snackbar,
 * marks the fragment's watchlist as updated, resets the shared operation mode to DEFAULT and
 * requests a fresh watchlist fetch. Errors and other results are only logged, and the flag and
 * mode are left as they are.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.WatchlistOprEnum

import kotlinx.coroutines.flow.FlowCollector

class WatchlistUpdateCollector(
    private val fragment: MyWatchlistFragment
) : FlowCollector<RestAPIResult<String>> {

    override suspend fun emit(value: RestAPIResult<String>) {
        when (value) {
            is RestAPIResult.Success -> {
                CgUtils.showSnackBar(
                    fragment.requireActivity(),
                    "Watchlist updated successfully."
                )
                fragment.isWatchlistUpdated = true
                // The mode is held on CgUtils rather than on the fragment, so this reset is
                // visible to any code that reads it there.
                CgUtils.watchlistOprEnum = WatchlistOprEnum.DEFAULT
                fragment.viewModel.fetchWatchlist()
            }
            is RestAPIResult.Error -> {
                CgUtils.showLog(fragment.TAG, value.exception.toString())
            }
            else -> {
                CgUtils.showLog(fragment.TAG, fragment.getString(R.string.str_some_thing_wrong))
            }
        }
    }
}
