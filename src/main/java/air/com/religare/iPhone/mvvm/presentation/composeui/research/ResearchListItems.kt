package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

/**
 * The trader list's rows and effects, each done by the item class of this package that holds it.
 */

/** One call of the trader list: its card, or nothing when the key has no entry. */
@Composable
fun LazyItemScope.ResearchItemRow(
    key: String,
    filteredData: SnapshotStateMap<String, EntryItem>,
    fragment: ResearchTraderFragment
) {
    val keys = remember(key) { mutableListOf(key) }
    ItemContent(keys, filteredData, fragment)(this, 0)
}

/** Back to the first row when the search text has been cleared. */
suspend fun CoroutineScope.scrollToTopOnQueryChange(listState: LazyListState, query: String) =
    EmptyQueryScrollReset(listState, mutableStateOf(query))(this)

/** Back to the first row after the list has been reordered. */
suspend fun CoroutineScope.scrollOnOrderChange(listState: LazyListState) = ScrollReset(listState)(this)

/** Subscribes the live prices of the listed calls' scrips. */
suspend fun CoroutineScope.syncFilteredData(
    filteredData: SnapshotStateMap<String, EntryItem>,
    fragment: ResearchTraderFragment
) = SyncPriceFeedTokens(filteredData, fragment)(this)
