/*
 * Handles the watchlist fetch result by storing the returned list on the fragment. When the list
 * has entries, it builds the watchlist spinner; an empty list opens the add-watchlist dialog
 * instead. Errors and other results are only logged.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList
import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils

class WatchlistResultHandler(
    private val fragment: MyWatchlistFragment
) {
    suspend operator fun invoke(
        result: RestAPIResult<List<WatchList>>
    ) {
        when (result) {
            is RestAPIResult.Success -> {
                fragment.apiWatchlistData = result.apiData

                // apiWatchlistData was just assigned from the success payload, so the non-null
                // assertion reads that list.
                if (fragment.apiWatchlistData!!.isNotEmpty()) {
                    // cgMyWatchlistAll is created only when absent, so an existing list is kept
                    // before the spinner setup runs.
                    if (fragment.cgMyWatchlistAll == null) {
                        fragment.cgMyWatchlistAll = ArrayList()
                    }
                    fragment.setUpWatchlistSpinnerAdapter()
                } else {
                    DialogUtil().showAddWatchListDialog(fragment.requireActivity())
                }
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
