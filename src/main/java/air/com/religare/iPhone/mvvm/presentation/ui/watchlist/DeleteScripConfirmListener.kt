/*
 * Confirmation callback that, once the user confirms, closes the selection action mode and sends
 * the selected watchlist to the view model with the chosen tokens removed from its scrips. It
 * reads and writes only through the fragment's selected watchlist, its helper and its view model.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel

import android.view.ActionMode

class DeleteScripConfirmListener(
    private val actionMode: ActionMode?,
    private val fragment: MyWatchlistFragment,
    private val tokenList: MutableList<Int>?,
) : MyWatchlistFragment.OnConfirmationListener {

    override fun onConfirmClick(type: String) {
        // Ends the selection mode first, even when no watchlist is selected.
        actionMode?.finish()
        fragment.apiSelectedWatchlist?.let { selected ->
            val scripList = selected.scrips
            // tokenList must be a non-null ArrayList, because the cast throws for null or any
            // other MutableList type.
            val updatedScrips = fragment.removeSelectedScripDataList(scripList, tokenList as ArrayList<Int>)

            val watchlist = UpdateWatchlistModel(
                selected.id,
                selected.sWatchListName,
                selected.bIsPrivate,
                selected.bIsDefault,
                null,
                selected._version,
                updatedScrips
            )

            fragment.viewModel.removeScripFromWatchlist(watchlist)
        }
    }
}
