/*
 * Renders one research-call card from a single EntryItem, along with the smaller composables the
 * card is built from. ResearchDashboardCardView stacks several sections: a header with call type,
 * name, exchange tag and the update and validity times; a category ribbon with chart and watchlist
 * icons; expected returns and the entry range; the boxes from TargetStopLossSection; and an LTP
 * footer with an invest button. Every user action leaves the card through one onClick callback
 * tagged with a ResearchDashboardAction, so the host decides what each tap does. The only local
 * state is two remembered flags that open the rationale and follow-up bottom sheets. Most display
 * choices come from case-insensitive substring checks on callstatus, calltype and segment.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.utils.CgUtils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

/**
 * Design-time preview that feeds a hand-built EntryItem into the card and prints each action
 * instead of acting on it.
 */
@Preview
@Composable
fun ResearchDashboardCardPreview() {
    // Here both targets and the stop loss are 0.0, so the target row is empty. entryprice2 is 0.0,
    // so only one entry price shows. calltype "Report" is not "buy", so it takes the second
    // colour. callstatus "NSECASH" contains none of "Closed", "Target" or "SL", so the invest
    // button is drawn.
    val item = EntryItem(
        callid = 35288,
        symbol = "BSOFT",
        entryprice1 = 493.7,
        entryprice2 = 0.0,
        targetprice1 = 0.0,
        targetprice2 = 0.0,
        stoplossprice1 = 0.0,
        callsenttime = "2026-03-30 21:00:01",
        segment = "NSECASH",
        LTP = 0.0,
        CP = -11.88,
        calltype = "Report",
        CV = 435.05,
        uiName = "BUY BSOFT @ 493.7 TGT 579",
        callstatus = "NSECASH",
        internalremarks = null,
        isin = "INE836A01035"
    )
    // The handler gets both the action and the item, so one lambda can serve every card in a list.
    ResearchDashboardCardView(
        data = item,
        onClick = { action, item ->
            // Handles click and its action respectively
            when (action) {
                ResearchDashboardAction.CARD_CLICK -> println("Card Clicked for ${item.symbol}")
                ResearchDashboardAction.CHART_CLICK -> println("Chart Opened for ${item.symbol}")
                ResearchDashboardAction.WATCHLIST_CLICK -> println("Added ${item.symbol} to Watchlist")
                ResearchDashboardAction.INVEST_CLICK -> println("Investing in ${item.symbol}")
                ResearchDashboardAction.DOWNLOAD_CLICK -> println("Download in ${item.symbol}")
            }
        }
    )
}

/**
 * Builds the whole card for data, and every tap anywhere on it is reported through onClick.
 * callstatus, calltype, segment, subsegment and uiName are read as plain strings and matched by
 * substring, ignoring case.
 */
@Composable
fun ResearchDashboardCardView(
    data: EntryItem,
    onClick: (ResearchDashboardAction, item: EntryItem) -> Unit
) {
    // Runs on every composition of this card, so it logs again on each recomposition and not only
    // once per item.
    CgUtils.showLog("ResearchDashboardFragment", "LazyRow Card")

    // Plain remember keeps these flags only while this card stays in composition. Each card owns
    // its own pair, and they are not saved across configuration changes.
    var showRationalBottomSheet by remember { mutableStateOf(false) }
    var showFollowUpBottomSheet by remember { mutableStateOf(false) }

    // Width follows the screen: on a 400 dp wide screen the card is 400 × 0.85 = 340 dp.
    val cardWidth = LocalConfiguration.current.screenWidthDp.dp * 0.85f
    val shape = RoundedCornerShape(12.dp)

    // A tap on the card surface reports CARD_CLICK with this item.
    Card(
        modifier = Modifier
            .width(cardWidth)
            .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 2.dp)
            .clickable {
                onClick(ResearchDashboardAction.CARD_CLICK, data)
            },
        shape = shape,
        elevation = 4.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row. The left part takes all free width through weight(1f), so the right-hand
            // time column keeps its natural width and long names wrap instead of pushing it out.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, top = 8.dp, end = 0.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // minLines 2 and maxLines 3 keep the header height steady between short and
                    // long names. Text is built as: coloured, bold calltype; then uiName; then a
                    // small grey exchange tag. Example: calltype "Report" gives "REPORT " in the
                    // non-buy colour. Only calltype equal to "buy" in any case gets the first
                    // colour.
                    Text(
                        text = buildAnnotatedString {
                            // Bold part
                            withStyle(
                                style = SpanStyle(
                                    color = if (data.calltype.equals("buy", true))
                                        Color(0xFF207C54) else
                                        Color(0xFFBE1515),
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // Locale.ROOT makes the uppercasing the same on every device
                                // locale, so letters such as "i" do not change under a Turkish
                                // locale.
                                append(data.calltype.uppercase(Locale.ROOT) + " ")
                            }
                            // uiName is appended without a style, so it uses the Text's own
                            // DarkGray, SemiBold settings.
                            append(data.uiName)

                            // Light grey part
                            withStyle(
                                style = SpanStyle(
                                    color = Color.Gray,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                // The tag is " MCX" when subsegment or segment contains "MC" in
                                // any case, otherwise " NSE". For example, segment "NSECASH" gives
                                // " NSE".
                                append(if (data.subsegment.contains("MC", true) || data.segment.contains("MC", true)) " MCX" else " NSE")
                            }
                        },
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 1.dp, bottom = 0.dp),
                        color = Color.DarkGray,
                        fontSize = dimenSp(R.dimen.dimen_researchScripName_textSize),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 3,
                        minLines = 2
                    )

                    // The info icon and its sheet appear only when internalremarks has text. Null
                    // and an empty string both hide them.
                    if (!data.internalremarks.isNullOrEmpty()) {
                        // Tapping the box only sets the flag. The sheet is composed below on the
                        // following recomposition.
                        Box(
                            modifier = Modifier
                                .height(30.dp)
                                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 11.dp)
                                .clickable { showRationalBottomSheet = true }
                        ) {
                            Image(
                                painter = painterResource(R.drawable.info_icon),
                                contentDescription = "Info Icon",
                                modifier = Modifier
                                    .height(dimensionResource(R.dimen.dimen_researchIconSize18))
                                    .padding(4.dp)
                            )
                        }

                        // The sheet stays in composition while the flag is true. Its onDismiss
                        // clears the flag, which removes it.
                        if (showRationalBottomSheet) {
                            RationalDataBottomSheet(
                                onDismiss = { showRationalBottomSheet = false },
                                rationalDataItem = data.internalremarks,
                                uiName = data.uiName
                            )
                        }

                    }
                }

                // Right-hand column with the "Updated" and "Validity" rows, aligned to the end.
                Column(
                    modifier = Modifier.padding(0.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        modifier = Modifier.padding(0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //Icon Button
                        DynamicComposeIcon(
                            painter = painterResource(R.drawable.ic_clock),
                            size = dimensionResource(R.dimen.dimen_researchIconSize18),
                            paddingStart = 5,
                            paddingTop = 0,
                            paddingEnd = 5,
                            paddingBottom = 5,
                            tint = Color.LightGray
                        )

                        Text(
                            text = "Updated:",
                            color = Color.Gray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                            fontWeight = FontWeight.Normal
                        )
                        // The update time is shown as the text timeAgo returns for callsenttime.
                        Text(
                            text = timeAgo(data.callsenttime),
                            modifier = Modifier
                                .padding(start = 2.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                            color = Color.DarkGray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                        )
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        //Icon Button
                        DynamicComposeIcon(
                            painter = painterResource(R.drawable.ic_clock),
                            size = dimensionResource(R.dimen.dimen_researchIconSize18),
                            paddingStart = 5,
                            paddingTop = 0,
                            paddingEnd = 5,
                            paddingBottom = 5,
                            tint = Color.LightGray
                        )

                        Text(
                            text = "Validity:",
                            color = Color.Gray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                            fontWeight = FontWeight.Normal
                        )
                        // Validity passes callexpiry through the same timeAgo formatter used for
                        // the update time.
                        Text(
                            text = timeAgo(data.callexpiry),
                            modifier = Modifier
                                .padding(start = 2.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                            color = Color.DarkGray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                        )
                    }
                }

            }

            // Divider between the header and the category ribbon row.
            Divider(color = Color(0xFFECE4E4), thickness = 1.dp)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The same uiCategoryName is passed twice, as the shown text and as the key for
                // the ribbon colour.
                RibbonCategoryLabel(
                    data.uiCategoryName,
                    data.uiCategoryName
                )

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The chart and watchlist icons only report their action with this item.
                    // Nothing on the card changes.
                    DynamicComposeIcon(
                        painter = painterResource(R.drawable.ic_chart),
                        paddingStart = 2,
                        paddingTop = 7,
                        onClick = { onClick(ResearchDashboardAction.CHART_CLICK, data) }
                    )

                    DynamicComposeIcon(
                        painter = painterResource(R.drawable.watchlist),
                        paddingStart = 5,
                        paddingTop = 5,
                        onClick = { onClick(ResearchDashboardAction.WATCHLIST_CLICK, data) }
                    )
                }
            }


            // This row puts the expected returns on the left and the entry range on the right,
            // pushed apart by SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, top = 0.dp, end = 7.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ExpectedReturnsSection(data)

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The entry prices are printed with Kotlin's Double toString, so 500 shows as
                    // "500.0".
                    val entry1 = data.entryprice1
                    val entry2 = data.entryprice2

                    Text(
                        text = "Entry Range",
                        color = Color.Gray,
                        fontSize = dimenSp(R.dimen.dimen_research_textSize9)
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "₹ $entry1",
                            color = Color.DarkGray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            fontWeight = FontWeight.SemiBold
                        )
                        // A zero entryprice2 means no second price. With 493.7 and 0.0 only "₹
                        // 493.7" shows. With 493.7 and 500.0 it reads "₹ 493.7" followed by "-
                        // 500.0".
                        if (entry2 != 0.0) {
                            Text(
                                "- $entry2",
                                modifier = Modifier
                                    .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                                color = Color.DarkGray,
                                fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }

            }

            Divider(color = Color(0xFFECE4E4), thickness = 1.dp)

            // A callstatus containing "Closed" in any case draws the whole target and stop-loss
            // row at half opacity.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, end = 7.dp, bottom = 1.dp)
                    .alpha(if (data.callstatus.contains("Closed", true)) 0.5f else 1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trailing lambda is the "More details" handler, and it only opens the
                // follow-up sheet.
                TargetStopLossSection(data) {
                    showFollowUpBottomSheet = true
                }

                if (showFollowUpBottomSheet) {
                    // Arguments are positional: the dismiss lambda, the item, then the invest
                    // lambda.
                    ResearchFollowUpBottomSheet(
                        { showFollowUpBottomSheet = false },
                        data,
                        {
                            // The flag is cleared before INVEST_CLICK is forwarded, so the sheet
                            // leaves composition no matter what the host does with the action.
                            showFollowUpBottomSheet = false
                            onClick(ResearchDashboardAction.INVEST_CLICK, data)
                        }
                    )
                }
            }

            Divider(color = Color(0xFFECE4E4), thickness = 1.dp)

            Row(verticalAlignment = Alignment.CenterVertically) {

                // The LTP block takes the free width, so the Closed label or the invest button
                // keeps its own size at the end of the row.
                Row(modifier = Modifier.weight(1f)) {
                    Column(
                        modifier = Modifier.padding(start = 7.dp, top = 4.dp, end = 7.dp, bottom = 7.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            "LTP",
                            color = Color.Gray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10)
                        )

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The price text is whatever formatDouble returns for ltpState, after
                            // a rupee sign.
                            Text(
                                "₹ ${formatDouble(data.ltpState)}",
                                color = Color.DarkGray,
                                fontSize = dpiBasedTextSizeCategoryChip(),
                                fontWeight = FontWeight.Normal
                            )

                            // The colour check compares the formatted value with zero. A change
                            // that formats to exactly zero counts as non-negative and takes the
                            // first colour.
                            val changePrice = formatDouble(data.changeValueState)

                            Text(
                                "${changePrice.toString()}",
                                modifier = Modifier
                                    .padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                color = if (changePrice >= 0) Color(0xFF207C54) else Color(
                                    0xFFBE1515
                                ),
                                fontSize = dpiBasedTextSizeTag()
                            )

                            // The percentage follows the same rule: a negative formatted value
                            // takes the second colour, and any other value takes the first.
                            val changePercent = formatDouble(data.changePercentState)

                            Text(
                                "($changePercent %)",
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = 5.dp),
                                color = if (changePercent >= 0) Color(
                                    0xFF207C54
                                ) else Color(0xFFBE1515),
                                fontSize = dpiBasedTextSizeTag()
                            )
                        }

                    }
                }

                // A closed call shows a bold "Closed" label instead of the invest button, whatever
                // its target or stop-loss status.
                if (data.callstatus.contains("Closed", true)) {
                    Box(
                        modifier = Modifier
                            .padding(start = 5.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        MediumText("Closed", color = Color.Red, fontSize = dimenSp(R.dimen.dimen_research_textSize10), bold = true)
                    }

                } else {

                    // Each check is a substring match ignoring case. So any status with the
                    // letters "SL" in a row, such as "Trail SL", sets hasSL.
                    val hasTarget1 = data.callstatus.contains("Target 1", true)
                    val hasTarget2 = data.callstatus.contains("Target 2", true)
                    val hasSL = data.callstatus.contains("StopLoss 1", true)
                            || data.callstatus.contains("SL", true)
                    // A call with no second target (targetprice2 0.0) counts as finished once
                    // Target 1 appears in the status.
                    val isTarget1Only = hasTarget1 && data.targetprice2 == 0.0
                    val isTarget2Achieved = hasTarget2


                    // The button shows only when no SL status, no Target 2 status and no
                    // single-target Target 1 status apply. Example: "Target 1 hit" with
                    // targetprice2 0.0 makes isTarget1Only true, so the button is hidden. The same
                    // status with targetprice2 579.0 leaves every check false, so it shows.
                    if (!(hasTarget1 && data.targetprice2 != 0.0 && isTarget2Achieved) && !hasSL && !isTarget2Achieved && !isTarget1Only) {

                        // This button reports INVEST_CLICK straight away, without going through
                        // the follow-up sheet.
                        Button(
                            onClick = {
                                onClick(ResearchDashboardAction.INVEST_CLICK, data)
                            },
                            modifier = Modifier
                                .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                                .height(35.dp),
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 0.dp,
                                bottomEnd = 8.dp,
                                bottomStart = 0.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFF207C54)
                            ),
                            content = {
                                InvestButtonContent(item = data)
                            }
                        )
                    }

                }
            }
        }

    }
}


/**
 * Draws a tab-shaped label. Its background colour comes from
 * ComposeUtil.getCategoryColors(jamoonName), and uiName is the text shown on it.
 */
@Composable
fun RibbonCategoryLabel(uiName: String, jamoonName: String) {
    val baseColor = ComposeUtil.getCategoryColors(jamoonName)

    Box(
        modifier = Modifier
            .clip(GenericShape { size, _ ->
                moveTo(0f, 0f)
                // The path slants the right edge inward. For a 100 × 20 px box the corners are
                // (0,0), (100,0), (90,20) and (0,20), so the bottom edge is 10% shorter than the
                // top.
                lineTo(size.width, 0f)
                lineTo(size.width * 0.9f, size.height)
                lineTo(0f, size.height)
                close()
            })
            .background(baseColor)
    ) {
        // The larger end padding keeps the text clear of the slanted edge.
        Text(
            text = uiName,
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 14.dp, bottom = 4.dp),
            color = Color.DarkGray,
            fontSize = dimenSp(R.dimen.dimen_research_textSize9),
            fontWeight = FontWeight.SemiBold,
        )
    }
}


/**
 * Shows the tinted ribbon image and text only when isToday returns true for dateString. Otherwise
 * a 25 dp spacer keeps the same height, so both cases take the same vertical space.
 */
@Composable
fun RibbonWithText(dateString: String, text: String) {
    val isToday = isToday(dateString)

    if (isToday) {
        // The Box is fixed at 25 dp high to match the Spacer in the other branch.
        Box(
            modifier = Modifier
                .height(25.dp)
        ) {
            // Custom background image
            Image(
                painter = painterResource(R.drawable.ic_latest_ribbon),
                contentDescription = null,
                modifier = Modifier
                    .width(80.dp)
                    .height(25.dp)
                    .align(Alignment.CenterEnd)
                    .padding(start = 25.dp),
                colorFilter = ColorFilter.tint(Color(0xFFF8BF6B))
            )

            // The text is centred in the box but shifted right by 27 dp, so it sits over the
            // image, which starts after its own 25 dp padding.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 27.dp, bottom = 2.dp),
                color = Color.DarkGray,
                fontSize = dimenSp(R.dimen.dimen_research_textSize10)
            )
        }
    } else {
        // Spacer if not today
        Spacer(Modifier.height(25.dp))
    }
}


/**
 * Draws one bordered price box with a title row and a bold value, plus an optional tab label on
 * its top edge. A non-null width fixes the column width; null fills whatever width the caller's
 * modifier leaves. checked puts an icon tinted with valueColor before the title.
 */
@Composable
fun TargetBoxComposable(
    title: String,
    titleColor: Color,
    value: String,
    valueColor: Color,
    shape: RoundedCornerShape,
    width: Dp? = null,
    showLabel: Boolean = false,
    label: String = "",
    labelColor: Color = Color.White,
    labelBackground: Color = Color(0xFF207C54),
    checked: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, such as weight(1f) from a parent Row, is applied to this outer Box,
    // so the parent decides its size.
    Box(
        modifier = modifier
            .background(Color.White)
            .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp)
    ) {
        // The column starts 10 dp below the Box top, leaving room for the label drawn at
        // TopCenter. The border is added after the width and background, so it outlines the sized
        // column using the given shape.
        Column(
            modifier = Modifier
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                .then(
                    if (width != null) Modifier.width(width) else Modifier.fillMaxWidth()
                )
                .background(Color.White)
                .border(1.dp, Color(0xFFECECEC), shape),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Row(
                horizontalArrangement = Arrangement.Center, // Centers the items horizontally
                verticalAlignment = Alignment.CenterVertically // Aligns items vertically in the center
            ) {
                // Simulate a "checked" state with an icon (example: check mark when checked is true)
                if (checked) {
                    // The icon's size reuses a text-size dimension through dimensionResource, so
                    // it scales with that dimension.
                    DynamicComposeIcon(
                        painter = painterResource(R.drawable.check_button_off),
                        size = dimensionResource(R.dimen.dimen_researchScripName_textSize),
                        paddingStart = 0,
                        paddingTop = 0,
                        paddingEnd = 2,
                        paddingBottom = 0,
                        tint = valueColor
                    )
                }

                // Top padding of 5 dp on the title keeps it below the label tab when one is shown.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 5.dp),
                    color = titleColor,
                    fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                    fontWeight = FontWeight.Medium
                )
            }

            Text(
                text = value,
                modifier = Modifier.padding(bottom = 4.dp),
                color = valueColor,
                fontSize = dimenSp(R.dimen.dimen_researchValue_textSize),
                fontWeight = FontWeight.Bold
            )
        }



        // The label Box is declared after the Column inside the same Box, so it is drawn on top of
        // the column's top border.
        if (showLabel) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                    .background(labelBackground)
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            ) {

                Text(
                    text = label,
                    color = labelColor,
                    fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            }


        }
    }
}


/**
 * Lays out one row of target and stop-loss boxes for data, followed by an alert strip or a spacer
 * of fixed height. A price of 0.0 means that level is absent. Achieved and triggered states come
 * from substrings of callstatus, ignoring case.
 */
@Composable
fun TargetStopLossSection(
    data: EntryItem,
    onClickMoreDetails: () -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Which boxes appear depends on which prices are non-zero. Example: targetprice1 579,
        // stoplossprice1 450 and targetprice2 0 give a "Target" box and a "Stop Loss" box, each
        // with weight 1, so each takes half the row. If all three prices are 0.0 the row is empty.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // hasTarget1 looks only for "Target 1". isTarget1Achieved also accepts "Target 2", so
            // a status naming the second target also marks the first as achieved.
            val hasTarget1 =
                data.callstatus.contains("Target 1", ignoreCase = true)

            val isTarget1Achieved =
                data.callstatus.contains("Target 1", ignoreCase = true) ||
                        data.callstatus.contains("Target 2", ignoreCase = true)

            val isTarget2Achieved =
                data.callstatus.contains("Target 2", ignoreCase = true)

            // The stop loss counts as triggered for any status containing "Trail SL", "StopLoss 1"
            // or just "SL", ignoring case.
            val isStoplossTriggered =
                data.callstatus.contains("Trail SL", ignoreCase = true) ||
                        data.callstatus.contains("StopLoss 1", ignoreCase = true) ||
                        data.callstatus.contains("SL", ignoreCase = true)

            // Target 1 scenarios
            if (data.targetprice1 != 0.0 && data.stoplossprice1 != 0.0) {
                // Both Target & Stoploss available

                TargetBoxComposable(
                    title = if (data.targetprice2 == 0.0) "Target" else "Target 01",
                    titleColor = if (isTarget1Achieved) Color(0xFF207C54) else Color(0xFF8B8B8B),
                    value = "₹ ${data.targetprice1}",
                    valueColor = Color(0xFF207C54),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    showLabel = isTarget1Achieved,
                    label = "Achieved",
                    labelColor = Color.White,
                    labelBackground = Color(0xFF207C54),
                    checked = isTarget1Achieved,
                    modifier = Modifier.weight(1f)
                )

            }

            // Without a stop loss, the single target box gets a fixed 150 dp width and both top
            // corners rounded, since nothing sits beside it. It uses hasTarget1, so a "Target 2"
            // status alone does not mark this box achieved.
            if (data.targetprice1 != 0.0 && data.stoplossprice1 == 0.0) {
                TargetBoxComposable(
                    title = if (data.targetprice2 == 0.0) "Target" else "Target 01",
                    titleColor = if (hasTarget1) Color(0xFF207C54) else Color(0xFF8B8B8B),
                    value = "₹ ${data.targetprice1}",
                    valueColor = Color(0xFF207C54),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    width = 150.dp,
                    showLabel = hasTarget1,
                    label = "Achieved",
                    labelColor = Color.White,
                    labelBackground = Color(0xFF207C54),
                    checked = hasTarget1
                )
            }

            // Target 2 scenario
            if (data.targetprice2 != 0.0) {
                // Middle box with square top corners, since it sits between the first target box
                // and the stop-loss box.
                TargetBoxComposable(
                    title = "Target 02",
                    titleColor = if (isTarget2Achieved) Color(0xFF207C54) else Color(0xFF8B8B8B),
                    value = "₹ ${data.targetprice2}",
                    valueColor = Color(0xFF207C54),
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp),
                    showLabel = isTarget2Achieved,
                    label = "Achieved",
                    labelColor = Color.White,
                    labelBackground = Color(0xFF207C54),
                    checked = isTarget2Achieved,
                    modifier = Modifier.weight(1f)
                )
            }

            // Stoploss scenario
            if (data.stoplossprice1 != 0.0) {
                // End box with only its top-end corner rounded, the mirror of the first target
                // box's rounded top-start corner.
                TargetBoxComposable(
                    title = "Stop Loss",
                    titleColor = Color(0xFF8B8B8B),
                    value = "₹ ${data.stoplossprice1}",
                    valueColor = Color(0xFFBE1515),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 8.dp
                    ),
                    showLabel = isStoplossTriggered,
                    label = "Triggered",
                    labelColor = Color.White,
                    labelBackground = Color(0xFFBE1515),
                    checked = isStoplossTriggered,
                    modifier = Modifier.weight(1f)
                )
            }

        }


        // The strip appears only for a non-empty alertMessageState. Otherwise a 24 dp spacer takes
        // its place.
        if (data.alertMessageState.isNotEmpty()) {


            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFDF5E6))
                    .padding(horizontal = 5.dp, vertical = 4.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 0.7 and 0.25 split the free width, so "More details" gets about a
                    // quarter. Inside, "Update: " is measured first and the message gets the rest,
                    // cut to one line with an ellipsis.
                    Row(modifier = Modifier.weight(0.7f)) {
                        Text(
                            "Update: ",
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = data.alertMessageState,
                            modifier = Modifier.weight(0.75f),
                            color = Color.DarkGray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    Box(
                        modifier = Modifier.weight(0.25f),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "More details",
                            modifier = Modifier.clickable {
                                // The "More details" link is the only way this section calls
                                // onClickMoreDetails. The card uses it to open the follow-up
                                // sheet.
                                onClickMoreDetails()
                            },
                            color = Color(0xFF207C54),
                            fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                            maxLines = 1
                        )
                    }
                }
            }

        } else {
            // The spacer keeps cards with and without an alert close in height.
            Spacer(Modifier.height(24.dp))
        }



    }
}
