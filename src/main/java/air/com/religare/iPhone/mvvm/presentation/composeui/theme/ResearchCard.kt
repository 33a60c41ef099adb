/*
 * Draws one research-call card in Jetpack Compose from an EntryItem and reports taps through a
 * single callback that receives a ResearchDashboardAction and the same item. ResearchCardView
 * builds the card from top to bottom. It shows a header with the call type and name, then category
 * and exchange tags with the sent and validity times, then expected returns with the live price,
 * then the entry range beside the target and stop-loss boxes, and finally an optional follow-up
 * alert strip. Case-insensitive substrings of callstatus, together with targetprice2, decide
 * whether an advisory call still counts as active, and that result sets row opacity and whether a
 * buy or sell button appears. TargetStopDetailsLossSection picks which price boxes to show and
 * draws each one with TargetBoxDetailsComposable. Two remembered flags open and close the
 * rationale and follow-up bottom sheets.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Preview entry point. It renders the card with fixed sample data and advisory mode on, using a
 * handler that only prints which action fired.
 */
@Preview
@Composable
fun ResearchCardPreview() {
    // EntryItem is built positionally, so each literal binds by argument order alone. The state
    // list near the end is wrapped in remember so the same list instance survives recomposition of
    // the preview.
    val dummy = EntryItem(
        35288,
        "",
        "BSOFT",
        "2026-03-30",
        493.7,
        0.0,
        0.0,
        0.0,
        0.0,
        "",
        "2026-03-30 21:00:01",
        "Open",
        "NSECASH",
        0.0,
        -11.88,
        null,
        515.75,
        0.0,
        0.0,
        "",
        "100.00",
        "NSECASH",
        "2025-03-04 16:49:08",
        "",
        "",
        "17.28",
        "Report",
        "EQ",
        "research.analyst1",
        435.05,
        null,
        0.0,
        "buy",
        8301,
        "BUY BSOFT @ 493.7 TGT 579",
        null,
        6994,
        0.0,
        "NSECASH",
        0,
        null,
        579.0,
        580.0,
        0.0,
        null,
        null,
        395,
        "High Conviction Idea",
        "",
        null,
        null,
        "TATA FUT 21 MARCH 2025",
        "",
        "",
        remember { mutableStateListOf() },
        "INE836A01035"
    )
    // Matches the callback type ResearchCardView expects. Each branch prints the symbol of the
    // item passed back, so the preview log shows which tap reached the handler.
    val onClick = { action: ResearchDashboardAction, i: EntryItem ->
        when (action) {
            ResearchDashboardAction.CHART_CLICK -> println("Chart Opened for ${i.symbol}")
            ResearchDashboardAction.WATCHLIST_CLICK -> println("Added ${i.symbol} to Watchlist")
            ResearchDashboardAction.INVEST_CLICK -> println("Investing in ${i.symbol}")
            ResearchDashboardAction.DOWNLOAD_CLICK -> println("Download in ${i.symbol}")
            ResearchDashboardAction.CARD_CLICK -> println("Card Clicked for ${i.symbol}")
        }
    }
    // With isAdvisory true and a sample status of plain Open, the preview shows full opacity and
    // the trade button.
    ResearchCardView(
        data = dummy,
        onClick = onClick,
        isAdvisory = true
    )
}

/**
 * Card for one call. data supplies every displayed value. onClick is invoked with CARD_CLICK,
 * CHART_CLICK, WATCHLIST_CLICK or INVEST_CLICK, always paired with this same data. isAdvisory
 * gates the trade button and the full-opacity rows, and on non-advisory cards it allows a Partial
 * Exit status tag instead.
 */
@Composable
fun ResearchCardView(
    data: EntryItem,
    onClick: (ResearchDashboardAction, EntryItem) -> Unit,
    isAdvisory: Boolean
) {
    // These flags live in remember, so they persist across recompositions of this card but reset
    // if the card leaves composition. Each sheet is composed only while its flag is true, and its
    // dismiss lambda sets the flag back to false.
    var showRationalDataSheet by remember { mutableStateOf(false) }
    var showFollowUpSheet by remember { mutableStateOf(false) }
    // Case-insensitive, so buy, BUY and Buy all count as a buy. Any other call type, including an
    // empty one, takes the sell colors and the SELL NOW label.
    val isBuy = data.calltype.equals("buy", ignoreCase = true)
    // Read once and reused by every status check below. All checks are case-insensitive substring
    // matches, so a status such as Target 1 Achieved matches the Target 1 test.
    val callStatus = data.callstatus

    Box(
        modifier = Modifier
            .background(Color.White)
            .border(1.dp, Color(0xFFE6E4E4))
            .drawBehind {
                // The strip width scales with screen density, but the inset below is raw pixels,
                // not dp. For a card 300 px tall the strip runs from y = 15 to y = 285, a height
                // of 270 px.
                val stripWidth = 5.dp.toPx()
                val verticalInset = 15f

                // Drawn in drawBehind, so the strip lies under the card content. Its color follows
                // isBuy, like the trade button's background.
                drawRect(
                    color = if (isBuy) Color(0xFF207C54) else Color(0xFFA04E4E),
                    topLeft = Offset(0f, verticalInset),
                    size = Size(stripWidth, size.height - verticalInset * 2)
                )
            }
            .clickable {
                // Whole-card tap. The icons, the info icon and the alert strip carry their own
                // clickable modifiers, so taps on them are handled there and do not fall through
                // to this one.
                onClick(
                    ResearchDashboardAction.CARD_CLICK,
                    data
                )
            }
    ) {
        Column(
            modifier = Modifier
                .padding(start = 10.dp, end = 12.dp, top = 8.dp, bottom = 0.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row. The left block takes all leftover width through weight(1f), which keeps
            // the chart and watchlist icons at their natural size on the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Applies only to the call-type prefix. The name that follows keeps the Text's
                    // DarkGray color.
                    var indicatorColor =
                        if (isBuy) Color(0xFF207C54) else Color(0xFFBE3130)
                    // Produces, for example, BUY followed by a space in the styled span, then
                    // uiName in the default style. Only the prefix is colored and semibold.
                    val text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = indicatorColor, fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            append(data.calltype.uppercase() + " ")
                        }
                        append(data.uiName)
                    }
                    // With fill = false a short name takes only the width it needs, so the info
                    // icon sits right after the text instead of at the far end. A long name wraps
                    // to at most two lines.
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(start = 4.dp, end = 1.dp),
                        text = text,
                        fontSize = dimenSp(R.dimen.dimen_researchScripName_textSize),
                        color = Color.DarkGray,
                        fontWeight = FontWeight.W500,
                        maxLines = 2,
                    )
                    // The info icon and its rationale sheet appear only when internalremarks is
                    // neither null nor empty.
                    if (data.internalremarks.isNullOrEmpty().not()) {
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .clickable(onClick = {
                                    showRationalDataSheet = true
                                })
                        ) {
                            Image(
                                modifier = Modifier
                                    .height(17.dp)
                                    .padding(start = 0.dp, top = 4.dp, end = 5.dp, bottom = 1.dp),
                                painter = painterResource(id = R.drawable.info_icon),
                                contentDescription = "Info Icon"
                            )
                        }
                        // The sheet is composed inside this branch, so it can open only while
                        // remarks exist. It receives the remarks and the display name, and
                        // dismissing it clears the flag.
                        if (showRationalDataSheet) {
                            RationalDataBottomSheet(
                                onDismiss = { showRationalDataSheet = false },
                                data.internalremarks,
                                data.uiName
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    val chartIcon = painterResource(id = R.drawable.ic_chart)
                    // The padding is passed as plain integers. The click lambda forwards
                    // CHART_CLICK with this card's item, just as the watchlist icon below forwards
                    // WATCHLIST_CLICK.
                    DynamicComposeIcon(
                        painter = chartIcon,
                        paddingStart = 2,
                        paddingTop = 7,
                        onClick = { onClick(ResearchDashboardAction.CHART_CLICK, data) }
                    )
                    val watchlistIcon = painterResource(id = R.drawable.watchlist)
                    DynamicComposeIcon(painter = watchlistIcon,
                        paddingStart = 7,
                        paddingTop = 0,
                        paddingEnd = 5,
                        paddingBottom = 5,
                        onClick = { onClick(ResearchDashboardAction.WATCHLIST_CLICK, data) }
                    )
                }
            }
            // Tag and time row. It is drawn at full opacity only for an active advisory call. That
            // means isAdvisory is true and the status contains none of Closed, Target 2, StopLoss
            // 1 or SL. It also must not contain Target 1 while targetprice2 is 0.0. For example, a
            // Target 1 status with targetprice2 = 130.0 stays at 1f, but with targetprice2 = 0.0
            // it drops to 0.5f. Non-advisory cards always get 0.5f.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(
                        if (isAdvisory && !callStatus.contains("Closed", true) && !(callStatus.contains(
                                "Target 1", true
                            ) && data.targetprice2 == 0.0) && !callStatus.contains(
                                "Target 2", true
                            ) && !callStatus.contains("StopLoss 1", true) && !callStatus.contains(
                                "SL", true
                            )
                        ) 1f else 0.5f
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 1.dp, end = 0.dp, top = 2.dp, bottom = 0.dp)
                ) {
                    // The same color is used for the border and the fill, so the chip reads as one
                    // solid block. The color is looked up from the category name.
                    val categoryColor = ComposeUtil.getCategoryColors(data.uiCategoryName)
                    SmallText(
                        text = data.uiCategoryName.uppercase(),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .border(
                                width = 1.dp,
                                color = categoryColor,
                                shape = RoundedCornerShape(25)
                            )
                            .background(
                                color = categoryColor,
                                shape = RoundedCornerShape(25)
                            )
                            .padding(horizontal = 2.dp, vertical = 3.dp),
                        color = Color.DarkGray,
                        fontSize = dpiBasedTextSizeTag()
                    )
                    // Any subsegment containing MC, in any case, shows MCX. Every other value,
                    // including the preview's NSECASH, shows NSE.
                    SmallText(
                        text = if (data.subsegment.contains(
                                "MC", true
                            )
                        ) "MCX" else "NSE",
                        modifier = Modifier
                            .padding(end = 3.dp)
                            .border(
                                width = 1.dp, Color.LightGray, RoundedCornerShape(25)
                            )
                            .background(
                                color = Color.LightGray, shape = RoundedCornerShape(25)
                            )
                            .padding(horizontal = 4.dp, vertical = 3.dp),
                        color = Color.DarkGray,
                        fontSize = dpiBasedTextSizeTag()
                    )
                    // Only non-advisory cards show this tag, and only when the status mentions
                    // Partial Exit. Its background takes the buy-side color when the status also
                    // contains Open and the sell-side color otherwise.
                    if (isAdvisory.not() && callStatus.contains("Partial Exit", true)) {
                        SmallText(
                            text = callStatus.uppercase(),
                            modifier = Modifier
                                .background(
                                    color = if (callStatus.contains(
                                            "Open", true
                                        )
                                    ) Color(0xFF207C54) else Color(0xFFA04E4E),
                                    shape = RoundedCornerShape(25)
                                )
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = dpiBasedTextSizeTag()
                        )
                    }
                }
                // Right-aligned column with the sent time and the expiry. Both values are passed
                // through timeAgo before display.
                Column(
                    modifier = Modifier.padding(0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        modifier = Modifier
                            .padding(0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Updated:", color = Color.Gray, fontWeight = FontWeight.Normal,
                            fontSize =
                                dimenSp(
                                    R.dimen.dimen_research_textSize,
                                )
                        )

                        Text(
                            timeAgo(data.callsenttime),
                            modifier = Modifier.padding(start = 2.dp),
                            fontSize = dimenSp(
                                R.dimen.dimen_research_textSize9,
                            ),
                            color = Color.DarkGray,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Validity:",
                            color = Color(0xFF207C54),
                            fontWeight = FontWeight.Normal,
                            fontSize = dimenSp(
                                R.dimen.dimen_research_textSize9,
                            )
                        )

                        // The expiry is formatted by the same timeAgo helper as the sent time. The
                        // label and the value share the validity color.
                        Text(
                            timeAgo(data.callexpiry),
                            modifier = Modifier.padding(start = 2.dp),
                            color = Color(0xFF207C54),
                            fontSize = dimenSp(
                                R.dimen.dimen_research_textSize9,
                            )
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Returns and price row. Its alpha repeats the active-call condition of the tag row,
            // so the two rows dim together.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                    .alpha(
                        if (isAdvisory && !callStatus.contains("Closed", true) && !(callStatus.contains(
                                "Target 1", true
                            ) && data.targetprice2 == 0.0) && !callStatus.contains(
                                "Target 2", true
                            ) && !callStatus.contains("StopLoss 1", true) && !callStatus.contains(
                                "SL", true
                            )
                        ) 1f else 0.5f
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // ExpectedReturnsSection draws the expected returns from the whole item.
                    ExpectedReturnsSection(data)
                }
                Column(
                    modifier = Modifier
                        .padding(start = 7.dp, top = 0.dp, end = 7.dp, bottom = 4.dp)
                ) {
                    Text(
                        text = "LTP",
                        fontSize = dimenSp(
                            R.dimen.dimen_research_textSize10,
                        ),
                        color = Color.Gray
                    )
                    // Live price, absolute change and percent change share one row. Each change
                    // value picks its color from its own sign.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "₹ " + formatDouble(data.ltpState),
                            fontWeight = FontWeight.Normal,
                            fontSize = dpiBasedTextSizeCategoryChip(),
                            color = Color.DarkGray
                        )
                        // formatDouble's result is compared with 0.0 below, so it is a number, not
                        // text. A change of exactly zero counts as non-negative and gets the gain
                        // color.
                        val changeValue = formatDouble(data.changeValueState)
                        Text(
                            modifier = Modifier.padding(start = 5.dp),
                            text = "$changeValue",
                            fontSize = dpiBasedTextSizeTag(),
                            color = if (changeValue >= 0.0) Color(0xFF207C54) else Color(
                                0xFFBE1515
                            ),
                        )
                        // Uses the same sign-based color rule as the absolute change. It is shown
                        // wrapped in parentheses with a trailing percent sign.
                        val changePercent = formatDouble(data.changePercentState)
                        Text(
                            modifier = Modifier.padding(end = 5.dp),
                            text = "($changePercent %)",
                            fontSize = dpiBasedTextSizeTag(),
                            color = if (changePercent >= 0.0) Color(0xFF207C54) else Color(
                                0xFFBE1515
                            )
                        )
                    }
                }
                // Three-way choice for the right edge of this row. Closed advisory calls get a
                // Closed label and active advisory calls get a trade button. Everything else gets
                // an empty 30 dp spacer, which matches the button height so the row keeps the same
                // height.
                if (isAdvisory && callStatus.contains("Closed", true)) {
                    Box(
                        modifier = Modifier
                            .padding(start = 5.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    ) {
                        MediumText(
                            "Closed",
                            color = Color.Red,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            bold = true
                        )
                    }
                } else if (isAdvisory && !(callStatus.contains(
                        "Target 1", true
                    ) && data.targetprice2 == 0.0) && !callStatus.contains(
                        "Target 2", true
                    ) && !callStatus.contains("StopLoss 1", true) && !callStatus.contains(
                        "SL", true
                    ) && !callStatus.contains("Closed", true)
                ) {
                    // Fires INVEST_CLICK with the item. The label reads BUY NOW or SELL NOW
                    // according to isBuy, and the background uses the same buy or sell color as
                    // the side strip.
                    TextButton(
                        onClick = { onClick(ResearchDashboardAction.INVEST_CLICK, data) },
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(30.dp)
                            .background(
                                if (isBuy) Color(0xFF207C54) else Color(0xFFA04E4E),
                                RoundedCornerShape(6.dp)
                            )
                            .clip(RoundedCornerShape(15.dp)),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = (if (isBuy) "Buy Now" else "Sell Now").uppercase(),
                            color = Color.White,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Entry and targets row. The row dims to 0.5f whenever the status contains Closed,
            // advisory or not. The entry column inside it applies the active-call alpha on top of
            // that. Nested alpha layers multiply, so a closed advisory call shows the entry range
            // at 0.25.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp)
                    .alpha(if (callStatus.contains("Closed", true)) 0.5f else 1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .alpha(
                            if (isAdvisory && !callStatus.contains("Closed", true) && !(callStatus.contains(
                                    "Target 1", true
                                ) && data.targetprice2 == 0.0) && !callStatus.contains(
                                    "Target 2", true
                                ) && !callStatus.contains("StopLoss 1", true) && !callStatus.contains(
                                    "SL", true
                                )
                            ) 1f else 0.5f
                        )
                ) {
                    Text(
                        text = "Entry Range",
                        fontSize = 10.sp,
                        color = Color.Gray
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The price is concatenated from its Double text. So 493.7 shows as ₹
                        // 493.7, and a whole value such as 580.0 keeps its trailing .0.
                        Text(
                            text = "₹ " + data.entryprice1,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            fontWeight = FontWeight.SemiBold,
                            color = Color.DarkGray
                        )
                        // A nonzero second entry price turns the single price into a range. 0.0
                        // means no upper bound, and then only the first price is shown.
                        if (data.entryprice2 != 0.0) {
                            Text(
                                modifier = Modifier.padding(start = 5.dp, top = 0.dp, end = 5.dp),
                                text = "- " + data.entryprice2,
                                fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                                color = Color.DarkGray,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                // The target and stop-loss boxes fill the rest of this row. They draw their own
                // achieved or triggered badges.
                TargetStopDetailsLossSection(data)
            }
            // The alert strip appears only when alertMessageState has text. The orange badge
            // counts alertMessageList entries, so the shown number and the shown message come from
            // two separate fields.
            if (data.alertMessageState.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                // A tap anywhere on the strip opens the follow-up sheet through showFollowUpSheet.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFFEF8E6), RoundedCornerShape(12.dp))
                        .border(1.dp, Color(0xFFECECEC), RoundedCornerShape(12.dp))
                        .clickable { showFollowUpSheet = true }
                        .padding(horizontal = 12.dp, vertical = 5.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .background(Color(0xFFE79021), RoundedCornerShape(20.dp))
                                .padding(horizontal = 10.dp, vertical = 2.dp)
                        ) {
                            Text(
                                text = data.alertMessageList.size.toString(),
                                color = Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Spacer(modifier = Modifier.width(6.dp))
                        SmallText(
                            text = "Update:",
                            color = Color.DarkGray,
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            bold = true
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // weight(0.75f) lets the message share the leftover width and cut to a
                        // single line, which keeps the arrow icon visible at the end.
                        SmallText(
                            text = data.alertMessageState,
                            modifier = Modifier.weight(0.75f),
                            fontSize = dimenSp(R.dimen.dimen_research_textSize10),
                            maxLines = 1
                        )
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowRight,
                            contentDescription = "Arrow",
                            tint = Color.Gray
                        )
                        // The sheet receives a dismiss lambda, the item and an invest lambda. The
                        // invest lambda hides the sheet first and then sends INVEST_CLICK, so the
                        // sheet is already closing when the caller handles the action.
                        if (showFollowUpSheet) {
                            ResearchFollowUpBottomSheet(
                                { showFollowUpSheet = false },
                                data,
                                {
                                    showFollowUpSheet = false
                                    onClick(ResearchDashboardAction.INVEST_CLICK, data)
                                }
                            )
                        }
                    }
                }
                // Both branches end with the same 8 dp bottom gap. The alert branch also adds a 12
                // dp gap above the strip.
                Spacer(modifier = Modifier.height(8.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * One price box with a title, a value and an optional badge on its top edge. A given width makes
 * the box exactly that wide; otherwise it fills the width its modifier allows. isSelected adds a
 * check icon before the title, and isAchived adds the badge showing achievedText, with null shown
 * as empty. shape and borderColor set the outline, so callers can join boxes side by side by
 * rounding only their outer corners.
 */
@Composable
fun TargetBoxDetailsComposable(
    title: String,
    titleColor: Color,
    value: String,
    valueColor: Color,
    shape: RoundedCornerShape,
    width: Dp? = null,
    isAchived: Boolean = false,
    isSelected: Boolean = false,
    achievedText: String? = "",
    achievedTextColor: Color = Color.White,
    achievedBackground: Color = Color(0xFF207C54),
    borderColor: Color = Color(0xFFECECEC),
    modifier: Modifier = Modifier
) {
    val widthModifier = if (width != null) {
        Modifier.width(width)
    } else {
        Modifier.fillMaxWidth()
    }

    Box(
        modifier = modifier
            .background(Color.White)
    ) {
        // The 15 dp top padding comes before the border in the modifier chain, so the outline
        // starts below a blank band. The badge, aligned TopCenter in the outer Box, is drawn over
        // that band.
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp, end = 0.dp, top = 15.dp, bottom = 0.dp
                )
                .then(widthModifier)
                .background(Color.White)
                .border(
                    width = 1.dp, color = borderColor, shape = shape
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                if (isSelected) {
                    // The icon size comes from a dimension resource that is also used as a text
                    // size. The icon is tinted with valueColor so the check matches the price
                    // color.
                    val checkIcon = painterResource(id = R.drawable.check_button_off)

                    DynamicComposeIcon(
                        painter = checkIcon, size = dimensionResource(R.dimen.dimen_researchScripName_textSize),
                        paddingStart = 0,
                        paddingTop = 0,
                        paddingEnd = 2,
                        paddingBottom = 0,
                        tint = valueColor
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                    color = titleColor,
                    fontWeight = FontWeight.Medium,
                    fontSize = dimenSp(
                        R.dimen.dimen_research_textSize9,
                    )
                )
            }
            Text(
                text = value,
                modifier = Modifier.padding(bottom = 5.dp),
                color = valueColor,
                fontSize = dimenSp(R.dimen.dimen_researchValue_textSize),
                fontWeight = FontWeight.Bold
            )
        }
        // Declared after the Column, so the badge is drawn on top of it within the Box.
        if (isAchived) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .background(achievedBackground)
                    .padding(horizontal = 10.dp, vertical = 2.dp)
            ) {
                Text(
                    text = achievedText.orEmpty(),
                    color = achievedTextColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimenSp(
                        R.dimen.dimen_research_textSize9,
                    )
                )
            }
        }
    }
}

/**
 * Chooses which price boxes to show, treating a price of 0.0 as an absent level. The row can hold
 * a target 1 box in one of two forms, an optional target 2 box and a stop-loss box, all
 * right-aligned. For example, target1 = 120.0, target2 = 130.0 and stop loss 90.0 give three
 * weighted boxes: Target 01 rounded on the left, Target 02 square, and Stop Loss rounded on the
 * right.
 */
@Composable
fun TargetStopDetailsLossSection(data: EntryItem) {
    // Both flags are plain case-insensitive substring tests on callstatus. The first target-1 form
    // treats either flag as achieving target 1.
    val isTarget2Achieved = data.callstatus.contains("Target 2", ignoreCase = true)
    val isTarget1Archieved = data.callstatus.contains("Target 1", ignoreCase = true)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Form used when a stop loss exists. It is a weighted box with only the left corners
            // rounded, so it joins the boxes to its right. It is marked achieved when the status
            // contains Target 1 or Target 2. The title is plain Target when no second target
            // exists.
            if (data.targetprice1 != 0.0 && data.stoplossprice1 != 0.0) {
                TargetBoxDetailsComposable(
                    title = if (data.targetprice2 == 0.0) "Target" else "Target 01",
                    titleColor = if (!isTarget1Archieved && !isTarget2Achieved) Color(
                        0xFF8B8B8B
                    ) else Color(
                        0xFF207C54
                    ),
                    value = "₹ " + data.targetprice1,
                    valueColor = Color(0xFF207C54),
                    shape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp),
                    isSelected = isTarget1Archieved || isTarget2Achieved,
                    isAchived = isTarget1Archieved || isTarget2Achieved,
                    achievedText = "Achieved",
                    achievedTextColor = Color.White,
                    achievedBackground = Color(0xFF207C54),
                    borderColor = if (!isTarget1Archieved && !isTarget2Achieved) Color(0xFFECECEC) else Color(
                        0xFF207C54
                    ),
                    modifier = Modifier.weight(1f)
                )
            }
            // Form used when there is no stop loss. It is 150 dp wide with all corners rounded and
            // is marked achieved only for Target 1. Because the two forms test opposite stop-loss
            // cases, exactly one of them appears whenever targetprice1 is nonzero.
            if (data.targetprice1 != 0.0 && data.stoplossprice1 == 0.0) {
                TargetBoxDetailsComposable(
                    title = if (data.targetprice2 == 0.0) "Target" else "Target 01",
                    titleColor = if (isTarget1Archieved) Color(
                        0xFF207C54
                    ) else Color(0xFF8B8B8B),
                    value = "₹ " + data.targetprice1,
                    valueColor = Color(0xFF207C54),
                    shape = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp),
                    width = 150.dp,
                    isSelected = isTarget1Archieved,
                    isAchived = isTarget1Archieved,
                    achievedText = "Achieved",
                    achievedTextColor = Color.White,
                    achievedBackground = Color(0xFF207C54),
                    borderColor = if (isTarget1Archieved) Color(0xFF207C54) else Color(
                        0xFFECECEC
                    )
                )
            }
            // Middle box with square corners. It appears whenever a second target exists, even if
            // targetprice1 is 0.0.
            if (data.targetprice2 != 0.0) {
                TargetBoxDetailsComposable(
                    title = "Target 02",
                    titleColor = if (isTarget2Achieved) Color(0xFF207C54) else Color(
                        0xFF8B8B8B
                    ),
                    value = "₹ " + data.targetprice2,
                    valueColor = Color(0xFF207C54),
                    shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                    isSelected = isTarget2Achieved,
                    isAchived = isTarget2Achieved,
                    achievedText = "Achieved",
                    achievedTextColor = Color.White,
                    achievedBackground = Color(0xFF207C54),
                    borderColor = if (isTarget2Achieved) Color(0xFF207C54) else Color(
                        0xFFECECEC
                    ),
                    modifier = Modifier.weight(1f)
                )
            }

            // Right-most box, with only the right corners rounded. Any status containing SL counts
            // as triggered, and that includes Trail SL. A trailing stop gets a light badge
            // background with dark text. Other triggers get a badge in the stop-loss value's color
            // with white text, and the border takes that color too.
            if (data.stoplossprice1 != 0.0) {
                val isTrailSL = data.callstatus.contains("Trail SL", true)
                val isSLHit =
                    isTrailSL || data.callstatus.contains("StopLoss 1", true) || data.callstatus.contains(
                        "SL", true
                    )
                TargetBoxDetailsComposable(
                    title = "Stop Loss",
                    titleColor = Color(0xFF8B8B8B),
                    value = "₹ " + data.stoplossprice1,
                    valueColor = Color(0xFFBE1515),
                    shape = RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp),
                    isSelected = isSLHit,
                    isAchived = isSLHit,
                    achievedText = "Triggered",
                    achievedTextColor = if (isTrailSL) Color.DarkGray else Color.White,
                    achievedBackground = if (isTrailSL) Color(0xFFFFE6A6) else Color(0xFFBE1515),
                    borderColor = if (isSLHit) Color(0xFFBE1515) else Color(0xFFECECEC),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
