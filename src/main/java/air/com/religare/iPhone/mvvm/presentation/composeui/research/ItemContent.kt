/*
 * Draws one row of a lazy list. It takes the key at the row's position in filteredKeys, looks up
 * that key's entry in filteredDataMap, and shows the entry as a ResearchCardView. The card gets a
 * click handler and the fragment's callStatusIsOpen value.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchCardView
import air.com.religare.iPhone.utils.CgUtils
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

class ItemContent(val filteredKeys: MutableList<String>, val filteredDataMap: SnapshotStateMap<String, EntryItem>, val fragment: ResearchTraderFragment) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within filteredKeys, or this read throws.
        val key = filteredKeys[index]
        val item = filteredDataMap[key]
        CgUtils.showLog(fragment.TAG, "LazyColumn Item Updated - Key: $key")
        // If a key has no entry in the map, the row draws nothing.
        if (item != null) {
            ResearchCardView(
                item,
                remember(fragment, index) {
                    ResearchCardActionHandler(fragment, index)
                },
                fragment.callStatusIsOpen
            )
        }
    }

}
