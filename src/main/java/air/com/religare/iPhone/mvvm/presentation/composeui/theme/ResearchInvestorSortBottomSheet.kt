package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Preview of the research sort bottom sheet.
 */
@Composable
@Preview
fun PreviewSortScreen() {
    var showSheet = true
    ResearchSortBottomSheet(
        onDismiss = { showSheet = false },
        onApplyBtnClick = { },
        sortID = -1
    )
}


/**
 * Bottom sheet content with the sort options.
 */
@Suppress("LocalVariableName")
@Composable
fun BottomSheetSortContent(
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (Int) -> Unit,
    sortID: Int
) {
    // All four column states start from the same sortID, so at first every column holds the
    // incoming id, not just the column it belongs to.
    val COMPANY_NAME_SORT = remember { mutableStateOf(sortID) }
    val EXPECTED_RETURN_SORT = remember { mutableStateOf(sortID) }
    val LAST_UPDATED_SORT = remember { mutableStateOf(sortID) }
    val TARGET_PRICE_SORT = remember { mutableStateOf(sortID) }
    // Only the current id is kept with rememberSaveable, so after a configuration change it keeps
    // the last pick while the four column states above start again from sortID.
    val CURRENT_SORT_ID = rememberSaveable { mutableStateOf(sortID) }

    /**
     * The function : toggleCompanyName() -
     * will be triggered on the click of the first item. Company Name
     * toggleCompanyName() sets the value of other items to
     * SortType.NONE
     * @param(companyNameSort) : MutableState<Int>
     * @param(expectedReturnSort) : MutableState<Int>
     * @param(lastUpdatedSort) : MutableState<Int>
     * @param(targetPriceSort) : MutableState<Int>
     * @param(currentSortId) : MutableState<Int>
     * @param(value) : Int
     */
    fun toggleCompanyName(
        companyNameSort: MutableState<Int>,
        expectedReturnSort: MutableState<Int>,
        lastUpdatedSort: MutableState<Int>,
        targetPriceSort: MutableState<Int>,
        currentSortId: MutableState<Int>,
        value: Int
    ) {
        if (companyNameSort.value == value) return
        else companyNameSort.value = value

        expectedReturnSort.value = SortType.NONE.value
        lastUpdatedSort.value = SortType.NONE.value
        targetPriceSort.value = SortType.NONE.value
        currentSortId.value = companyNameSort.value
    }

    /**
     * The function : toggleExpectedReturn() -
     * will be triggered on the click of the EXPECTED RETURN
     * toggleExpectedReturn() sets the value of other items to
     * SortType.NONE
     * @param(companyNameSort) : MutableState<Int>
     * @param(expectedReturnSort) : MutableState<Int>
     * @param(lastUpdatedSort) : MutableState<Int>
     * @param(targetPriceSort) : MutableState<Int>
     * @param(currentSortId) : MutableState<Int>
     * @param(value) : Int
     */
    fun toggleExpectedReturn(
        companyNameSort: MutableState<Int>,
        expectedReturnSort: MutableState<Int>,
        lastUpdatedSort: MutableState<Int>,
        targetPriceSort: MutableState<Int>,
        currentSortId: MutableState<Int>,
        value: Int
    ) {
        if (expectedReturnSort.value == value) return
        else expectedReturnSort.value = value
        companyNameSort.value = SortType.NONE.value
        lastUpdatedSort.value = SortType.NONE.value
        targetPriceSort.value = SortType.NONE.value
        currentSortId.value = expectedReturnSort.value
    }

    /**
     * The function : toggleLastUpdated() -
     * will be triggered on the click of the LAST UPDATED
     * toggleLastUpdated() sets the value of other items to
     * SortType.NONE
     * @param(companyNameSort) : MutableState<Int>
     * @param(expectedReturnSort) : MutableState<Int>
     * @param(lastUpdatedSort) : MutableState<Int>
     * @param(targetPriceSort) : MutableState<Int>
     * @param(currentSortId) : MutableState<Int>
     * @param(value) : Int
     */
    fun toggleLastUpdated(
        companyNameSort: MutableState<Int>,
        expectedReturnSort: MutableState<Int>,
        lastUpdatedSort: MutableState<Int>,
        targetPriceSort: MutableState<Int>,
        currentSortId: MutableState<Int>,
        value: Int
    ) {
        if (lastUpdatedSort.value == value) return
        else lastUpdatedSort.value = value
        companyNameSort.value = SortType.NONE.value
        expectedReturnSort.value = SortType.NONE.value
        targetPriceSort.value = SortType.NONE.value
        currentSortId.value = lastUpdatedSort.value
    }


    /**
     * The function : toggleTargetPrice() -
     * will be triggered on the click of the TARGET PRICE
     * toggleTargetPrice() sets the value of other items to
     * SortType.NONE
     * @param(companyNameSort) : MutableState<Int>
     * @param(expectedReturnSort) : MutableState<Int>
     * @param(lastUpdatedSort) : MutableState<Int>
     * @param(targetPriceSort) : MutableState<Int>
     * @param(currentSortId) : MutableState<Int>
     * @param(value) : Int
     */
    fun toggleTargetPrice(
        companyNameSort: MutableState<Int>,
        expectedReturnSort: MutableState<Int>,
        lastUpdatedSort: MutableState<Int>,
        targetPriceSort: MutableState<Int>,
        currentSortId: MutableState<Int>,
        value: Int
    ) {
        if (targetPriceSort.value == value) return
        else targetPriceSort.value = value
        companyNameSort.value = SortType.NONE.value
        expectedReturnSort.value = SortType.NONE.value
        lastUpdatedSort.value = SortType.NONE.value
        currentSortId.value = targetPriceSort.value
    }

    LazyColumn(
        contentPadding = PaddingValues(start = 20.dp, end = 15.dp, bottom = 2.dp)
    ) {
        // The four sort rows share the same five state holders, so a change made in one row is
        // read by the others on the next recomposition.
        item {
            BottomSheetSortCompanyNameItem(
                companyNameSort = COMPANY_NAME_SORT,
                expectedReturnSort = EXPECTED_RETURN_SORT,
                lastUpdatedSort = LAST_UPDATED_SORT,
                targetPriceSort = TARGET_PRICE_SORT,
                currentSortId = CURRENT_SORT_ID
            )
        }
        item {
            BottomSheetSortExpectedReturnItem(
                companyNameSort = COMPANY_NAME_SORT,
                lastUpdatedSort = LAST_UPDATED_SORT,
                expectedReturnSort = EXPECTED_RETURN_SORT,
                targetPriceSort = TARGET_PRICE_SORT,
                currentSortId = CURRENT_SORT_ID
            )
        }
        item {
            BottomSheetSortTargetPriceItem(
                companyNameSort = COMPANY_NAME_SORT,
                targetPriceSort = TARGET_PRICE_SORT,
                expectedReturnSort = EXPECTED_RETURN_SORT,
                lastUpdatedSort = LAST_UPDATED_SORT,
                currentSortId = CURRENT_SORT_ID
            )
        }
        item {
            BottomSheetSortLastUpdatedItem(
                companyNameSort = COMPANY_NAME_SORT,
                currentSortId = CURRENT_SORT_ID,
                expectedReturnSort = EXPECTED_RETURN_SORT,
                lastUpdatedSort = LAST_UPDATED_SORT,
                targetPriceSort = TARGET_PRICE_SORT
            )
        }
        item {
            BottomSheetSortButtonsItem(
                onCancelBtnClick = onCancelBtnClick,
                onApplyBtnClick = onApplyBtnClick,
                currentSortId = CURRENT_SORT_ID
            )
        }
    }
}

@Composable
fun FilterButtonsWithSortDivider(
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (Int) -> Unit,
    sortID: Int
) {
    // navigationBarsPadding keeps the buttons above the system navigation bar, and the fixed 48 dp
    // height applies inside that padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons take weight 1f, so they split the width left over after the divider in
        // half.
        TextButton(
            onClick = onCancelBtnClick,
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = LocalConstants.CANCEL_BTN_START,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
        Box(
            modifier = Modifier
                .padding(5.dp)
                .width(1.dp)
                .fillMaxHeight()
                .background(Color.Gray)
        )
        // Apply sends the sortID given to this row, as it was when the row was composed.
        TextButton(
            onClick = { onApplyBtnClick(sortID) },
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = LocalConstants.APPLY_BTN.uppercase(),
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * The function ResearchSortBottomSheet()...
 * Dynamic Bottom Sheet with State
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResearchSortBottomSheet(
    onDismiss: () -> Unit,
    onApplyBtnClick: (Int) -> Unit,
    sortID: Int
) {
    // create a boolean state variable called showBottomSheet that
    // keeps track of the state of the bottom sheet
    val showBottomSheet = remember { mutableStateOf(value = true) }
    // hide() suspends until the closing animation ends, so it has to be launched in a scope that
    // lives as long as this composition.
    val coroutineScope = rememberCoroutineScope()
    // the sheetState variable is used to keep track of the state
    // of the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // show the bottom sheet while showBottomSheet is true
    if (showBottomSheet.value) {
        // skipPartiallyExpanded makes the sheet either fully expanded or hidden, with no half-open
        // stop. Cancel hides the sheet before dismissing, while apply forwards the id at once and
        // this function does not hide the sheet for it.
        ModalBottomSheet(
            // on dismiss request is triggered when the user taps outside the bottom sheet
            // and is forwarded to onDismiss
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            content = {
                BottomSheetSortContent(
                    onCancelBtnClick = {
                        coroutineScope
                            .launch { sheetState.hide() }
                            .invokeOnCompletion {
                                // invokeOnCompletion runs even when the hide is cancelled, for
                                // example by a new drag, so onDismiss is called only if the sheet
                                // really ended up hidden.
                                if (!sheetState.isVisible) { onDismiss() }
                            }
                    },
                    onApplyBtnClick = { onApplyBtnClick(it) },
                    sortID = sortID
                )
            }
        )
    }
}
