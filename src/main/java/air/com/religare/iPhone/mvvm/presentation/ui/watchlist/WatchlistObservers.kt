package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList

import android.view.ActionMode

import kotlinx.coroutines.flow.FlowCollector

/*
 * The watchlist screen's confirmation listeners and result observers, each bound to the fragment
 * it updates. The state flows start at null (nothing loaded yet), which the observers skip.
 */

fun renameWatchlistConfirmation(fragment: MyWatchlistFragment): MyWatchlistFragment.OnConfirmationListener =
    RenameWatchlistListener(fragment)

fun deleteWatchlistConfirmation(fragment: MyWatchlistFragment): MyWatchlistFragment.OnConfirmationListener =
    DeleteWatchlistListener(fragment)

fun deleteScripConfirmation(
    actionMode: ActionMode?,
    fragment: MyWatchlistFragment,
    tokenList: MutableList<Int>?,
): MyWatchlistFragment.OnConfirmationListener = DeleteScripConfirmListener(actionMode, fragment, tokenList)

fun scripNameObserver(fragment: MyWatchlistFragment): suspend (RestAPIResult<List<ScripNameData.Data>>?) -> Unit {
    val handler = ScripNameResultHandler(fragment)
    return { result -> if (result != null) handler(result) }
}

fun myWatchlistObserver(fragment: MyWatchlistFragment): suspend (RestAPIResult<List<WatchList>>?) -> Unit {
    val handler = WatchlistResultHandler(fragment)
    return { result -> if (result != null) handler(result) }
}

/**
 * Results of a watchlist deletion and of a scrip removal: the server's message, then a refetch.
 */
fun deleteWatchlistObserver(fragment: MyWatchlistFragment): suspend (RestAPIResult<String>) -> Unit {
    val handler = SnackBarResultHandler(fragment)
    return { result -> handler(result) }
}

/**
 * Results of setting the default watchlist.
 */
fun updateWatchlistObserver(fragment: MyWatchlistFragment): suspend (RestAPIResult<String>) -> Unit {
    val handler = WatchlistUpdatedResultHandler(fragment)
    return { result -> handler(result) }
}

fun renameWatchlistObserver(fragment: MyWatchlistFragment): FlowCollector<RestAPIResult<String>> =
    WatchlistUpdateCollector(fragment)
