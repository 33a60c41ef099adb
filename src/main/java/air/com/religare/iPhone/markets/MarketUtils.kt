package air.com.religare.iPhone.markets

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.codec.CgEncoder
import air.com.religare.iPhone.cloudganga.login.model.CMSRulesResponse
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData
import air.com.religare.iPhone.cloudganga.webvolley.CgJSONWebRequest
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.databinding.LayoutDialogRiskDisclosureBinding
import air.com.religare.iPhone.databinding.LayoutInfoFormBinding
import air.com.religare.iPhone.databinding.LayoutPaywithInfoFormBinding
import air.com.religare.iPhone.markets.data.apiData.EquityEventData
import air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData
import air.com.religare.iPhone.markets.overview.BannerData
import air.com.religare.iPhone.markets.overview.MarketOverviewBannerModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.CMSData
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.UIDataItem
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CloseCallStatus
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.LocalServers
import air.com.religare.iPhone.utils.CustomBulletSpan
import air.com.religare.iPhone.websocket.data.GQOptionChainData
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.android.volley.Request
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient

import org.json.JSONArray

/**
 * Helpers of the market, quote, research and funds screens: date and number forms, segment
 * lookups, news sources, research category mapping, the login risk disclosure and a few dialogs.
 */
class MarketUtils {

    companion object {

        private const val TAG = "MarketUtils"
        private const val DAY_MS = 24L * 60 * 60 * 1000

        /** Date-time form of the chart requests, as ChartUtils writes it. */
        private const val CHART_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

        /** Expiry date as shown on the quote screens, e.g. "27 Mar'25"; CgScrip parses this form. */
        private const val DISPLAY_EXPIRY = "dd MMM''yy"

        /** Expiry date as the option chain API takes and returns it, e.g. "27MAR2025". */
        private const val API_EXPIRY = "ddMMMyyyy"

        /** Dates of the research call requests. */
        private const val RESEARCH_DATE = "yyyy-MM-dd"

        /** ODIN dates are seconds since 1 January 1980 (UTC). */
        private const val ODIN_EPOCH_MS = 315532800000L

        // ---------------------------------------------------------------------------------
        // Segments
        // ---------------------------------------------------------------------------------

        /**
         * Segment ids the user may trade: the '$'-separated "LoginExchangeAllow" of the login,
         * or CgUtils.DEFAULT_EXCHANGES before one is stored. Entries that are not numbers are
         * skipped.
         */
        fun getSegmentAllowedList(context: Context?): MutableList<Int> {
            val stored = context?.let {
                PreferenceManager.getDefaultSharedPreferences(it).getString("LoginExchangeAllow", null)
            }
            val segments = stored ?: CgUtils.DEFAULT_EXCHANGES
            return segments.split("$").mapNotNull { it.trim().toIntOrNull() }.toMutableList()
        }

        /**
         * Tells the user that the scrip's segment is not enabled for the account.
         */
        fun showSegmentSnackBar(context: Context?) {
            if (context == null) return
            val message = context.getString(R.string.str_segment_not_allowed)
            val root = (context as? Activity)?.findViewById<View>(android.R.id.content)
            if (root == null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                return
            }
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(context.resources.getColor(R.color.app_green))
            snackbar.setActionTextColor(context.resources.getColor(android.R.color.white))
            snackbar.setAction("CLOSE") { snackbar.dismiss() }
            snackbar.show()
        }

        /**
         * REST segment value of a segment id ("5-" gives "16-"), from the segment's name
         * (CgUtils.getSegmentNameByIdForAlert) and its bit in Dictionary.REST_SID. A key whose segment has no REST value
         * is returned as it is.
         */
        fun replaceDLLSIDWithRESTSIDToken(segmentToken: String): String {
            val dash = segmentToken.indexOf('-')
            if (dash <= 0) return segmentToken
            val sid = segmentToken.substring(0, dash).toIntOrNull() ?: return segmentToken
            val rest = restSidOf(CgUtils.getSegmentNameByIdForAlert(sid.toString())) ?: return segmentToken
            return rest.value.toString() + segmentToken.substring(dash)
        }

        /**
         * The app's segment id in a key that a REST service wrote with its own segment value or
         * name: "16-1234" and "MCX_FO-1234" give "5-1234". Any other key is returned as it is.
         */
        fun replacePrefixSIDTokenIfNeeded(segmentToken: String?): String {
            if (segmentToken == null) return ""
            val dash = segmentToken.indexOf('-')
            if (dash <= 0) return segmentToken
            val prefix = segmentToken.substring(0, dash)
            val rest = prefix.toIntOrNull()?.let { value -> Dictionary.REST_SID.values().firstOrNull { it.value == value } }
                ?: restSidOf(prefix)
                ?: return segmentToken
            val sid = dllSidOf(rest.name) ?: return segmentToken
            return sid.toString() + segmentToken.substring(dash)
        }

        private fun restSidOf(name: String?): Dictionary.REST_SID? =
            Dictionary.REST_SID.values().firstOrNull { it.name.equals(name, ignoreCase = true) }

        private fun dllSidOf(segmentName: String): Int? =
            (1..40).firstOrNull { CgUtils.getSegmentNameByIdForAlert(it.toString()).equals(segmentName, ignoreCase = true) }

        // ---------------------------------------------------------------------------------
        // Dates
        // ---------------------------------------------------------------------------------

        private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }

        private fun parseAny(date: String, vararg patterns: String): Date? {
            for (pattern in patterns) {
                try {
                    return format(pattern).parse(date)
                } catch (e: ParseException) {
                    // try the next form
                }
            }
            return null
        }

        fun formatTimestampToDateTime(timeMillis: Long): String = format(CHART_DATE_TIME).format(Date(timeMillis))

        /**
         * The chart date-time days days before the given one; the time of day stays. A value that
         * does not parse is returned as it is.
         */
        fun getDateDaysEarlier(dateTime: String, days: Int): String {
            val date = parseAny(dateTime, CHART_DATE_TIME) ?: return dateTime
            val calendar = Calendar.getInstance().apply {
                time = date
                add(Calendar.DAY_OF_MONTH, -days)
            }
            return format(CHART_DATE_TIME).format(calendar.time)
        }

        /**
         * Epoch milliseconds of a derivative expiry date ("27 Mar 2025", "27-Mar-2025",
         * "27MAR2025" or "2025-03-27"), at midnight of that day. 0 when it does not parse.
         */
        fun getEPOCHfromDate(date: String?): Long {
            if (date.isNullOrBlank()) return 0L
            val parsed = parseAny(date.trim(), "dd MMM yyyy", "dd-MMM-yyyy", API_EXPIRY, "yyyy-MM-dd")
            return parsed?.time ?: 0L
        }

        /**
         * An expiry date in the display form "27 Mar'25". It takes the API form "27MAR2025", the
         * display form itself, "27 Mar 2025", "2025-03-27", ODIN seconds since 1980 or epoch
         * milliseconds. What does not parse is returned as it is.
         */
        fun convertDate(date: String?): String {
            if (date == null) return ""
            val text = date.trim()
            val parsed: Date? = if (text.isNotEmpty() && text.all { it.isDigit() }) {
                val value = text.toLong()
                if (text.length >= 12) Date(value) else Date(ODIN_EPOCH_MS + value * 1000)
            } else {
                parseAny(text.replace('’', '\''), API_EXPIRY, DISPLAY_EXPIRY, "dd MMM yyyy", "dd-MMM-yyyy", "yyyy-MM-dd")
            }
            if (parsed == null) return date
            val out = format(DISPLAY_EXPIRY)
            if (text.all { it.isDigit() } && text.isNotEmpty()) out.timeZone = TimeZone.getTimeZone("UTC")
            return out.format(parsed)
        }

        /**
         * The API form "27MAR2025" of a display expiry date "27 Mar'25". A value that does not
         * parse is returned as it is.
         */
        fun convertInDateFormat(date: String?): String {
            if (date == null) return ""
            val parsed = parseAny(date.trim().replace('’', '\''), DISPLAY_EXPIRY, API_EXPIRY, "dd MMM yyyy") ?: return date
            return format(API_EXPIRY).format(parsed).uppercase(Locale.US)
        }

        /**
         * Midnight (local time) of the day the time falls on.
         */
        fun normalizeToMidnight(timeMillis: Long): Long {
            return Calendar.getInstance().apply {
                timeInMillis = timeMillis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }

        fun isBetweenMidnightAndNineAM(): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 9

        /**
         * Start (epoch milliseconds) of an event filter's range: yesterday (1) and today (2) from
         * their midnight, one week (3) and one month (5) back from now. For next week (4) it is
         * the end of the seventh day ahead, and the range runs from now to it.
         */
        fun getStartTimeStamp(filter: Int): Long {
            val now = System.currentTimeMillis()
            val today = normalizeToMidnight(now)
            return when (filter) {
                MarketConstants.EVENTS_TIME_FILTER.YESTERDAY -> today - DAY_MS
                MarketConstants.EVENTS_TIME_FILTER.TODAY -> today
                MarketConstants.EVENTS_TIME_FILTER.ONE_WEEK -> today - 7 * DAY_MS
                MarketConstants.EVENTS_TIME_FILTER.NEXT_WEEK -> today + 8 * DAY_MS - 1
                MarketConstants.EVENTS_TIME_FILTER.ONE_MONTH -> Calendar.getInstance().apply {
                    timeInMillis = today
                    add(Calendar.MONTH, -1)
                }.timeInMillis
                else -> today
            }
        }

        /**
         * End (epoch milliseconds) of an event filter's range: the end of yesterday for
         * yesterday (1), the end of today otherwise.
         */
        fun getEndTimeStamp(filter: Int): Long {
            val endOfToday = normalizeToMidnight(System.currentTimeMillis()) + DAY_MS - 1
            return if (filter == MarketConstants.EVENTS_TIME_FILTER.YESTERDAY) endOfToday - DAY_MS else endOfToday
        }

        /**
         * The events whose date falls in the filter's range (see getStartTimeStamp).
         */
        fun getFilteredEvents(filter: Int, events: List<EquityEventData.Datum?>): List<EquityEventData.Datum?> {
            var from = getStartTimeStamp(filter)
            var to = getEndTimeStamp(filter)
            if (filter == MarketConstants.EVENTS_TIME_FILTER.NEXT_WEEK) {
                to = from
                from = System.currentTimeMillis()
            }
            return events.filter { event -> event?.eventDate?.let { it in from..to } ?: false }
        }

        /**
         * Start date of the closed research calls of the period, in the research API's form.
         */
        fun getMonthsOldDate(status: CloseCallStatus?): String {
            val calendar = Calendar.getInstance()
            when (status) {
                CloseCallStatus.LAST_15_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, -15)
                CloseCallStatus.FOR_1_MONTH -> calendar.add(Calendar.MONTH, -1)
                else -> calendar.add(Calendar.DAY_OF_MONTH, -7)
            }
            return format(RESEARCH_DATE).format(calendar.time)
        }

        fun getCurrentDate(): String = format(RESEARCH_DATE).format(Date())

        /**
         * The first whole number in a message such as "Your password expires in 5 days", or null
         * when it has none.
         */
        fun extractDaysFromMessage(message: String?): Int? {
            if (message == null) return null
            return Regex("\\d+").find(message)?.value?.toIntOrNull()
        }

        // ---------------------------------------------------------------------------------
        // Numbers and text
        // ---------------------------------------------------------------------------------

        /**
         * A count with one decimal and a thousands suffix: 950 stays "950", 1500 gives "1.5K",
         * 2300000 "2.3M", then B and T.
         */
        fun numberFormatterSuffix(count: Long): String {
            val magnitude = Math.abs(count)
            if (magnitude < 1000) return count.toString()
            val suffixes = charArrayOf('K', 'M', 'B', 'T')
            var value = magnitude.toDouble()
            var index = -1
            while (value >= 999.95 && index < suffixes.size - 1) {
                value /= 1000
                index++
            }
            val sign = if (count < 0) "-" else ""
            return sign + String.format(Locale.US, "%.1f%c", value, suffixes[index])
        }

        /**
         * The fund shortfall in an order rejection, for example "Margin Exceeds, Required:1500.50,
         * Available:200.25" gives 1300.25, or a "Shortfall: 800" amount; null when the message
         * names none. The amount is the same whatever the order's segment.
         */
        fun getShortFallValue(message: String?, orderSegment: Int): Double? {
            if (message.isNullOrEmpty()) return null
            val number = "([0-9][0-9,]*(?:\\.[0-9]+)?)"
            fun amount(label: String): Double? =
                Regex("$label\\s*[:=]?\\s*(?:Rs\\.?|₹)?\\s*$number", RegexOption.IGNORE_CASE)
                    .find(message)?.groupValues?.get(1)?.replace(",", "")?.toDoubleOrNull()

            val shortfall = amount("short\\s*fall") ?: run {
                val required = amount("required") ?: return null
                val available = amount("available") ?: 0.0
                required - available
            }
            if (shortfall <= 0) return null
            return Math.round(shortfall * 100) / 100.0
        }

        /**
         * The instrument part of a contract description: "LIGHT_SWEET_CRUDE_OIL 19MAR2025 6500
         * CE" gives "LIGHT SWEET CRUDE OIL". The words before the first one that holds a digit.
         */
        fun processString(description: String?): String {
            if (description == null) return ""
            val words = description.replace('_', ' ').trim().split(Regex("\\s+"))
            val name = words.takeWhile { word -> word.none { it.isDigit() } }.joinToString(" ")
            return name.ifEmpty { description.trim() }
        }

        /**
         * The underlying symbol of a contract name: its first word up to the first digit, upper
         * case. "BANKNIFTY 27MAR2025 FUT" and "NIFTY25MARFUT" give "BANKNIFTY" and "NIFTY".
         */
        fun formatSymbol(scripName: String): String {
            val firstWord = scripName.trim().split(Regex("\\s+")).firstOrNull().orEmpty()
            return firstWord.takeWhile { !it.isDigit() }.uppercase(Locale.US)
        }

        /**
         * The lines as one text, each with a bullet in its margin.
         */
        fun toBulletedList(lines: List<String>): CharSequence {
            val builder = SpannableStringBuilder()
            lines.forEachIndexed { index, line ->
                val start = builder.length
                builder.append(line)
                if (index < lines.size - 1) builder.append("\n")
                builder.setSpan(CustomBulletSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }

        // ---------------------------------------------------------------------------------
        // Option chain
        // ---------------------------------------------------------------------------------

        /**
         * One row per strike price, holding the call and the put of that strike, in ascending
         * strike order. The row's key is "&lt;call token&gt;_&lt;put token&gt;"; a missing side leaves its
         * part empty.
         */
        fun mergeCallAndPutLists(
            callList: List<GQOptionChainData>,
            putList: List<GQOptionChainData>
        ): MutableList<GQOptionChainMergedData> {
            val calls = LinkedHashMap<String, GQOptionChainData>()
            callList.forEach { call -> call.nStrikePriceCall?.let { calls.putIfAbsent(it, call) } }
            val puts = LinkedHashMap<String, GQOptionChainData>()
            putList.forEach { put -> put.nStrikePricePut?.let { puts.putIfAbsent(it, put) } }

            val strikes = (calls.keys + puts.keys).distinct()
                .sortedBy { it.toDoubleOrNull() ?: Double.MAX_VALUE }
            return strikes.map { strike ->
                val call = calls[strike]
                val put = puts[strike]
                GQOptionChainMergedData(
                    segmentToken = (call?.idCall ?: "") + "_" + (put?.idPut ?: ""),
                    strikePrice = strike,
                    callData = call,
                    putData = put
                )
            }.toMutableList()
        }

        /**
         * The TradingView technical-analysis widget for the scrip. variantType is the widget's
         * display mode ("single" or "multiple"); comparisonMode shows the interval tabs. The
         * symbol is qualified by the scrip's exchange: NSE, BSE or MCX.
         */
        fun getTechnicalAnalysisData(
            sid: Int,
            symbol: String?,
            scripName: String?,
            variantType: String,
            comparisonMode: Boolean
        ): String {
            val exchange = when (sid) {
                Dictionary.BSE_CASH, Dictionary.BSE_DERIVATIVES -> "BSE"
                Dictionary.MCX_FUTURES, Dictionary.MCX_SPOT -> "MCX"
                else -> "NSE"
            }
            val ticker = if (!symbol.isNullOrBlank()) symbol.trim() else formatSymbol(scripName.orEmpty())
            return "<!-- TradingView Widget BEGIN --><div class=\"tradingview-widget-container\">  " +
                    "<div class=\"tradingview-widget-container__widget\"></div>  " +
                    "<script type=\"text/javascript\" src=\"https://s3.tradingview.com/external-embedding/embed-widget-technical-analysis.js\" async>  {  " +
                    "\"interval\": \"1m\",  " +
                    "\"width\": \"100%\",  \"isTransparent\": true,  \"height\": \"100%\",  " +
                    "\"symbol\": \"" + exchange + ":" + ticker + "\",  " +
                    "\"showIntervalTabs\": " + comparisonMode + ",  " +
                    "\"displayMode\": \"" + variantType + "\",  " +
                    "\"locale\": \"in\",  " +
                    "\"colorTheme\": \"light\"}  " +
                    "</script></div><!-- TradingView Widget END -->"
        }

        /**
         * The quote screen, made by name through the fragment factory so that these helpers do not
         * wait for the quote screen's own classes to build.
         */
        private const val GET_QUOTE_FRAGMENT = "air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment"

        /**
         * Opens the quote screen of a "segment-token" key in the main content frame, with the same
         * transaction as MainActivity.switchContent; the last argument adds it to the back stack.
         * Keys that are not two numbers are ignored.
         */
        fun openGetQuotePage(
            fragmentManager: FragmentManager?,
            activity: FragmentActivity?,
            segmentToken: String,
            scripName: String?,
            symbol: String?,
            addToBackStack: Boolean
        ) {
            val parts = segmentToken.split("-")
            if (parts.size < 2 || !TextUtils.isDigitsOnly(parts[0]) || !TextUtils.isDigitsOnly(parts[1])) return
            val manager = fragmentManager ?: activity?.supportFragmentManager ?: return
            if (activity != null && activity.isFinishing) return
            val classLoader = (activity ?: return).classLoader
            val fragment = manager.fragmentFactory.instantiate(classLoader, GET_QUOTE_FRAGMENT)
            fragment.arguments = Bundle().apply {
                putString(CgUtils.SEGMENT_ID, parts[0])
                putString(CgUtils.TOKEN_NO, parts[1])
                putString("SCRIP_NAME", scripName)
                putString(CgUtils.SYMBOL, symbol)
            }
            val transaction = manager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                .replace(R.id.framelayout_main_content, fragment, "GetQuoteParentFragment")
            if (addToBackStack) transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }

        // ---------------------------------------------------------------------------------
        // Global indices, banners
        // ---------------------------------------------------------------------------------

        /**
         * The latest entry of each index, in the order the indices first appear. The overview
         * keeps only indices that name their country, since it shows the country's flag.
         */
        fun getCurrentGlobalIndicesList(
            indices: List<GlobalIndicesData.Datum>,
            isOverview: Boolean
        ): List<GlobalIndicesData.Datum> {
            val latest = LinkedHashMap<String, GlobalIndicesData.Datum>()
            for (index in indices) {
                if (isOverview && index.country.isNullOrBlank()) continue
                val key = index.indexName ?: continue
                val current = latest[key]
                if (current == null || entryTime(index) > entryTime(current)) latest[key] = index
            }
            return latest.values.toList()
        }

        private fun entryTime(index: GlobalIndicesData.Datum): Long {
            val text = index.dateTime ?: index.dt ?: return 0L
            text.trim().toLongOrNull()?.let { return it }
            return parseAny(text.trim(), CHART_DATE_TIME, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm", "yyyy-MM-dd")?.time ?: 0L
        }

        /**
         * Drawable id of a country's flag (the image named after the country), 0 when there is
         * none.
         */
        fun getImage(country: String, context: Context): Int =
            context.resources.getIdentifier(country, "drawable", context.packageName)

        /**
         * Slide name of the 1-based position, or null past the fifth.
         */
        fun getSlideNameByIndex(model: MarketOverviewBannerModel?, position: Int): String? {
            if (model == null) return null
            return when (position) {
                1 -> model.slide_name_1
                2 -> model.slide_name_2
                3 -> model.slide_name_3
                4 -> model.slide_name_4
                5 -> model.slide_name_5
                else -> null
            }
        }

        /**
         * Banners from CleverTap native display units, in the order of their "bannerSeqNo" extra.
         * Each unit's first media is the image; its extras "linkActionType", "actionLinkUrl",
         * "scripCode" and "slide_name" fill the banner's fields and slide names, and "type_name"
         * names the campaign.
         */
        fun mapCleverTapNativeDisplayToMarketOverview(units: List<CleverTapDisplayUnit>): MarketOverviewBannerModel {
            val ordered = units.sortedBy { it.customExtras?.get("bannerSeqNo")?.toIntOrNull() ?: Int.MAX_VALUE }
            val banners = ordered.mapIndexed { index, unit ->
                val extras = unit.customExtras ?: emptyMap<String, String>()
                BannerData(
                    bannerImageUrl = unit.contents?.firstOrNull()?.media,
                    bannerSeqNo = extras["bannerSeqNo"]?.toIntOrNull() ?: (index + 1),
                    linkActionType = extras["linkActionType"]?.toIntOrNull(),
                    actionLinkUrl = extras["actionLinkUrl"],
                    scripCode = extras["scripCode"],
                    unitID = unit.unitID
                )
            }
            val slideNames = ordered.map { it.customExtras?.get("slide_name") ?: "" }
            return MarketOverviewBannerModel(
                status = banners.isNotEmpty(),
                data = banners,
                type_name = ordered.firstOrNull()?.customExtras?.get("type_name"),
                slide_name_1 = slideNames.getOrElse(0) { "" },
                slide_name_2 = slideNames.getOrElse(1) { "" },
                slide_name_3 = slideNames.getOrElse(2) { "" },
                slide_name_4 = slideNames.getOrElse(3) { "" },
                slide_name_5 = slideNames.getOrElse(4) { "" },
            )
        }

        // ---------------------------------------------------------------------------------
        // News
        // ---------------------------------------------------------------------------------

        private val NEWS_SOURCE_TITLES = linkedMapOf(
            "corporate" to "Corporate Results",
            "corpnews" to "Corporate News",
            "stkalert" to "Stock Alert",
            "hotpur" to "Hot Pursuit",
            "mktbeat" to "Market Beat",
            "economy" to "Economy",
            "globalnews" to "Global News",
            "derivatives" to "Derivatives",
            "ipo" to "IPO News",
        )

        /**
         * Title of a news source code: "hotpur" gives "Hot Pursuit". An unknown source is shown
         * with its words capitalised.
         */
        fun getNewsSourceTitle(source: String?): String {
            if (source.isNullOrBlank()) return ""
            NEWS_SOURCE_TITLES[source.trim().lowercase(Locale.US)]?.let { return it }
            return source.trim().replace('_', ' ').split(Regex("\\s+"))
                .joinToString(" ") { word -> word.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) } }
        }

        /**
         * News sources of a list type (MarketConstants.HRV_TYPE): all (1), equity (2), hot
         * pursuit (3), global (4), derivatives (5), a quote's company news (6).
         */
        fun getMarketNewsSource(productType: Int): List<String> = when (productType) {
            MarketConstants.HRV_TYPE.EQUITY_NEWS -> listOf("corpnews", "stkalert", "mktbeat", "ipo")
            MarketConstants.HRV_TYPE.HOTPUR -> listOf("hotpur")
            MarketConstants.HRV_TYPE.GLOBAL_NEWS -> listOf("globalnews", "economy")
            MarketConstants.HRV_TYPE.DERV_NEWS -> listOf("derivatives")
            MarketConstants.HRV_TYPE.GET_QUOTE_NEWS -> listOf("corporate", "corpnews", "stkalert", "hotpur")
            else -> NEWS_SOURCE_TITLES.keys.toList()
        }

        /**
         * Sources of the news pagers' tabs, in tab order: the global pager's (GenericMarketPagerAdapter
         * type 4, array_all_global_news_tab) and the equity pager's (type 5,
         * array_all_equity_news_tab), each tab the sources its title names.
         */
        private val GLOBAL_NEWS_TABS = listOf(listOf("globalnews", "economy", "mktbeat"), listOf("economy"), listOf("globalnews"), listOf("commodity"))
        private val EQUITY_NEWS_TABS = listOf(listOf("mktbeat"), listOf("corpnews", "stkalert", "hotpur"), listOf("corporate"), listOf("ipo"), listOf("mf"))

        /**
         * News sources of a list type opened from a market page (MarketConstants.MARKET.FROM
         * ordinal): from the equity page type 4 lists corporate results, and the derivatives
         * page narrows any list to derivatives news. A news pager (4 global, 5 equity) passes its
         * 1-based tab instead of a type. Other pages use the type's own sources.
         */
        fun getMarketNewsSource(productType: Int, fromPage: Int): List<String> = when (fromPage) {
            MarketConstants.MARKET.FROM.MARKET_EQUITY.ordinal ->
                if (productType == MarketConstants.HRV_TYPE.CORPORATE_RESULT) listOf("corporate") else getMarketNewsSource(productType)
            MarketConstants.MARKET.FROM.MARKET_DERIVATIVES.ordinal -> listOf("derivatives")
            4 -> GLOBAL_NEWS_TABS.getOrElse(productType - 1) { getMarketNewsSource(productType) }
            5 -> EQUITY_NEWS_TABS.getOrElse(productType - 1) { getMarketNewsSource(productType) }
            else -> getMarketNewsSource(productType)
        }

        // ---------------------------------------------------------------------------------
        // Research categories
        // ---------------------------------------------------------------------------------

        /**
         * The research category mapping (jamoon category to UI category, per segment), loaded
         * from CgConstants.RESEARCH_CATEGORY_MAPPING.
         */
        @JvmField
        @Volatile
        var researchCategoryList: MutableList<ReasearchCatItem> = mutableListOf()

        /**
         * The research product types, from the same mapping.
         */
        @JvmField
        @Volatile
        var researchProductTypeList: List<UIDataItem> = emptyList()

        @Volatile
        private var mappingRequested = false

        /**
         * The mapping loaded so far. The first call while it is empty asks the server for it; the
         * answer fills the list for later calls.
         */
        fun getResearchCategoryList(): List<ReasearchCatItem> {
            if (researchCategoryList.isEmpty() && !mappingRequested) {
                requestResearchCategoryMapping()
            }
            return researchCategoryList.toList()
        }

        private fun requestResearchCategoryMapping() {
            mappingRequested = true
            val request = okhttp3.Request.Builder().url(LocalServers.url(CgConstants.RESEARCH_CATEGORY_MAPPING)).build()
            OkHttpClient().newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: okhttp3.Response) {
                    response.use { if (it.isSuccessful) applyResearchCategoryMapping(it.body?.string()) }
                    // asked again on the next call when nothing was loaded
                    if (researchCategoryList.isEmpty()) mappingRequested = false
                }

                override fun onFailure(call: Call, e: IOException) {
                    // asked again on the next call
                    mappingRequested = false
                }
            })
        }

        /**
         * Takes the mapping from a CMSData answer.
         */
        private fun applyResearchCategoryMapping(response: String?) {
            val data = runCatching { Gson().fromJson(response, CMSData::class.java) }.getOrNull() ?: return
            data.reasearchCat?.let { researchCategoryList = it.toMutableList() }
            data.uIData?.let { researchProductTypeList = it }
        }

        /**
         * The categories of the given research segments (EQUITY, DERIVATIVE, COMMODITY).
         */
        fun getUICategoryNamesForSegment(segments: Set<String>): List<ReasearchCatItem> =
            getResearchCategoryList().filter { it.segments != null && segments.contains(it.segments) }

        /**
         * The jamoon category names behind comma-separated UI categories, for the selected
         * segments, comma-separated and without repeats. A UI category without a mapping is sent
         * as it is.
         */
        fun getJamoonCategoryNamesFromUICategory(uiCategories: String, segments: Set<String>): String {
            val mapping = getResearchCategoryList()
            return uiCategories.split(",").map { it.trim() }.filter { it.isNotEmpty() }.flatMap { uiCategory ->
                val matches = mapping.filter { it.uicat.trim().equals(uiCategory, ignoreCase = true) }
                val inSegments = matches.filter { it.segments != null && segments.contains(it.segments) }
                val chosen = inSegments.ifEmpty { matches }
                if (chosen.isEmpty()) listOf(uiCategory) else chosen.map { it.jamcat }
            }.distinct().joinToString(",")
        }

        /**
         * The UI category of a research call's jamoon category. screenSegment is the call list's
         * segment string: "CASH" parts mean equity, FUT, PUT or CALL parts derivatives; an empty
         * one matches any segment. Without a mapping the jamoon name is shown.
         */
        fun getItemUICategoryNameFromJamoonName(jamoonName: String?, screenSegment: String?): String {
            if (jamoonName.isNullOrEmpty()) return ""
            val segments = mutableSetOf<String>()
            screenSegment.orEmpty().split(",").forEach { part ->
                val upper = part.trim().uppercase(Locale.US)
                if (upper.endsWith("CASH")) segments.add("EQUITY")
                if (upper.endsWith("FUT") || upper.endsWith("PUT") || upper.endsWith("CALL")) segments.add("DERIVATIVE")
            }
            val matches = getResearchCategoryList().filter { it.jamcat.equals(jamoonName, ignoreCase = true) }
            val match = matches.firstOrNull { segments.isEmpty() || segments.contains(it.segments) } ?: matches.firstOrNull()
            return match?.uicat ?: jamoonName
        }

        // ---------------------------------------------------------------------------------
        // Login risk disclosure
        // ---------------------------------------------------------------------------------

        interface RiskDisclosureCallback {
            fun onRiskAccepted()
            fun onException(exception: String?)
        }

        /**
         * Asks the rules reader for the disclosures that apply to the logged-in user (exchanges,
         * product types, group, client) and shows them one page at a time; accepting the last page
         * calls onRiskAccepted. With nothing to disclose the login goes on at once; a failed
         * request calls onException.
         */
        fun checkLoginForRiskDisclosure(
            activity: Activity,
            loginResponse: LoginResponseData,
            callback: RiskDisclosureCallback
        ) {
            val data = loginResponse.mcg_data?.data
            val body = CgEncoder.getPostLoginRulesRequestBody(
                data?.exchanges?.joinToString(",").orEmpty(),
                data?.product_types?.joinToString(",").orEmpty(),
                data?.others?.groupId.orEmpty(),
                data?.user_id.orEmpty()
            )
            val request = CgJSONWebRequest(Request.Method.POST, CgConstants.POST_LOGIN_RULES_READER, body, { response ->
                val rules = runCatching { parseRules(response) }
                when {
                    rules.isFailure -> callback.onException(rules.exceptionOrNull()?.message)
                    rules.getOrThrow().isEmpty() || activity.isFinishing -> callback.onRiskAccepted()
                    else -> showRiskDisclosureDialog(activity, rules.getOrThrow(), callback)
                }
            }) { error -> callback.onException(error.toString()) }
            VolleyRequestQueue.getInstance(activity).addToRequestQueue(request, TAG)
        }

        /**
         * The disclosures of a rules answer: a JSON array of CMSRulesResponse, or an object
         * holding it under "data".
         */
        private fun parseRules(response: String?): List<CMSRulesResponse> {
            val text = response?.trim().orEmpty()
            if (text.isEmpty()) return emptyList()
            val array = if (text.startsWith("[")) JSONArray(text) else org.json.JSONObject(text).optJSONArray("data") ?: JSONArray()
            val gson = Gson()
            return (0 until array.length()).map { gson.fromJson(array.getJSONObject(it).toString(), CMSRulesResponse::class.java) }
        }

        private fun showRiskDisclosureDialog(activity: Activity, rules: List<CMSRulesResponse>, callback: RiskDisclosureCallback) {
            val binding = LayoutDialogRiskDisclosureBinding.inflate(LayoutInflater.from(activity))
            val dialog = Dialog(activity)
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)
            val selectedIndex = Ref.IntRef()
            selectedIndex.element = 0
            // The container carries the dialog, so the accept click can close it.
            binding.llBottom.tag = dialog
            showRiskPage(rules, 0, binding.btnOk, binding.btnNext, binding.tvHeader, binding.tvHeaderDesc, binding.tvUrl)
            val listener = RiskDisclosureClickListener(
                selectedIndex, rules, binding.btnOk, binding.btnNext, callback,
                binding.tvHeader, binding.tvHeaderDesc, binding.tvUrl, binding.llBottom
            )
            binding.btnOk.setOnClickListener(listener)
            binding.btnNext.setOnClickListener(listener)
            dialog.show()
        }

        /**
         * Click on a disclosure page: Next shows the following page, accept (shown on the last
         * page) closes the dialog and goes on with the login.
         */
        fun onRiskNextClicked(
            selectedIndex: Ref.IntRef,
            tabs: List<*>,
            acceptButton: Button,
            nextButton: Button,
            callback: RiskDisclosureCallback,
            titleView: TextView,
            messageView: TextView,
            linkView: TextView,
            container: LinearLayout,
            clicked: View
        ) {
            if (clicked === nextButton && selectedIndex.element < tabs.size - 1) {
                selectedIndex.element++
                showRiskPage(tabs, selectedIndex.element, acceptButton, nextButton, titleView, messageView, linkView)
            } else if (clicked === acceptButton) {
                (container.tag as? Dialog)?.dismiss()
                callback.onRiskAccepted()
            }
        }

        private fun showRiskPage(
            tabs: List<*>, index: Int, acceptButton: Button, nextButton: Button,
            titleView: TextView, messageView: TextView, linkView: TextView
        ) {
            val page = tabs.getOrNull(index) as? CMSRulesResponse ?: return
            titleView.text = page.header_title.orEmpty()
            messageView.text = Html.fromHtml(page.message.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
            titleView.rootView.findViewById<TextView>(R.id.tvLabel)?.text = page.label_text.orEmpty()
            val url = page.url
            linkView.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
            linkView.text = url.orEmpty()
            linkView.setOnClickListener {
                if (!url.isNullOrBlank()) {
                    try {
                        linkView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // no browser: the link stays on screen
                    }
                }
            }
            val isLast = index >= tabs.size - 1
            nextButton.visibility = if (isLast) View.GONE else View.VISIBLE
            acceptButton.visibility = if (isLast) View.VISIBLE else View.GONE
        }

        // ---------------------------------------------------------------------------------
        // Apps and dialogs
        // ---------------------------------------------------------------------------------

        fun appInstalledOrNot(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * The app's Play Store page, in the store app or else in the browser.
         */
        fun openPlayStoreLink(packageName: String, activity: Activity?) {
            if (activity == null) return
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                } catch (ignored: ActivityNotFoundException) {
                    // nothing can open it
                }
            }
        }

        /**
         * Timings of adding funds: UPI and net banking, or cheque, as the user picks.
         */
        fun showPayInInfoDialog(context: Context) {
            val binding = LayoutPaywithInfoFormBinding.inflate(LayoutInflater.from(context))
            val dialog = AlertDialog.Builder(context).setView(binding.root).create()
            fun showNetBanking(netBanking: Boolean) {
                val online = if (netBanking) View.VISIBLE else View.GONE
                val cheque = if (netBanking) View.GONE else View.VISIBLE
                binding.llNetUpiNetBankWeekday.visibility = online
                binding.llUpiNetBankWeekend.visibility = online
                binding.llChequeWeekday.visibility = cheque
                binding.llChequeWeekend.visibility = cheque
                binding.btnNetBank.isSelected = netBanking
                binding.btnCheque.isSelected = !netBanking
            }
            showNetBanking(true)
            binding.btnNetBank.setOnClickListener { showNetBanking(true) }
            binding.btnCheque.setOnClickListener { showNetBanking(false) }
            binding.btnCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /**
         * Timings of withdrawal requests.
         */
        fun showWithdrawInfoDialog(activity: Activity) {
            val binding = LayoutInfoFormBinding.inflate(LayoutInflater.from(activity))
            val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
            binding.btnCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
