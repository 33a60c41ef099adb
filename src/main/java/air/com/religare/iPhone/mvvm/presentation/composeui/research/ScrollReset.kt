package air.com.religare.iPhone.mvvm.presentation.composeui.research

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollReset(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Always jumps to the first item, suspending until the scroll is applied.
        listState.scrollToItem(0)
    }
}
