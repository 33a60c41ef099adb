/*
 * Provides the pieces of a modal research filter sheet built on Material 3 filter chips:
 * single-choice rows for a status string and a CloseCallStatus period, a product type row, a
 * multi-select category row, and a Cancel/Done footer. Selection lives in MutableState holders
 * that the caller creates and passes down. The single-choice rows write into those holders
 * directly and then hand the same holder to their callback, while the multi-select row only
 * computes a new list and leaves storing it to its callback. ResearchFilterBottomSheet owns the
 * sheet and its hide animation and hands everything to BottomSheetContent, which lays the sections
 * out in a LazyColumn. Done gathers the current holders and a merged category list into
 * onApplyBtnClick, and Cancel animates the sheet away before calling onDismiss.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.UIDataItem
import air.com.religare.iPhone.utils.CgUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

@Composable
fun CloseCallLayout(selectedStatus: MutableState<CloseCallStatus>, onCloseCallSelected: (MutableState<CloseCallStatus>) -> Unit) {
    // CloseCallStatus.values() allocates a fresh array on each call, so the list is built once
    // when this composable enters composition and is reused on recomposition; chips appear in the
    // enum's declaration order.
    val closeCallList = remember { CloseCallStatus.values().toList() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The callback receives the same MutableState holder that CloseCallRow has already
        // written, not a copy of the new value.
        CloseCallRow(closeCallList, selectedStatus) { newSelection ->
            onCloseCallSelected(newSelection)
        }
    }
}

@Composable
fun CloseCallRow(
    closeCallList: List<CloseCallStatus>,
    selectedStatus: MutableState<CloseCallStatus>,
    onCloseCallSelected: (MutableState<CloseCallStatus>) -> Unit
) {

    // FlowRow wraps chips onto further lines when they no longer fit the width, so the row copes
    // with any number of periods.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp)
    ) {
        closeCallList.forEach { item ->
            Box(
                modifier = Modifier.padding(3.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Single-choice chip: tapping an unselected chip makes it the selection, and
                // tapping the selected one leaves it selected. The holder keeps one enum value, so
                // at most one chip is selected at a time, and no chip can be cleared from here.
                FilterChip(
                    modifier = Modifier
                        .height(25.dp),
                    selected = selectedStatus.value == item,
                    onClick = {
                        val selectChip = item.takeIf {
                            // takeIf yields null when this chip is already the selection, which
                            // skips both the write and the callback.
                            selectedStatus.value != item
                        }
                        selectChip?.let {
                            // The write comes before the callback so the callback reads the new
                            // period from the holder; it also recomposes every chip that reads
                            // selectedStatus.value.
                            selectedStatus.value = it
                            onCloseCallSelected(selectedStatus)
                        }
                    },
                    label = {
                        val labelModifier = Modifier.padding(horizontal = 1.dp)

                        Row(modifier = labelModifier, verticalAlignment = Alignment.CenterVertically) {
                            // The selected chip shows the close icon and the others show the add
                            // icon. The label text stays white in both states, so the selection
                            // shows only through the green container and the border.
                            val checkImage = if (selectedStatus.value == item)
                                R.drawable.ic_close_icon else R.drawable.ic_add_icon_white
                            Image(
                                painter = painterResource(id = checkImage),
                                contentDescription = "Check icon",
                                modifier = Modifier
                                    .size(14.dp)
                                    .padding(end = 2.dp)

                            )
                            Text(
                                modifier = Modifier.padding(end = 3.dp),
                                text = item.label,
                                fontSize = 9.sp,
                                color = Color.White

                            )
                        }
                    },
                    shape = RoundedCornerShape(14.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.Transparent,
                        selectedContainerColor = colorResource(R.color.app_green),
                    ),
                    border = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = selectedStatus.value == item,
                        borderColor = if (selectedStatus.value != item) Color.Gray else Color.Transparent,
                        borderWidth = if (selectedStatus.value == item) 0.dp else 1.dp
                    )
                )
            }

        }
    }
}

/**
 * Wraps ProductTypeEachRow in a top-aligned column with 10dp top and 15dp bottom padding and adds
 * no state of its own.
 */
@Composable
fun ProductTypeLayout(productTypeList: List<ReasearchCatItem>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductTypeEachRow(productTypeList)
    }
}

@Composable
fun ProductTypeMoreOptionLayout(
    categoryList: List<ReasearchCatItem>,
    selectMoreOptionDataAvail: MutableState<List<ReasearchCatItem>>,
    onSelectionChanged: (List<ReasearchCatItem>) -> Unit
) {
    // distinctBy keeps the first item for each uicat in input order, e.g. [A(uicat=Equity),
    // B(uicat=Equity), C(uicat=Debt)] becomes [A, C], so each category name yields a single chip.
    val uniqueCategoryList = categoryList.distinctBy { it.uicat } // Filters duplicates

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 5.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selection holder is passed through untouched. The row compares by uicat, so a
        // selected item matches a chip even when it is a different object with the same uicat.
        ProductTypeMoreOptionRow(
            uniqueCategoryList = uniqueCategoryList,
            selectMoreOptionDataAvail = selectMoreOptionDataAvail,
            onSelectionChanged = onSelectionChanged
        )
    }
}


@Composable
fun ProductTypeMoreOptionRow(
    uniqueCategoryList: List<ReasearchCatItem>,
    selectMoreOptionDataAvail: MutableState<List<ReasearchCatItem>>,
    onSelectionChanged: (List<ReasearchCatItem>) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp)
    ) {
        // Keyed on the current list value, so the uicat set is rebuilt whenever the holder
        // receives a list that is not equal to the previous one. Each chip in the loop below then
        // checks membership with a set lookup.
        val selectedItems = remember(selectMoreOptionDataAvail.value) {
            selectMoreOptionDataAvail.value.map { it.uicat }.toSet()
        }

        uniqueCategoryList.forEach { item ->
            val isSelected = selectedItems.contains(item.uicat) // ✅ Directly check from selectedItems

            FilterChip(
                modifier = Modifier
                    .padding(start = 6.dp, top = 4.dp)
                    .height(25.dp),
                selected = isSelected,
                onClick = {
                    // The updated selection is only handed to the callback; the state itself is left to the caller
                    val updatedList = if (isSelected) {
                        // Deselect drops every entry that shares this uicat, so duplicates coming
                        // from the caller are cleared together; [A, B] with B tapped gives [A].
                        selectMoreOptionDataAvail.value.filter { it.uicat != item.uicat }
                    } else {
                        // Select appends at the end, so the list keeps tap order: [A] with C
                        // tapped gives [A, C].
                        selectMoreOptionDataAvail.value + item
                    }
                    onSelectionChanged(updatedList)
                },
                label = {
                    val labelModifier = Modifier.padding(horizontal = 1.dp)
                    Row(modifier = labelModifier, verticalAlignment = Alignment.CenterVertically) {
                        // The label is the category name itself, white when selected and gray
                        // otherwise, with the check or add icon placed as the trailing icon.
                        Text(
                            text = item.uicat,
                            fontSize = 9.sp,
                            color = if (isSelected) Color.White else Color.Gray
                        )
                    }
                },
                trailingIcon = {
                    val checkImage = if (isSelected) R.drawable.ic_check_icon else R.drawable.ic_add_icon_white
                    Image(
                        painter = painterResource(id = checkImage),
                        contentDescription = "Check icon",
                        modifier = Modifier
                            .size(14.dp)
                            .padding(end = 2.dp)
                    )
                },
                shape = RoundedCornerShape(14.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.Transparent,
                    selectedContainerColor = if (isSelected) colorResource(id = R.color.research_filter_green) else Color.Transparent,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = isSelected,
                    borderColor = if (!isSelected) Color.Gray else Color.Transparent,
                    borderWidth = if (isSelected) 0.dp else 1.dp
                )
            )
        }
    }
}


@Composable
fun ProductTypeEachRow(
    categoryList: List<ReasearchCatItem>,
) {
    // Selection is remembered by position in categoryList, not by item, and rememberSaveable keeps
    // it across configuration changes. If the list is reordered, the stored index points at
    // whatever chip now sits there. An index past the end selects nothing, and null means that no
    // chip is selected.
    val selectedChip = rememberSaveable { mutableStateOf<Int?>(null) }


    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp)

    ) {
        // forEachIndexed supplies the position that is compared with selectedChip for the selected
        // flag, the text color and the border.
        categoryList.forEachIndexed { index, item ->
            FilterChip(
                modifier = Modifier
                    .padding(start = 6.dp, top = 4.dp)
                    .height(25.dp),
                selected = selectedChip.value == index,
                onClick = {
                },
                label = {
                    val labelModifier = Modifier.padding(horizontal = 1.dp)

                    Row(modifier = labelModifier, verticalAlignment = Alignment.CenterVertically) {
                        // Unselected chips get a 1dp border in the same gray as the chip
                        // background, so the border blends in, while the selected chip gets a
                        // transparent 0dp border.
                        Text(
                            text = item.uicat,
                            fontSize = 9.sp,
                            color = if (selectedChip.value == index) Color.White else Color.Gray // Text color change
                        )
                    }
                },
                shape = RoundedCornerShape(14.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = colorResource(id = R.color.research_chip_bg_gray),
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = selectedChip.value == index,
                    borderColor = if (selectedChip.value == null || selectedChip.value != index) colorResource(id = R.color.research_chip_bg_gray) else Color.Transparent,
                    borderWidth = if (selectedChip.value == null || selectedChip.value != index) 1.dp else 0.dp
                )
            )
        }
    }
}

/**
 * Opens the filter as a modal bottom sheet and routes its exits. Swiping down or tapping the scrim
 * calls onDismiss at once through onDismissRequest, and Cancel runs the hide animation first. Done
 * forwards its three values unchanged and does not hide the sheet, so closing after Done is up to
 * the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResearchFilterBottomSheet(
    isdashboard: Boolean,
    onDismiss: () -> Unit,
    allResearchCategory: List<ReasearchCatItem>,
    selectedCategory: List<ReasearchCatItem>,
    selectedStatus: MutableState<String>,
    selectCloseCallStatus: MutableState<CloseCallStatus>,
    onApplyBtnClick: (MutableState<String>, MutableState<CloseCallStatus>, List<ReasearchCatItem>) -> Unit
) {
    // selectedCategory seeds this holder only on first composition. remember has no key, so a
    // different selectedCategory passed later is ignored while the sheet stays in composition.
    val selectDataAvail = remember { mutableStateOf(selectedCategory) }
    val isSheetVisible = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open stop,
    // so hide() goes from expanded directly to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (isSheetVisible.value) {
        // The product type list comes from MarketUtils.researchProductTypeList rather than from a
        // parameter, so every caller gets the same product types.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            content = {
                BottomSheetContent(
                    isdashboard, MarketUtils.researchProductTypeList, allResearchCategory, selectDataAvail,
                    selectedStatus, selectCloseCallStatus,
                    onCancelBtnClick = {
                        coroutineScope.launch {
                            // hide() suspends until the slide-out animation ends or is cancelled,
                            // so it has to run in the composition's coroutine scope.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also runs when the coroutine is cancelled, e.g.
                            // when a drag interrupts the animation. The isVisible check makes
                            // onDismiss fire only if the sheet really ended up hidden, so a
                            // cancelled hide leaves the sheet open.
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }
                    },
                    onApplyBtnClick = { statusFilterParam, closeCallParam, finalFilterParam ->
                        onApplyBtnClick(statusFilterParam, closeCallParam, finalFilterParam)
                    }
                )
            }
        )
    }
}

/**
 * Uses the same single-choice logic as CloseCallRow, but over plain strings matched by equality. A
 * holder value that equals none of the labels, such as an empty string, shows no chip as selected.
 */
@Composable
fun ResearchStatusRow(
    statusList: List<String>,
    selectedStatus: MutableState<String>,
    onStatusSelected: (MutableState<String>) -> Unit
) {

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp)
    ) {
        statusList.forEach { item ->
            Box(
                modifier = Modifier.padding(3.dp),
                contentAlignment = Alignment.TopStart
            ) {
                FilterChip(
                    modifier = Modifier
                        .height(25.dp),
                    selected = selectedStatus.value == item,
                    onClick = {
                        val selectChip= item.takeIf {
                            // Null when this chip is already the selection, so a second tap
                            // neither writes the holder nor calls onStatusSelected.
                            selectedStatus.value != item
                        }
                        selectChip?.let {
                            // The chip label itself becomes the stored status, and it is written
                            // before the callback so that onStatusSelected reads the new value
                            // from the holder.
                            selectedStatus.value = item
                        //update status value one place to another place
                        onStatusSelected(selectedStatus)}

                    },
                    label = {
                        val labelModifier = Modifier.padding(horizontal = 1.dp)

                        Row(modifier = labelModifier, verticalAlignment = Alignment.CenterVertically) {
                            // The selected status shows the check icon and unselected ones show
                            // the add icon. The text below stays white in both states.
                            val checkImage = if (selectedStatus.value == item)
                                R.drawable.ic_check_icon else R.drawable.ic_add_icon_white
                            Image(
                                painter = painterResource(id = checkImage),
                                contentDescription = "Check icon",
                                modifier = Modifier
                                    .size(14.dp)
                                    .padding(end = 2.dp)

                            )
                            Text(
                                modifier =  Modifier.padding(end = 3.dp),
                                text = item,
                                fontSize = 9.sp,
                                color = Color.White

                            )
                        }
                    },
                    shape = RoundedCornerShape(14.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.Transparent,
                        selectedContainerColor = colorResource(R.color.app_green),
                    ),
                    border = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = selectedStatus.value == item,
                        borderColor = if (selectedStatus.value != item) Color.Gray else Color.Transparent,
                        borderWidth = if (selectedStatus.value == item) 0.dp else 1.dp
                    )
                )
            }

        }
    }
}

/**
 * Shows the two fixed status chips and forwards the holder from ResearchStatusRow's callback. The
 * labels are the exact strings stored as the status, so any code that compares the status must use
 * these same strings.
 */
@Composable
fun StatusChipLayout(selectedStatus: MutableState<String>, onStatusSelected: (MutableState<String>) -> Unit) {
    // Remembered once, so the same two-item list is reused across recompositions.
    val statusList = remember { mutableStateOf(listOf("Open Calls", "Closed Calls")) }
    // Logs the holder each time this function composes.
    CgUtils.showLog("selectedStatus", selectedStatus.toString())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ResearchStatusRow(statusList.value, selectedStatus) { newSelection ->
            onStatusSelected(newSelection)
        }
    }
}

/**
 * Draws Cancel and Done buttons split by a thin vertical line and builds the list that Done
 * reports. The list is computed during composition, so Done sends the selection from the latest
 * recomposition. This function reads selectProductTypeList.value, so a new list in that holder
 * recomposes it and refreshes what Done sends.
 */
@Composable
fun FilterButtonsWithDivider(
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (MutableState<String>, MutableState<CloseCallStatus>,  List<ReasearchCatItem>) -> Unit,
    selectedStatus: MutableState<String>,
    closeCallStatus: MutableState<CloseCallStatus>,
    selectProductTypeList: MutableState<List<ReasearchCatItem>>,
    selectMoreOptionList: List<ReasearchCatItem>
) {

    // A plain alias, so onApplyBtnClick receives the very holder passed in as closeCallStatus.
    val selectCloseCallStatus = closeCallStatus
    CgUtils.showLog("selectMoreOptionselectedStatus", selectedStatus.toString())
    val selectMoreOptionDataAvailFilter = selectProductTypeList.value.filter { it.defaultMap }
    CgUtils.showLog("selectMoreOptionDataAvailFilterFinal", selectMoreOptionDataAvailFilter.toString())
    CgUtils.showLog("selectMoreOptionDataAvailFinal", selectMoreOptionList.toString())

    // Only items whose defaultMap is true are kept from the product type holder, and the
    // more-option list is appended after them unfiltered. For example, holder [X(defaultMap=true),
    // Y(false)] and more options [Z] give [X, Z]. An item present in both lists appears twice.
    val selectDataAvailFilter = selectProductTypeList.value.filter { it.defaultMap }
    val finalDataList = selectDataAvailFilter + selectMoreOptionList
    Row(
        modifier = Modifier
            .fillMaxWidth().padding(bottom = 20.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons have weight 1f, so they split the width left after the 1dp divider and its
        // 5dp padding into equal halves.
        TextButton(
            onClick = onCancelBtnClick,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        ) {
            Text(
                text = "Cancel",
                style = TextStyle(
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(filterButtonTypeface),
                    letterSpacing = 0.11.sp,
                )
            )
        }

        // Divider
        Box(
            modifier = Modifier
                .padding(5.dp)
                .width(1.dp)
                .fillMaxHeight()
                .background(colorResource(id = R.color.research_sort_gray))
        )

        // Done passes the holders themselves, not snapshots of their values, together with the
        // merged list built above, and nothing here closes the sheet.
        TextButton(
            onClick = { onApplyBtnClick(selectedStatus, selectCloseCallStatus, finalDataList) },
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                ,
        ) {
            Text(
                text = "Done",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(filterButtonTypeface),
                    letterSpacing = 0.11.sp,
                )
            )
        }
    }

    // The spacer is emitted next to the Row rather than inside it, so where it lands depends on
    // the layout of the composable that calls this function.
    Spacer(modifier = Modifier.height(6.dp))
}

/**
 * Previews the sheet in dashboard mode with MarketUtils.researchCategoryList as categories, no
 * preselected categories, LAST_15_DAYS as the period and an empty status string that matches no
 * status chip; apply does nothing.
 */
@Preview
@Composable
fun PreviewMyScreen() {

    var isSheetVisible = true
    val allCategory =MarketUtils.researchCategoryList

    ResearchFilterBottomSheet(
        isdashboard = true,
        onDismiss = { isSheetVisible = false },
        allResearchCategory = allCategory,
        selectedCategory = arrayListOf(),
        selectedStatus= remember { mutableStateOf("") },
        selectCloseCallStatus = remember { mutableStateOf(CloseCallStatus.LAST_15_DAYS) },
        onApplyBtnClick = {statusFilterParam, selectCloseCallStatus, selectedMoreOptionData  ->

        })

}

/**
 * Lays the sheet's sections out in one LazyColumn in a fixed order: the status section unless on
 * the dashboard, then product types, categories, more options and the footer buttons. It only
 * wires holders and callbacks into the item builders and reads no selection value itself.
 */
@Composable
fun BottomSheetContent(
    isDashboard: Boolean,
    productTypeDefaultList: List<UIDataItem>,
    researchCategory: List<ReasearchCatItem>,
    selectedResearchCategory: MutableState<List<ReasearchCatItem>>,
    selectedStatus: MutableState<String>,
    selectCloseCallStatus: MutableState<CloseCallStatus>,
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (MutableState<String>, MutableState<CloseCallStatus>,  List<ReasearchCatItem>) -> Unit
) {
    // Starts collapsed and is handed only to the product type section.
    val isExpanded = remember { mutableStateOf(false) }
    // rememberSaveable wraps the caller's holder inside another holder, created on first
    // composition only, so a different holder passed later as selectedStatus does not replace it.
    val selectedStatusState = rememberSaveable { mutableStateOf(selectedStatus) }
    val closeCallStatusState = rememberSaveable { mutableStateOf(selectCloseCallStatus) }
    // Deduplicated by uicat once, on first composition. Later changes to researchCategory do not
    // refresh this list, although researchCategory itself still reaches the category and
    // more-option items as given.
    val uniqueCategoryListState =
        rememberSaveable { mutableStateOf(researchCategory.distinctBy { it.uicat }) }
    // The content lambda is remembered against every input, so the LazyListScope block is rebuilt
    // only when one of these values changes by equality. A caller that passes a new callback
    // instance on each recomposition rebuilds it every time.
    LazyColumn(
        contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 15.dp, end = 15.dp),
        content = remember(
            isDashboard,
            productTypeDefaultList,
            researchCategory,
            selectedResearchCategory,
            selectedStatus,
            selectCloseCallStatus,
            selectedStatusState,
            closeCallStatusState,
            onCancelBtnClick,
            onApplyBtnClick,
            uniqueCategoryListState
        ) {

            // Items are declared in display order. Each builder gets state holders rather than
            // values, so writes into those holders leave the remember keys equal and do not
            // rebuild this block.
            return@remember {
                // The status section is only shown outside the dashboard
                if (!isDashboard) {
                    // The status item receives both the caller's holders and the saveable wrappers
                    // created around them above.
                    item {
                        bottomSheetStatusItem(
                            selectedStatus,
                            selectedStatusState,
                            selectCloseCallStatus,
                            closeCallStatusState)
                    }
                }
                item {
                    // Gets the fixed product type list from MarketUtils and the shared expand
                    // flag.
                    productTypeSectionItem(productTypeDefaultList, isExpanded)
                }
                item {
                    // Receives researchCategory as given, not the deduplicated
                    // uniqueCategoryListState.
                    uniqueCategoryItem(researchCategory)
                }
                item {
                    // Gets the selection holder owned by ResearchFilterBottomSheet, the same
                    // object that the footer receives below.
                    moreOptionItem(
                        researchCategory,
                        selectedResearchCategory
                    )
                }
                item {
                    // The footer gets the deduplicated list holder and the selection holder. The
                    // close-call period arrives wrapped in closeCallStatusState, while the status
                    // arrives as the caller's own holder.
                    footerButtonsItem(
                        onCancelBtnClick,
                        onApplyBtnClick,
                        selectedStatus,
                        uniqueCategoryListState,
                        selectedResearchCategory,
                        closeCallStatusState
                    )
                }
            }
        }
    )
}
