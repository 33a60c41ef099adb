/*
 * Rebuilds the fragment's price-feed subscription from the keys currently in filteredDataMap. It
 * does this by unsubscribing, replacing priceFeedTokenList and subscribing again.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

class SyncPriceFeedTokens(private val filteredDataMap: SnapshotStateMap<String, EntryItem>, private val fragment: ResearchTraderFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty map skips the whole step, so the existing token list and subscription stay in
        // place.
        if (!filteredDataMap.isEmpty()) {
            // The token is the part of each key before '#'
            val tokens =
                filteredDataMap.keys.map { key: String ->
                    key.substringBefore("#")
                }.distinct()
            fragment.unsubscribeResearchToken()
            fragment.priceFeedTokenList=tokens
            fragment.subscribeResearchToken()
        }
    }

}
