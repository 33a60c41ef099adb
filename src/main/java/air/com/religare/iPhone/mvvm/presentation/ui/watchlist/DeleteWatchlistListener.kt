/*
 * Confirmation callback that asks the view model to delete the selected watchlist by its id and
 * version, and does nothing when no watchlist is selected.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

class DeleteWatchlistListener(
    private val fragment: MyWatchlistFragment
) : MyWatchlistFragment.OnConfirmationListener {

    override fun onConfirmClick(type: String) {
        fragment.apiSelectedWatchlist?.let {
            fragment.viewModel.deleteWatchlist(
                it.id,
                it._version
            )
        }
    }
}
