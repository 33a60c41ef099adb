/*
 * Shared helpers for the Compose UI: chip and target-price pieces, plus plain functions that
 * format dates, prices and instrument symbol lines, compute expected return, map tab positions and
 * segment names to request codes, and open chart, quote or watchlist screens from an EntryItem.
 * Category colours live in one process-wide map in the companion object, and
 * generateCategoryColors must fill it before getCategoryColors can give anything but the grey
 * fallback. The three open helpers all derive the segment id through getResearchSegmentMapping, so
 * a change to that table changes every navigation bundle. The date helpers share the yyyy-MM-dd
 * HH:mm:ss input pattern but differ in zone, locale and failure result.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.ui.graphics.Color
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.utils.CgUtils
import android.os.Bundle
import androidx.annotation.DimenRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.random.Random

class ComposeUtil {

    /**
     * The companion holds one insertion-ordered map for the whole process; nothing here removes
     * entries, so a colour picked for a category stays until the process ends.
     */
    companion object {
        // ── Category color palette ─────────────────────────────────────────────────
        private val categoryColorMap : MutableMap<String, Color> = LinkedHashMap()
        /**
         * Gives each new category name a random light colour; duplicates in the list are dropped
         * first and names already in the map keep their colour, so repeated calls only add.
         */
        fun generateCategoryColors(researchCategoryList : List<ReasearchCatItem>) {
            // Keys are stored trimmed, while getCategoryColors looks up the name exactly as given,
            // so " Equity " is stored as "Equity" and callers must pass the trimmed form.
            val categoryNames = researchCategoryList.map { it.uicat.trim() }
            categoryNames.distinct().forEach { category ->
                if (categoryColorMap[category] == null) {
                    val color = generateRandomLightColor()
                    categoryColorMap[category] = color
                }
            }
        }
        /**
         * Unlike generateRandomLightColor, the result depends only on input: each channel lands in
         * the 110..179 band, darker than the 200..254 band there, and alpha 255 keeps it opaque.
         */
        fun generateLightColorFromString(input: String): Color {
            val hash = input.hashCode()
            val random = java.util.Random(hash.toLong()) // Seed based on string to ensure repeatability

            // Limit red, green, and blue values to a light, muted range
            val red = random.nextInt(70) + 110  // Random value between 110 and 179
            val green = random.nextInt(70) + 110 // Random value between 110 and 179
            val blue = random.nextInt(70) + 110 // Random value between 110 and 179
            return Color(red, green, blue, 255)
        }

        /**
         * Falls back to an opaque light grey for any name generateCategoryColors has not seen.
         */
        fun getCategoryColors(category : String) : Color {
            return categoryColorMap[category] ?: Color(0xFFECECEC)
        }
    }


}

/**
 * Stateless chip row: it draws every entry of allOptions in order and marks those also in
 * selectedOptions; taps are only reported through onOptionClick, so the caller must update
 * selectedOptions for the look to change, and a selected value missing from allOptions is never
 * drawn.
 */
@Composable
fun SegmentChipGroup(
    selectedOptions: List<String>,
    allOptions: List<String>,
    onOptionClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 10.dp,
                end = 8.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        allOptions.forEach { option ->
            val isSelected = selectedOptions.contains(option)

            // Selected chips get the green fill and no border, others a pale fill with a 1dp light
            // grey outline; RoundedCornerShape(50) gives fully rounded ends.
            Surface(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clickable { onOptionClick(option) },
                shape = RoundedCornerShape(50),
                color = Color(if (isSelected) 0xFF3D7755 else 0xFFF7F7F7),
                border = if (isSelected) null else BorderStroke(
                    1.dp,
                    Color.LightGray
                )
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = 12.dp,
                        vertical = 6.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The check icon and its 4dp gap exist only when selected, so a chip grows
                    // wider on selection.
                    if (isSelected) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // Text size comes from a dimen resource reused as sp through dimenSp.
                    Text(
                        text = option,
                        color = if (isSelected) Color.White else Color.Gray,
                        fontSize = dimenSp(R.dimen.dimen_researchValue_textSize),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

}

/**
 * Draws a 12dp grey check badge and an 80dp wide box with targetHeader and the price; the box's
 * border starts 10dp down, so the badge overlaps its top edge. Both lines are single-line with
 * ellipsis, so long values are cut rather than wrapped.
 */
@Composable
fun SetTargetPrice(item: EntryItem, targetHeader: String) {
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(Color.Gray, shape = CircleShape)
                .border(
                    0.dp,
                    Color.Gray,
                    shape = CircleShape
                ).align(Alignment.TopCenter),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(7.dp),
                tint = Color.White
            )
        }

        // Main content
        Column(
            modifier = Modifier
                .width(80.dp)
                .padding(
                    start = 0.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 10.dp
                )
                .border(0.dp, Color.LightGray, RoundedCornerShape(4.dp))
                .padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = targetHeader,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = Color.Gray,
                    fontSize = 8.sp,
                    fontFamily = FontFamily.SansSerif
                )
            )
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = buildString {
                    // targetprice1 is appended in its own string form, with no rounding or digit
                    // grouping here.
                    append("₹ "); append(item.targetprice1)
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}

/**
 * Turns yyyy-MM-dd HH:mm:ss into dd MMM,yyyy | hh:mm a, so a time of 14:07:00 comes out as 02:07
 * PM; both formats use the device zone, so the clock time is not shifted, and Locale.US keeps
 * month names and AM/PM in English. Any parse failure yields an empty string.
 */
fun convertDateWithSimpleDateFormat(inputDate: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outputFormat = SimpleDateFormat("dd MMM,yyyy | hh:mm a", Locale.US)

    return try {
        inputFormat.parse(inputDate)?.let { outputFormat.format(it) } ?: ""
    } catch (_: Exception) {
        ""
    }
}

/**
 * Reads a dimension resource and reuses its number as sp, so a 12dp dimen becomes 12.sp and then
 * follows the user's font scale.
 */
@Composable
fun dimenSp(@DimenRes id: Int): TextUnit =
    dimensionResource(id = id).value.sp


/**
 * Both bands are inclusive: 400..440 dpi gives 12.sp, 460..500 gives 10.sp, and every other
 * density, including 441..459, gives 11.sp.
 */
@Composable
fun dpiBasedTextSizeCategoryChip(): TextUnit {
    val densityDpi = LocalContext.current.resources.displayMetrics.densityDpi
    return when {
        densityDpi in 400..440 -> 12.sp
        densityDpi in 460..500 -> 10.sp
        else -> 11.sp
    }
}
/**
 * Uses the same density bands: 8.sp only for 460..500 dpi and 10.sp for every other density,
 * including 400..440.
 */
@Composable
fun dpiBasedTextSizeLastUpdate(): TextUnit {
    val densityDpi = LocalContext.current.resources.displayMetrics.densityDpi
    return when {
        densityDpi in 400..440 -> 10.sp
        densityDpi in 460..500 -> 8.sp
        else -> 10.sp
    }
}
/**
 * Gives 11.sp for 400..440 dpi, 9.sp for 460..500 and 10.sp otherwise.
 */
@Composable
fun dpiBasedTextSizeTag(): TextUnit {
    val densityDpi = LocalContext.current.resources.displayMetrics.densityDpi
    return when {
        densityDpi in 400..440 -> 11.sp
        densityDpi in 460..500 -> 9.sp
        else -> 10.sp
    }
}
/**
 * Reformats an expiry timestamp as two-digit day, uppercased short month and four-digit year with
 * no separators. On a parse error the input comes back unchanged, because formattedDate still
 * holds it.
 */
fun formatDateContractExpiry(inputDate: String): String {
    var formattedDate = inputDate

    try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val outputFormat = SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        // The input is read and printed in UTC, so the printed day matches the input day
        // whatever the device zone is.
        val date = inputFormat.parse(inputDate) ?: return inputDate
        formattedDate = outputFormat.format(date).uppercase()

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return formattedDate
}

fun formatDouble(value: Double): Double {
    return try {
        String.format(Locale.US, "%.2f", value).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        0.00
    }
}

/**
 * Uses the device locale and time zone, so one epoch value prints differently across devices; the
 * day has no leading zero.
 */
fun formatEpochToDate(epochMillis: Long): String {
    val date = Date(epochMillis)
    val formatter = SimpleDateFormat("d MMM yyyy | hh:mm a", Locale.getDefault())
    return formatter.format(date)
}

/**
 * Each channel is drawn from 200..254 because the upper bound of nextInt is exclusive; results
 * differ per call, which is why generateCategoryColors stores the first pick.
 */
fun generateRandomLightColor(): Color {
    val r = Random.nextInt(200, 255)
    val g = Random.nextInt(200, 255)
    val b = Random.nextInt(200, 255)
    return Color(r, g, b)
}

/**
 * A buy call, matched ignoring case, measures the gain against latestPrice and any other calltype
 * against targetPrice: buy at 200 with target 250 gives 25.0, and sell at 200 with target 160
 * gives (200-160)/160*100 = 25.0. Negative results are clamped to 0.0, positive ones rounded to
 * two decimals.
 */
fun getExpectedReturnPercentage(
    latestPrice: Double,
    targetPrice: Double,
    calltype: String = "buy"
): Double {

    var expectedReturn = 0.0
    try {
        // The negated comparison also returns 0.0 when latestPrice is NaN, not only for zero or
        // negative prices.
        if (!(latestPrice > 0.0)) return 0.0  // handle divide by zero
        val value = if (calltype.equals("buy", true)) {
            ((targetPrice - latestPrice) / latestPrice) * 100
        } else {
            ((latestPrice - targetPrice) / targetPrice) * 100
        }
        expectedReturn =
            if (value < 0) 0.0 else String.format(Locale.US, "%.2f", value).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return expectedReturn

}

/**
 * Builds a display line from symbol and contract data; with a null or empty contractExpiry the
 * symbol comes back unchanged. The when branches are tried top to bottom and the first match wins,
 * so their order decides the label, and an exception leaves finalSymbol as it stood.
 */
fun getFormattedSymbolName(
    symbol: String,
    contractExpiry: String?,
    optionType: String?,
    instrument: String,
    subSegment: String,
    strikePrice: Double
): String {
    var finalSymbol = symbol
    try {
        if (!contractExpiry.isNullOrEmpty()) {
            val contractExpiryFormime = formatDateContractExpiry(contractExpiry)
            // A listed future with a zero strike yields SYM | FUT | <expiry>; a listed future with
            // a non-zero strike matches none of the FUT or OPT branches and ends in the else form
            // SYM | <expiry>.
            val futureInstruments =
                listOf("FUTDX", "FUTSTK", "FUTIVX", "FUTIDX", "FUTCUR", "FUTIRD", "FUTIRT", "FUTIRC")

            // Strike price with two decimals
            fun format(value: Double): String = String.format("%.2f", value)

            when {
                // ✅ FUT contracts
                instrument in futureInstruments && strikePrice == 0.0 -> {
                    finalSymbol = "$symbol | FUT | $contractExpiryFormime"
                }

                // ✅ OPT contracts
                instrument in listOf("OPTDX", "OPTSTK", "OPTIDX") && strikePrice != 0.0 -> {
                    // For example OPTIDX with strike 18000.5 and type CE gives SYM | OPT |
                    // 18000.50 | CE | <expiry>.
                    finalSymbol = "$symbol | OPT | ${format(strikePrice)} | $optionType | $contractExpiryFormime"
                }

                // Because && binds tighter than ||, every instrument starting with OPT in any case
                // matches here, even with a zero strike.
                instrument.startsWith("OPT", true) || instrument == "OPTCUR" && strikePrice != 0.0 -> {
                    finalSymbol = "$symbol | OPT | ${format(strikePrice)} | $optionType | $contractExpiryFormime"
                }

                // FCOM and OCOM prefixes split on the strike alone: non-zero gives the full OPT
                // form, zero the FUT form.
                instrument.startsWith("FCOM", true) && strikePrice != 0.0 -> {
                    finalSymbol = "$symbol | OPT | ${format(strikePrice)} | $optionType | $contractExpiryFormime"
                }

                instrument.startsWith("FCOM", true) && strikePrice == 0.0 -> {
                    format(strikePrice)
                    finalSymbol = "$symbol | FUT | $contractExpiryFormime"
                }

                instrument.startsWith("OCOM", true) && strikePrice != 0.0 -> {
                    finalSymbol = "$symbol | OPT | ${format(strikePrice)} | $optionType | $contractExpiryFormime"
                }

                instrument.startsWith("OCOM", true) && strikePrice == 0.0 -> {
                    format(strikePrice)
                    finalSymbol = "$symbol | FUT | $contractExpiryFormime"
                }
                (instrument.isEmpty()) && !optionType.equals("XX", true) && strikePrice != 0.0 && (subSegment == "MCX" ||
                        subSegment == "MCDX" ||
                        subSegment == "MCDXPUT" ||
                        subSegment == "MCDXCALL" ||
                        subSegment == "MCXCALL" ||
                        subSegment == "MCXPUT" || subSegment.contains("MCX",true)) -> {
                    // With no instrument, a non-zero strike and an MCX-family subSegment (any
                    // containing MCX ignoring case, or the MCDX names), every option type other
                    // than XX gives the full OPT line.
                    finalSymbol = "$symbol | OPT | ${format(strikePrice)} | $optionType | $contractExpiryFormime"
                }
                (instrument.isEmpty()) && strikePrice != 0.0 && (optionType.equals("XX", true) || ((optionType.equals("CE", true) || optionType.equals("PE", true)) && (subSegment == "MCX" ||
                        subSegment == "MCDX" ||
                        subSegment == "MCDXPUT" ||
                        subSegment == "MCDXCALL" ||
                        subSegment == "MCXCALL" ||
                        subSegment == "MCXPUT" || subSegment.contains("MCX",true)))) -> {
                    // Only XX reaches here with a non-zero strike, since CE or PE in an MCX-family
                    // subsegment already matched above; strike and type are dropped, giving SYM |
                    // OPT | <expiry>.
                    finalSymbol = "$symbol | OPT | $contractExpiryFormime"
                }
                (instrument.isEmpty()) && strikePrice == 0.0 && (optionType.equals("XX", true) || ((optionType.equals("CE", true) || optionType.equals("PE", true)) && (subSegment == "MCX" ||
                        subSegment == "MCDX" ||
                        subSegment == "MCDXPUT" ||
                        subSegment == "MCDXCALL" ||
                        subSegment == "MCXCALL" ||
                        subSegment == "MCXPUT" || subSegment.contains("MCX",true)))) -> {
                    // A zero strike with XX, or with CE or PE in an MCX-family subsegment, gives
                    // the FUT form.
                    finalSymbol = "$symbol | FUT | $contractExpiryFormime"
                }
                else -> {
                    // Everything else, such as an unlisted instrument, keeps only symbol and
                    // expiry.
                    finalSymbol = "$symbol | $contractExpiryFormime"

                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return finalSymbol
}

/**
 * Positions 0 and 1 choose the standard report and 2 the commodity one, by isOpenPrice; any other
 * position gives standard_open whatever the flag.
 */
fun getResearchReportNameTab(currentPosition: Int, isOpenPrice: Boolean): String {
    return when (currentPosition) {
        0, 1 -> if (!isOpenPrice) "standard_closed" else "standard_open"
        2 -> if (isOpenPrice) "commodity_open" else "commodity_closed"
        else -> "standard_open"

    }
}

/**
 * Exact, case-sensitive match on the sub-segment name; unmatched values map to "1". Every result
 * is a digit string, which the chart and watchlist helpers rely on when calling toInt.
 */
fun getResearchSegmentMapping(segment: String): String {
    return when (segment) {
        "MCX", "MCDX", "MCXCALL", "MCXPUT", "MCDXPUT", "MCDXCALL" -> "5"
        "NSEFUT", "NSECALL", "NSEPUT" -> "2"
        else -> "1"
    }
}

/**
 * Tab 1 asks for the three NSE derivative segments as one comma-joined string, tab 2 for an empty
 * string, and every other position for NSECASH.
 */
fun getResearchSegmentTab(pos: Int): String {
    val segment: String = when (pos) {
        1 -> "NSEFUT,NSEPUT,NSECALL"
        2 -> ""
        else -> "NSECASH"
    }
    return segment
}

/**
 * Positions come in pairs, so 2 and 3 both map to Expected Return; 4, 5 and any position outside
 * 0..7 fall to Last Updated.
 */
fun getResearchSortTypeMapping(pos: Int): String {

    return when (pos) {
        0, 1 -> "Company Name"
        2, 3 -> "Expected Return"
        6, 7 -> "Target Price"
        else -> "Last Updated"
    }

}

/**
 * Only calltype sell, ignoring case, gets the net-position colour; every other value, buy
 * included, gets app_green.
 */
@Composable
fun getTextColor(calltype: String): Color {
    return if (calltype.equals("sell", true))
        colorResource(R.color.net_pos_real_unreal_value)
    else
        colorResource(R.color.app_green)
}

/**
 * True for any non-zero price, including negatives and NaN, since NaN never equals 0.0.
 */
fun hideShowBoxOnTargetPrice(targetPrice: Double): Boolean {
    return targetPrice != 0.0
}

/**
 * True only when both prices are present and latestPrice is strictly below targetPrice; equal
 * prices or a null give false.
 */
fun isTargetAchieved(
    latestPrice: Double?,
    targetPrice: Double?
): Boolean {
    var targetAchieved = false

    try {
        if (latestPrice != null && targetPrice != null && latestPrice < targetPrice) {
            targetAchieved = true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return targetAchieved
}

/**
 * Reads the string as a local time in the device zone and compares calendar dates only, so any
 * time on the device's current day counts.
 */
fun isToday(dateTimeString: String): Boolean {
    try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateTime = LocalDateTime.parse(dateTimeString, formatter).atZone(ZoneId.systemDefault())
        val currentTime = ZonedDateTime.now(ZoneId.systemDefault())

        val eventDate = dateTime.toLocalDate()
        val currentDate = currentTime.toLocalDate()
        return eventDate == currentDate
    } catch (e: DateTimeParseException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Agar parse na ho ya koi exception ho toh false return karega
    return false
}

/**
 * Builds the chart bundle with the numeric segment id, and keySegToken joins that id to secToken,
 * so an MCX item with token 1234 gives 5-1234.
 */
fun openChartActivity(
    mainActivity: MainActivity,
    data: EntryItem,
    fromSource: String,
) {
    val segmentId = getResearchSegmentMapping(data.subsegment).toInt()
    val bndl = Bundle().apply {
        putInt("CHART_FOR", 78747)
        putString("keySegToken", "$segmentId-${data.secToken}")
        putInt(CgUtils.SEGMENT_ID, segmentId)
        putString("SCRIP_NAME", data.uiName)
    }
    ChartUtils.openChartActivity(
        mainActivity,
        bndl,
        fromSource
    )
}

/**
 * Unlike the chart and watchlist helpers, the segment id is stored as the mapping's string rather
 * than an int; the fragment is shown through switchContent under the tag GetQuoteParentFragment.
 */
fun openGetQuoteFragment(
    mainActivity: MainActivity,
    data: EntryItem,
    fromSource: String,
) {
    val getQuoteParentFragment = GetQuoteParentFragment()
    val bundle = Bundle().apply {
        putString(CgUtils.SEGMENT_ID, getResearchSegmentMapping(data.subsegment))
        putString(CgUtils.TOKEN_NO, "${data.secToken}")
        putString("SCRIP_NAME", data.uiName)
        putString(CgUtils.SYMBOL, data.symbol)
        putString("from", fromSource )
    }
    getQuoteParentFragment.arguments = bundle
    mainActivity.switchContent(
        getQuoteParentFragment,
        "GetQuoteParentFragment",
        true
    )
}

/**
 * Shows the watchlist chooser only once DialogUtil.cgMyWatchlistAll is set; until then it only
 * logs the please-wait string and the user sees nothing. The key passed has the same segment-token
 * form as the chart bundle.
 */
fun openWatchlistDialog(
    fragment: Fragment,
    data: EntryItem,
    fromSource: String,
) {
    val segment_id = getResearchSegmentMapping(data.subsegment).toInt()
    if (DialogUtil.cgMyWatchlistAll != null) {
        DialogUtil.showChooseWatchListDialog(
            fragment,
            "$segment_id-${data.secToken}",
            data.uiName
        )
    } else {
        CgUtils.showLog(
            "TAG", fragment.getString(R.string.stringPleasewait)
        )
    }
}

/**
 * Describes how long ago a yyyy-MM-dd HH:mm:ss timestamp was, after shifting it back 5 hours 30
 * minutes and placing it in the device zone. A shifted time still in the future prints as an
 * absolute date; under 15 minutes gives Just now; from 6 hours on, the same calendar day gives
 * Today and older days an absolute date; in between it shows hours and leftover minutes. If
 * parsing fails the input string is returned.
 */
fun timeAgo(timestamp: String): String {
    return try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val past =  LocalDateTime.parse(timestamp, formatter).minusHours(5).minusMinutes(30).atZone(ZoneId.systemDefault())
        val now = ZonedDateTime.now(ZoneId.systemDefault())

        val duration = Duration.between(past, now)
        val minutes = abs(duration.toMinutes())
        val hours = abs(duration.toHours())

        if (past.isAfter(now)) {

            // The two joined spaces leave a double space between year and time.
            val formattedTime = "d MMM yyyy " +" "+ "h:mma"
            DateTimeFormatter.ofPattern(formattedTime, Locale.getDefault())
                .format(past)
        } else {


            when {
                minutes< 15 -> "Just now"
                hours >= 6 -> {
                    // This return leaves timeAgo directly with Today instead of giving a value to
                    // the when.
                    if (hours >= 6 && past.toLocalDate() == now.toLocalDate()) {
                        return "Today"
                    }
                   val formatterPart1= "d MMM yyyy " +" "+ "h:mma"
                    DateTimeFormatter.ofPattern(formatterPart1, Locale.getDefault())
                        .format(past)
                }

                else -> {
                    // Leftover minutes after whole hours: 135 minutes gives hours 2 and mins 15,
                    // so 2hr 15min ago; exactly 120 gives 2hr ago; 40 gives 40min ago.
                    val mins = minutes % 60

                    when {
                        hours > 0 && mins > 0 -> "${hours}hr ${mins}min ago"
                        hours > 0 -> "${hours}hr ago"
                        mins > 0 -> "${mins}min ago"
                        else -> "Just now"
                    }
                }
            }
        }
    } catch (e: Exception) {
        timestamp // fallback if parsing fails
    }
}
