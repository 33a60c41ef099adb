/*
 * Shows a modal bottom sheet of follow-up recommendations for one research entry. The drag-handle
 * slot holds a title row with a close icon and a divider. The body is a lazy list with a summary,
 * one timeline row per alert message and a buy-now footer. The close icon and the footer button
 * both animate the sheet hidden in a remembered coroutine scope, then call the caller's callback
 * once the sheet is no longer visible. Each timeline row measures its own content column and uses
 * that height as the length of its dashed connector line.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.utils.CgUtils
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Suspends until the hide animation of the given sheet state completes, so it can only be called
 * from a coroutine.
 */
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideResearchFollowUpSheet(sheetState: SheetState) {
    sheetState.hide()
}

@Composable
fun FollowUpDataContent(
    data: EntryItem,
    onBuyNowClick: () -> Unit
) {

    // The list is read once and used for the log, the item count and the indexing below, so all
    // three see the same list.
    val alertMessageList = data.alertMessageList
    CgUtils.showLog("alertMessageList", alertMessageList.toString())
    // Both change figures are formatted once here and passed to the summary as ready-made strings.
    val changeValue = formatDouble(data.changeValueState)
    val changePercent = formatDouble(data.changePercentState)

    // Items come in a fixed order: one summary, one row per alert (none when the list is empty),
    // then one footer. With 3 alerts the list holds 5 items.
    LazyColumn(
        contentPadding = PaddingValues(
            start = 15.dp,
            top = 15.dp,
            end = 15.dp,
            bottom = 60.dp
        )
    ) {

        // Summary / Header
        item {
            FollowUpDataSummary(item = data, changeValue = changeValue, changePercent = changePercent)
        }

        // Each alert as a timeline item
        items(alertMessageList.size) { index ->
            val alertItem = alertMessageList[index]
            // The item count comes from the same list, so every index from 0 to size minus 1 stays
            // in range.
            FollowUpAlertItem(alert = alertItem)
        }

        // Footer (Buy Now button, etc.)
        item {
            // The footer gets the callback already wrapped by the sheet, so a click hides the
            // sheet before the purchase action runs.
            FollowUpBuyNowFooter(item = data, onBuyNowClick = onBuyNowClick)
        }
    }
}

@Composable
fun FollowUpHeader(onHideButtonClick: ()-> Unit) {
    // The title sits on the left and the close icon at the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        Box(modifier = Modifier.padding(start = 7.dp)){
            LargeText(text = "Follow-up Recommendations")
        }

        // Takes all leftover width, which pushes the close icon flush against the end padding.
        Spacer(Modifier.weight(1f))

        // Only notifies the caller; hiding and dismissing are handled by the lambda the sheet
        // supplies.
        Box(Modifier.clickable { onHideButtonClick() }){
            Image(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = "Close")
        }

    }
}

/**
 * Every text part is optional and skipped when null. Subtitle and value appear only when a title
 * is present, because they sit inside the title block. isLast drops the connector so the final
 * entry ends at its dot, and lineOffset lengthens the line beyond the measured content height.
 */
@Composable
fun FollowUpTimelineItem(
    circleColor: Color,
    title: String? = null,
    titleSuffix:String?=null,
    subtitle: String? = null,
    valueText: String? = null,
    valueColor: Color = Color.Unspecified,
    chipText: String? = null,
    lastUpdate: String? = null,
    isLast: Boolean = false,
    lineOffset: Dp = 0.dp
) {
    // Height in pixels of the right-hand content column. It is 0 on the first composition and is
    // set after layout, which triggers a recomposition that gives the connector its real length.
    var rowHeightPx by remember { mutableStateOf(0) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left column with timeline circle + line
        Column(
            modifier = Modifier.width(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // size(10.dp) followed by 5.dp top padding leaves a 10 by 5 dp drawing area.
            // drawCircle's default radius is half the smaller side, so the dot is 5.dp across and
            // sits lower, near the first text line.
            Canvas(
                modifier = Modifier
                    .size(10.dp)
                    .padding(
                        top = 5.dp
                    )
            ) {
                drawCircle(color = circleColor)
            }

            if (!isLast) {
                // The line height is the measured content height converted to dp plus lineOffset.
                // For example, 120px at density 3 gives 40.dp, and adding an 8.dp offset makes a
                // 48.dp line.
                Canvas(
                    modifier = Modifier
                        .width(1.dp)
                        .height(with(LocalDensity.current) { rowHeightPx.toDp() } + lineOffset)
                ) {
                    // Draws a vertical stroke down the middle of the 1.dp canvas. The 6f on / 6f
                    // off dash intervals are raw pixels, so the dash length does not scale with
                    // density.
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(size.width / 2f, 0f),
                        end = Offset(size.width / 2f, size.height),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
                    )
                }
            }
        }

        // Right content column; its measured height drives the timeline line length
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coords ->
                    // update height when this content size changes
                    rowHeightPx = coords.size.height
                }
        ) {
            // Title / Subtitle sections
            title?.let {
                // The weighted left column takes the remaining width, so the subtitle and value
                // column keeps its natural width at the end.
                Row(verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.Top) {
                            Row(
                                modifier = Modifier.weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // minLines = 2 reserves two lines even for a short title, so rows
                                // keep a common minimum height. Longer titles are cut off after
                                // three lines.
                                Text(
                                    text = buildAnnotatedString {
                                        // A trailing space separates the title from the smaller
                                        // gray suffix. A null suffix appends nothing, leaving only
                                        // that space.
                                        append("$it ")
                                        withStyle(
                                            style = SpanStyle(
                                                color = Color.Gray,
                                                fontSize = 10.sp,
                                                fontWeight = FontWeight.Normal
                                            )
                                        ) {
                                            append(titleSuffix.orEmpty())
                                        }
                                    },
                                    modifier = Modifier
                                        .padding(start = 0.dp, end = 2.dp),
                                    color = Color.DarkGray,
                                    fontSize = dimenSp(R.dimen.dimen_researchScripName_textSize),
                                    fontWeight = FontWeight.SemiBold,
                                    maxLines = 3,
                                    minLines = 2
                                )
                            }
                        }
                    }

                    Column(horizontalAlignment = Alignment.End) {
                        subtitle?.let {
                            Text(
                                text = it,
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }

                        // An empty value string is skipped just like null, so no blank line is
                        // reserved for it.
                        valueText?.takeIf { it.isNotEmpty() }?.let {
                            Text(
                                text = it,
                                color = valueColor,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }

            // The chip sits outside the title block, so it appears even when the title is null.
            chipText?.let {
                Text(
                    text = it,
                    color = Color.DarkGray,
                    fontSize = dpiBasedTextSizeCategoryChip(),
                    letterSpacing = 0.5.sp
                )
            }

            // The spacer is added only together with the last-update text, so no gap appears when
            // that text is absent.
            lastUpdate?.let {
                Spacer(Modifier.height(2.dp))
                MediumText(
                    text = it,
                    color = Color.Gray,
                    fontSize = dpiBasedTextSizeLastUpdate()
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewCloseCallScreen() {
    var appDialog = true
    // Renders the sheet with a default-constructed EntryItem for the design preview.
    ResearchFollowUpBottomSheet(onDismiss = {
        appDialog = false
    }, data = EntryItem(), buyNowClick = {
        appDialog = false
    })
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResearchFollowUpBottomSheet(
    onDismiss: () -> Unit,
    data: EntryItem,
    buyNowClick: () -> Unit
) {
    val openBottomSheet = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // in one step.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    if(openBottomSheet.value){
        // A swipe down or a tap outside the sheet calls onDismiss directly, while the close icon
        // below first animates the hide.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = bottomSheetState,
            dragHandle = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    FollowUpHeader(
                        onHideButtonClick = {
                            scope.launch {
                                bottomSheetState.hide()
                            }.invokeOnCompletion {
                                // invokeOnCompletion runs once the hide coroutine ends, whether it
                                // finished or was cancelled. The isVisible check fires onDismiss
                                // only if the sheet actually went away.
                                if (!bottomSheetState.isVisible)
                                    onDismiss()
                            }
                        }
                    )

                    // The divider uses the same 15.dp side inset as the header row, so the two
                    // edges line up.
                    Box(modifier = Modifier.padding(start = 15.dp, end = 15.dp)) {
                        Divider(color = colorResource(id = R.color.light_gray))
                    }
                }

            },
        ) {
            FollowUpDataContent(
                data = data,
                onBuyNowClick = {
                    scope.launch {
                        bottomSheetState.hide()
                    }.invokeOnCompletion {
                        // Same hide-then-notify order as the close icon, so the purchase callback
                        // fires after the sheet has left the screen.
                        if (!bottomSheetState.isVisible)
                            buyNowClick()
                    }
                }
            )
        }
    }
}
