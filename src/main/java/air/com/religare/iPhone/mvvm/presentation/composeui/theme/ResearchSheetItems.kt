/*
 * Wrappers that let a LazyColumn item draw the research filter, sort and follow-up sheets, plus
 * the sort-column selection helpers. Most wrappers build an item object from their arguments and
 * invoke it with the current LazyItemScope. The sort sheet shares five MutableState<Int> holders:
 * one per column (company name, expected return, last updated, target price) and the current sort
 * id. Choosing a value in one column clears the other three and updates the id, so at most one
 * column holds a value other than SortType.NONE when every change goes through the toggle helpers.
 * The apply button then sends that id.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.UIDataItem
import air.com.religare.iPhone.websocket.data.TipDetails
import android.graphics.Typeface
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * The items of the research filter, sort and follow-up sheets: each one draws the item class of
 * this package that holds its content.
 */

/** Typeface of the filter sheet's buttons. */
internal val filterButtonTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

/** Button texts of the sort sheet. */
object LocalConstants {
    const val CANCEL_BTN_START = "Cancel"
    const val APPLY_BTN = "Apply"
}

// ── Filter sheet ───────────────────────────────────────────────────────────────

@Composable
fun LazyItemScope.bottomSheetStatusItem(
    selectedStatus: MutableState<String>,
    selectedStatusState: MutableState<MutableState<String>>,
    selectCloseCallStatus: MutableState<CloseCallStatus>,
    closeCallStatusState: MutableState<MutableState<CloseCallStatus>>
) = BottomSheetContentStatusItem(selectedStatus, selectedStatusState, selectCloseCallStatus, closeCallStatusState)(this)

/**
 * showProductInfo is passed through as a shared flag, so the item and its caller see the same
 * value.
 */
@Composable
fun LazyItemScope.productTypeSectionItem(productTypeDefaultList: List<UIDataItem>, showProductInfo: MutableState<Boolean>) =
    BottomSheetContentProductTypeItem(productTypeDefaultList, showProductInfo)(this)

@Composable
fun LazyItemScope.uniqueCategoryItem(researchCategory: List<ReasearchCatItem>) =
    BottomSheetContentCategoryItem(researchCategory)(this)

@Composable
fun LazyItemScope.moreOptionItem(
    researchCategory: List<ReasearchCatItem>,
    selectedResearchCategory: MutableState<List<ReasearchCatItem>>
) = BottomSheetContentMoreOptionItem(researchCategory, selectedResearchCategory)(this)

/**
 * Apply receives the live status and close-call holders and a category list, not copies, so the
 * receiver sees whatever the sheet holds at click time.
 */
@Composable
fun LazyItemScope.footerButtonsItem(
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (MutableState<String>, MutableState<CloseCallStatus>, List<ReasearchCatItem>) -> Unit,
    selectedStatus: MutableState<String>,
    allCategoryList: MutableState<List<ReasearchCatItem>>,
    selectedResearchCategory: MutableState<List<ReasearchCatItem>>,
    closeCallStatusState: MutableState<MutableState<CloseCallStatus>>
) = BottomSheetContentFooterButtonsItem(
    onCancelBtnClick, onApplyBtnClick, selectedStatus, allCategoryList, selectedResearchCategory, closeCallStatusState
)(this)

// ── Sort sheet ─────────────────────────────────────────────────────────────────

/**
 * Selects [value] in the sort column [selected], clears the three [others] to SortType.NONE and
 * makes [value] the current sort id. Selecting the value the column already holds changes nothing.
 */
private fun selectSortColumn(
    selected: MutableState<Int>,
    others: List<MutableState<Int>>,
    currentSortId: MutableState<Int>,
    value: Int
) {
    // Example: if the column already holds 2 and value is 2, nothing is written, not even
    // currentSortId. It therefore keeps whatever it held, which can differ from this column's
    // value if it was set elsewhere.
    if (selected.value == value) return
    selected.value = value
    // Clearing the others keeps a single active sort column. Without it, two columns could look
    // selected while only the last one is sent.
    others.forEach { it.value = SortType.NONE.value }
    currentSortId.value = value
}

/**
 * The four toggles differ only in which column is the selected one. The remaining three always go
 * to the others list.
 */
internal fun toggleCompanyName(
    selectedCompanyName: MutableState<Int>,
    selectedExpectedReturn: MutableState<Int>,
    selectedLastUpdated: MutableState<Int>,
    selectedTargetPrice: MutableState<Int>,
    sortDataPassed: MutableState<Int>,
    type: Int
) = selectSortColumn(selectedCompanyName, listOf(selectedExpectedReturn, selectedLastUpdated, selectedTargetPrice), sortDataPassed, type)

/**
 * The first parameter is the column being set. Every parameter is MutableState<Int>, so the
 * compiler cannot catch a swapped argument.
 */
internal fun toggleExpectedReturn(
    selectedExpectedReturn: MutableState<Int>,
    selectedCompanyName: MutableState<Int>,
    selectedLastUpdated: MutableState<Int>,
    selectedTargetPrice: MutableState<Int>,
    sortDataPassed: MutableState<Int>,
    type: Int
) = selectSortColumn(selectedExpectedReturn, listOf(selectedCompanyName, selectedLastUpdated, selectedTargetPrice), sortDataPassed, type)

/**
 * The same rule applied to the last-updated column, with company name, expected return and target
 * price as the cleared ones.
 */
internal fun toggleLastUpdated(
    selectedLastUpdated: MutableState<Int>,
    selectedCompanyName: MutableState<Int>,
    selectedExpectedReturn: MutableState<Int>,
    selectedTargetPrice: MutableState<Int>,
    sortDataPassed: MutableState<Int>,
    type: Int
) = selectSortColumn(selectedLastUpdated, listOf(selectedCompanyName, selectedExpectedReturn, selectedTargetPrice), sortDataPassed, type)

/**
 * The target-price column becomes selected and the other three are reset.
 */
internal fun toggleTargetPrice(
    selectedTargetPrice: MutableState<Int>,
    selectedCompanyName: MutableState<Int>,
    selectedExpectedReturn: MutableState<Int>,
    selectedLastUpdated: MutableState<Int>,
    sortDataPassed: MutableState<Int>,
    type: Int
) = selectSortColumn(
    selectedTargetPrice,
    listOf(selectedCompanyName, selectedExpectedReturn, selectedLastUpdated),
    sortDataPassed, type
)

/** Label of the last-updated column's "Old-New" chip. */
@Composable
internal fun oldNewSortLabel(selectedLastUpdated: MutableState<Int>) = OldNewSortText(selectedLastUpdated)()

/**
 * The item receives currentSortId first, then its own column, then the other three. The wrapper's
 * own parameter order differs.
 */
@Composable
fun LazyItemScope.BottomSheetSortCompanyNameItem(
    companyNameSort: MutableState<Int>,
    expectedReturnSort: MutableState<Int>,
    lastUpdatedSort: MutableState<Int>,
    targetPriceSort: MutableState<Int>,
    currentSortId: MutableState<Int>
) = SortOptionsItem(currentSortId, companyNameSort, expectedReturnSort, lastUpdatedSort, targetPriceSort)(this)

/**
 * The expected-return holder is passed second, ahead of the company-name holder, even though the
 * parameter list declares it third.
 */
@Composable
fun LazyItemScope.BottomSheetSortExpectedReturnItem(
    companyNameSort: MutableState<Int>,
    lastUpdatedSort: MutableState<Int>,
    expectedReturnSort: MutableState<Int>,
    targetPriceSort: MutableState<Int>,
    currentSortId: MutableState<Int>
) = ExpectedReturnSortRowItem(currentSortId, expectedReturnSort, companyNameSort, lastUpdatedSort, targetPriceSort)(this)

/**
 * with makes the item object the dispatch receiver, so invoke runs as an extension on this
 * LazyItemScope.
 */
@Composable
fun LazyItemScope.BottomSheetSortTargetPriceItem(
    companyNameSort: MutableState<Int>,
    targetPriceSort: MutableState<Int>,
    expectedReturnSort: MutableState<Int>,
    lastUpdatedSort: MutableState<Int>,
    currentSortId: MutableState<Int>
) = with(SortOptionsRowItem(currentSortId, targetPriceSort, companyNameSort, expectedReturnSort, lastUpdatedSort)) {
    // The labelled this selects the LazyItemScope, not the item object that with supplies.
    this@BottomSheetSortTargetPriceItem.invoke()
}

/**
 * currentSortId is this wrapper's second parameter, unlike the sibling wrappers. Callers using
 * positional arguments must follow this order.
 */
@Composable
fun LazyItemScope.BottomSheetSortLastUpdatedItem(
    companyNameSort: MutableState<Int>,
    currentSortId: MutableState<Int>,
    expectedReturnSort: MutableState<Int>,
    lastUpdatedSort: MutableState<Int>,
    targetPriceSort: MutableState<Int>
) = with(BottomSheetSortContentItem(currentSortId, lastUpdatedSort, companyNameSort, expectedReturnSort, targetPriceSort)) {
    // Content is called the same way as invoke above, with the item object as dispatch receiver
    // and the LazyItemScope as extension receiver.
    this@BottomSheetSortLastUpdatedItem.Content()
}

/** The cancel and apply buttons; apply sends the current sort id. */
@Composable
fun LazyItemScope.BottomSheetSortButtonsItem(
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (Int) -> Unit,
    currentSortId: MutableState<Int>
) = FilterButtonsItem(onCancelBtnClick, onApplyBtnClick, currentSortId)

// ── Follow-up sheet and cards ──────────────────────────────────────────────────

@Composable
fun LazyItemScope.FollowUpDataSummary(item: EntryItem, changeValue: Double, changePercent: Double) =
    FollowUpHeaderItem(item, changeValue, changePercent)(this)

/** One follow-up message of a call on the timeline: the message and the time it was sent. */
@Composable
fun FollowUpAlertItem(alert: TipDetails) = FollowUpTimelineItem(
    circleColor = Color.Gray,
    chipText = alert.tipMessage,
    lastUpdate = formatEpochToDate(alert.createdOn.toLong())
)

/**
 * The click handler goes to the item unchanged. What it does is decided by the caller.
 */
@Composable
fun LazyItemScope.FollowUpBuyNowFooter(item: EntryItem, onBuyNowClick: () -> Unit) =
    FollowUpActionItem(item, onBuyNowClick)(this)

/**
 * Runs in the caller's RowScope, so the content lays out inside that row.
 */
@Composable
fun RowScope.InvestButtonContent(item: EntryItem) = ResearchDashboardCardButtonContent(item)
