/*
 * Scrolls the list back to its first item, but only while the search query is empty.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class EmptyQueryScrollReset(private val listState: LazyListState, private val searchQuery: MutableState<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty query such as "" triggers the jump, while a query like "abc" leaves the scroll
        // position as it is.
        if (searchQuery.value.length == 0) {
            listState.scrollToItem(0)
        }
    }
}
