/*
 * Confirmation callback that renames the selected watchlist. The string passed to onConfirmClick
 * becomes the new name, and the id, flags, version and converted scrips are sent to the view model
 * unchanged.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel

class RenameWatchlistListener(
    private val fragment: MyWatchlistFragment
) : MyWatchlistFragment.OnConfirmationListener {

    override fun onConfirmClick(type: String) {
        fragment.apiSelectedWatchlist?.let { selected ->
            fragment.isWatchlistUpdated = false

            val watchlist = UpdateWatchlistModel(
                selected.id,
                type,
                selected.bIsPrivate,
                selected.bIsDefault,
                null,
                selected._version,
                fragment.convertDataList(selected.scrips)
            )

            fragment.viewModel.renameWatchlist(watchlist)
        }
    }
}
