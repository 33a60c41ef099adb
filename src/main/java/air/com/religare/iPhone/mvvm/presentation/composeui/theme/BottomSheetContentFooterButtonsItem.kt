/*
 * Renders the footer of the filter bottom sheet by handing its stored callbacks and filter state
 * to FilterButtonsWithDivider. The caller builds it with shared MutableState holders and calls
 * invoke from a lazy item. Cancel is forwarded unchanged, and apply passes on the three arguments
 * FilterButtonsWithDivider supplies, in the same order.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class BottomSheetContentFooterButtonsItem(
    private val onCancelBtnClick: () -> Unit,
    private val onApplyBtnClick: (selectedStatus: MutableState<String>, selectedCloseCallStatus: MutableState<CloseCallStatus>, selectedResearchCategory: List<ReasearchCatItem>) -> Unit,
    private val selectedStatus: MutableState<String>,
    private val allCategoryList: MutableState<List<ReasearchCatItem>>,
    private val selectedResearchCategory: MutableState<List<ReasearchCatItem>>,
    private val closeCallStatusDelegate: MutableState<MutableState<CloseCallStatus>>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) { // 'item' is the LazyItemScope
        // The outer close-call holder and the selected category list are unwrapped here, inside
        // composition. Replacing either outer value therefore recomposes this call with the new
        // inner state or list, while selectedStatus and allCategoryList are passed on as holders.
        FilterButtonsWithDivider(
            onCancelBtnClick = { onCancelBtnClick() },
            onApplyBtnClick = { statusFilterParam, closeCallParam, finalFilterParam ->
                onApplyBtnClick(
                    statusFilterParam,
                    closeCallParam,
                    finalFilterParam
                )
            },
            selectedStatus,
            closeCallStatusDelegate.value,
            allCategoryList,
            selectedResearchCategory.value
        )
    }
}
