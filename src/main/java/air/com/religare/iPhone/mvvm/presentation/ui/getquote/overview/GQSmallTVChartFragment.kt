/*
 * Shows a small price chart for one scrip, drawn as candlesticks or as a line with the TradingView
 * lightweight-charts library, with range buttons, a chart-type toggle and a zoom button. History
 * is requested through the shared GetQuoteViewModel by fetchChartData. observeViewModel collects
 * each result and passes successful data to updateChartSeries, which parses it into
 * candlestickDataList or lineSeriesDataList and loads the matching series. Live ticks from
 * feedData, and index ticks through updateChartIndexData, are then merged into the last point of
 * the same list and series by the addOrUpdate methods, using intervalType as the bucket width.
 * onCreate must read the arguments and preference before setupViews computes the date window and
 * starts the first fetch.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.databinding.FragmentGQSmallTVChartBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.McgChartData
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager

import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions
import com.tradingview.lightweightcharts.api.series.models.CandlestickData
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.Time

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Build instances with newInstance: onCreate reads three of the four arguments with !!, so a
 * bundle missing any of those strings fails there.
 */
@AndroidEntryPoint
class GQSmallTVChartFragment : Hilt_GQSmallTVChartFragment<FragmentGQSmallTVChartBinding, GetQuoteViewModel>() {

    val TAG = GQSmallTVChartFragment::class.java.simpleName
    /**
     * Last trade time from the arguments. "0" means none was given, and setUpSmallChart then
     * replaces it with the current epoch milliseconds before calling toLong on it.
     */
    var LTT = "0"
    /**
     * Sent with every history request and put into the zoom bundle as part of the "SID-token" key.
     */
    var tokenNumber = "0"
    /**
     * Holds the last successful history response. It is reset to null on every emission, so
     * toggling the chart type only works once data for the current range has arrived.
     */
    var mcgChartData: McgChartData? = null
    /**
     * Expected to be "1min", "1d" or "1w". It sets how wide a bar is when live ticks are merged
     * (60, 86400 or 604800 seconds) and the label shown by seletedIntervals. Any other value makes
     * every tick append a new point.
     */
    var intervalType = "1min" // Default interval type
    /**
     * Set by updateButtonState. Each range button checks it to ignore repeat taps, and the
     * empty-result branch compares its text with "1W".
     */
    var selectedButton: TextView? = null // To keep track of the selected button
    /**
     * Loaded from the IS_CANDLESTICK preference in onCreate and flipped by toggleChartType. It
     * decides which series gets created and which list live ticks go into.
     */
    private var isCandlestick = true // Default to candlestick
    lateinit var sharedPreferences: SharedPreferences
    /**
     * These are assigned inside the addXSeries callbacks, so a series may still be null right
     * after it is requested. Until then, every ?.update or ?.setData on it does nothing.
     */
    private var candlestickSeries: SeriesApi? = null
    private var lineSeries: SeriesApi? = null
    /**
     * Becomes true after the first history result is handled. From then on an empty response only
     * reveals the chart and never triggers the 1W fallback again, so the fallback cannot repeat.
     */
    var is1DDataReceived = false
    var SID = 0
    /**
     * Filled by setUpSmallChart from the open/close time array. They stay empty strings until
     * then, and all range start dates are counted back from startDate.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Local copy of the points shown in the candlestick series, in rising timestamp order. Its
     * last element is the bar that live ticks merge into.
     */
    private var candlestickDataList: MutableList<CandlestickData> = mutableListOf()
    private var lineSeriesDataList: MutableList<LineData> = mutableListOf()
    /**
     * These three fields remember the time-scale options last passed to configureChartForRange, so
     * updateChartSeries can apply them again after new data is loaded.
     */
    private var rangeMinBarSpacing = 2f
    private var rangeRightOffset = 5f
    private var rangeTimeVisible = true
    var scripName = "0"
    /**
     * These hold the formatted OHLC strings shown for index ticks. They are written only by
     * updateChartIndexData.
     */
    var openValue = "0.0"
    var highValue = "0.0"
    var lowValue = "0.0"
    var closeValue = "0.0"


    /**
     * Layout inflated for this fragment's binding.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_g_q_small_t_v_chart
    }

    override val viewModelClass: KClass<GetQuoteViewModel>
        get() = GetQuoteViewModel::class

    /**
     * Chooses the highest of up to two fragment levels, falling back to the activity. The
     * GetQuoteViewModel instance is therefore shared with the screen hosting this chart and shows
     * the same flows. For example, when nested in a child fragment inside the quote fragment, the
     * grandparent's store is used.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return if (parentFragment?.parentFragment != null) {
            requireParentFragment().requireParentFragment() // Use grandparent fragment's scope
        } else if(parentFragment != null) {
            requireParentFragment()
        } else {
            requireActivity() // Use Activity scope
        }
    }

    override fun observeViewModel() {
        // First collector: history results. repeatOnLifecycle restarts the collection at each
        // STARTED and cancels it on stop. collectLatest drops handling of an older value once a
        // newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Observe the small chart data (mcgChartData)
                viewModel.gqSmallChartMcgData.collectLatest { result ->
                    try {
                        // The binding is only touched while the fragment is attached and has a
                        // view. The work itself runs on the main thread through runOnUiThread.
                        if (isAdded && view != null) {
                            requireActivity().runOnUiThread {
                                // Cleared first so that a loading, error or empty result leaves no
                                // stale data for the toggle button.
                                mcgChartData = null

                                result?.let {
                                    when (result) {
                                        is RestAPIResult.Success -> {
                                            val response = result.apiData
                                            if (response != null) {
                                                mcgChartData = response.mcg_data

                                                // An empty or missing history needs special
                                                // handling. If 1W is already selected, or a first
                                                // result was already handled, the code just reveals
                                                // the chart and stops. Otherwise it switches once to
                                                // the 1W window: 1-minute bars from 7 days before
                                                // startDate, with spacing 1.5f and offset 2f.
                                                if (mcgChartData?.data.isNullOrEmpty() || mcgChartData == null) {
                                                    if (selectedButton?.text == "1W" || is1DDataReceived) {
                                                        binding.progressBar.visibility = View.GONE
                                                        binding.chartsView.visibility = View.VISIBLE
                                                        // Returns only from the runOnUiThread lambda; the
                                                        // collector keeps running.
                                                        return@runOnUiThread
                                                    } else{
                                                        intervalType = "1min"
                                                        updateButtonState(binding.txt1W)
                                                        configureChartForRange(1, "MIN", MarketUtils.getDateDaysEarlier(startDate,7), endDate, 1.5f, 2f, true)
                                                        CgUtils.showLog("gqSmallChartMcgData","mcg_data or its data is null or empty")

                                                        binding.progressBar.visibility = View.GONE
                                                        // Set before the 1W result comes back. A second
                                                        // empty response therefore takes the first branch
                                                        // instead of looping.
                                                        is1DDataReceived = true
                                                        // The label comes from intervalType, which is "1min"
                                                        // here, so it reads 1Min even for the 7-day window.
                                                        seletedIntervals()
                                                    }

                                                } else {
                                                    // clearChartSeries removes and nulls both series.
                                                    // updateChartSeries then takes its add branch and
                                                    // parses the data inside the new series' callback.
                                                    clearChartSeries()
                                                    updateChartSeries(mcgChartData!!)
                                                    binding.progressBar.visibility = View.GONE
                                                    binding.chartsView.visibility = View.VISIBLE
                                                    is1DDataReceived = true

                                                    seletedIntervals()
                                                }
                                            }
                                        }
                                        is RestAPIResult.Error -> {
                                            // On error only the spinner and label are hidden. The
                                            // chart's visibility stays as fetchChartData left it
                                            // (GONE).
                                            CgUtils.showLog(TAG, result.exception.toString())

                                            binding.progressBar.visibility = View.GONE
                                            binding.txtSelectedChart.visibility = View.GONE
                                        }
                                        is RestAPIResult.Loading -> {
                                            // Shown while the request runs; the range label stays
                                            // hidden until a success calls seletedIntervals.
                                            binding.progressBar.visibility = View.VISIBLE
                                            binding.txtSelectedChart.visibility = View.GONE
                                        }
                                        else -> {
                                            // Any other RestAPIResult subtype is logged and
                                            // treated like an error.
                                            CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))

                                            binding.progressBar.visibility = View.GONE
                                            binding.txtSelectedChart.visibility = View.GONE
                                        }
                                    }
                                } ?: run {
                                    // Handle null result
                                    CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                                    // A null emission is handled the same way as an error.
                                    binding.progressBar.visibility = View.GONE
                                    binding.txtSelectedChart.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // On any exception thrown while handling the result, the spinner and label
                        // are hidden and the stack trace is printed.
                        binding.progressBar.visibility = View.GONE
                        binding.txtSelectedChart.visibility = View.GONE
                        e.printStackTrace()
                    }
                }

            }
        }

        // Second collector: live scrip ticks. They are applied only while the fragment is resumed,
        // and null ticks are skipped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.feedData.collect { scrip ->
                    if (isAdded && isResumed) {
                        scrip?.let {
                            // Merges the tick into whichever series is currently shown.
                            updateData(scrip)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the chart series with a new data point from the live feed.
     * Updates the last point if it falls within the current interval, otherwise adds it.
     */
    fun updateData(detail: CgScripDetail) {
        // A parse or number conversion failure anywhere below is caught and logged, so that tick
        // is dropped and the chart is left unchanged.
        try {
            // Parse the LTT timestamp from the detail
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.getDefault()).apply {
                // The feed's LTT uses six digits without colons for the time (HHmmss), unlike the
                // history's HH:mm:ss. Both are read as UTC and converted to seconds, so live and
                // history timestamps share one scale.
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // SimpleDateFormat.parse throws on a mismatching string rather than returning null.
            // The ?: 0L only satisfies the nullable type.
            val timestamp = dateFormat.parse(detail.LTT)?.time?.div(1000) ?: 0L

            // Hide the Open, High, Low, Close layout
            binding.llOpenHighLowClose.visibility = View.GONE

            // Create a candlestick data point using data from the feed
            if (isCandlestick) {
                // The tick's bar uses the day open, high and low with LTP as close. When it merges
                // into an existing bar, only its close is copied, so these day values appear only
                // when the tick starts a new bar.
                val newCandlestick = CandlestickData(
                    time = Time.Utc(timestamp),
                    open = detail.OP.toFloat(),
                    high = detail.DHP.toFloat(),
                    low = detail.DLP.toFloat(),
                    close = detail.LTP.toFloat()
                )
                // Posted to the main thread and checked again for visibility, because the view may
                // be gone by the time it runs.
                requireActivity().runOnUiThread {
                    if (isVisible && binding != null) {
                        addOrUpdateCandlestickSeries(newCandlestick) // Use updated candlestick function
                    }
                }
            } else {
                // Create a line data point using the last traded price (LTP) from the feed
                val newLineDataPoint = LineData(
                    time = Time.Utc(timestamp),
                    value = detail.LTP.toFloat()
                )
                // Same main-thread posting and visibility check as the candlestick branch.
                requireActivity().runOnUiThread {
                    if (isVisible && binding != null) {
                        addOrUpdateLineSeries(newLineDataPoint) // Use updated line function
                    }
                }
            }
        } catch (e: Exception) {
            CgUtils.showLog(TAG, "Error parsing LTT: ${e.message}")
        }
    }


    /**
     * Updates the chart series with new data for a specific index
     * and shows its Open, High, Low, Close values.
     */
    fun updateChartIndexData(data: CgIndices) {
        // Same merge path as updateData but for an index tick. It also formats the tick's OHLC by
        // segment id and shows the OHLC strip, which updateData hides.
        try {
            // Parse the LTT timestamp from the CgIndices
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // Same HHmmss UTC format as the scrip feed; a mismatch throws and is logged below.
            val timestamp = dateFormat.parse(data.LTT)?.time?.div(1000) ?: 0L

            // Fetch formatted OHLC values for index data
            openValue = CgScripDetail.getFormattedValue(data.SID, data.OP.toFloat())
            highValue = CgScripDetail.getFormattedValue(data.SID, data.HP.toFloat())
            lowValue = CgScripDetail.getFormattedValue(data.SID, data.LP.toFloat())
            closeValue = CgScripDetail.getFormattedValue(data.SID, data.PC.toFloat())

            // Show the Open, High, Low, Close layout
            binding.llOpenHighLowClose.visibility = View.VISIBLE
            // The CLOSE text shows the PC field, while the candle built below uses LTP as its
            // close.
            updateOpenHighLowCloseForIndex(openValue, highValue, lowValue, closeValue)

            // Create a candlestick data point using the new index data from CgIndices
            if (isCandlestick) {
                val newCandlestick = CandlestickData(
                    time = Time.Utc(timestamp),
                    open = data.OP.toFloat(),
                    high = data.HP.toFloat(),
                    low = data.LP.toFloat(),
                    close = data.LTP.toFloat()  // Last traded price
                )
                // Posted to the main thread and checked again for visibility before touching the
                // series.
                requireActivity().runOnUiThread {
                    if (isVisible && binding != null) {
                        addOrUpdateCandlestickSeries(newCandlestick) // Use updated candlestick function
                    }
                }
            } else {
                // Create a line data point using the last traded price (LTP)
                val newLineDataPoint = LineData(
                    time = Time.Utc(timestamp),
                    value = data.LTP.toFloat() // Last traded price for line series
                )
                // Line points carry only LTP, so the OHLC texts above are the only place open,
                // high and low appear in line mode.
                requireActivity().runOnUiThread {
                    if (isVisible && binding != null) {
                        addOrUpdateLineSeries(newLineDataPoint) // Use updated line function
                    }
                }
            }
        } catch (e: Exception) {
            CgUtils.showLog(TAG, "Error parsing LTT: ${e.message}")
        }
    }


    /**
     * Merges a tick into the last bar if it lands within one interval width after that bar's time;
     * otherwise it appends the tick. Example with "1min" and a last bar at 1000 s: a tick at 1059
     * satisfies 1059 < 1060 and only replaces the close, while a tick at 1060 is appended as a new
     * bar. The list and the series are changed in step, so the list keeps mirroring the chart.
     */
    private fun addOrUpdateCandlestickSeries(newCandlestick: CandlestickData) {
        // Get the timestamp of the newCandlestick
        val newTimestamp = (newCandlestick.time as Time.Utc).timestamp

        // An empty list means no history or a cleared chart, so the tick becomes the first bar.
        if (candlestickDataList.isNotEmpty()) {
            val lastCandlestick = candlestickDataList.last()
            val lastTimestamp = (lastCandlestick.time as Time.Utc).timestamp

            when (intervalType) {
                "1min" -> {
                    // Update the last candlestick if within the same minute
                    if (newTimestamp < lastTimestamp + 60) { // 60 seconds = 1 minute
                        // Only close is replaced; open, high, low and the bar's time stay as they
                        // were.
                        val updatedCandlestick = lastCandlestick.copy(close = newCandlestick.close)
                        // The list's last element is overwritten so the next tick compares against
                        // the updated bar.
                        candlestickDataList[candlestickDataList.size - 1] = updatedCandlestick

                        // Update only the newCandlestick
                        candlestickSeries?.update(updatedCandlestick)
                    } else {
                        // If new candlestick is in a new minute, add the new one
                        candlestickDataList.add(newCandlestick)

                        // Update the new candlestick
                        candlestickSeries?.update(newCandlestick)
                    }
                }

                "1d" -> {
                    // Update the last candlestick if within the same day
                    if (newTimestamp < lastTimestamp + 86400) { // 86400 seconds = 1 day
                        // Same merge as the minute case, but with a one-day width measured from
                        // the last bar's timestamp rather than from a calendar day.
                        val updatedCandlestick = lastCandlestick.copy(close = newCandlestick.close)
                        // The list keeps the merged bar so later ticks in the same window keep
                        // updating it.
                        candlestickDataList[candlestickDataList.size - 1] = updatedCandlestick

                        // Update only the newCandlestick
                        candlestickSeries?.update(updatedCandlestick)
                    } else {
                        // If new candlestick is in a new day, add the new one
                        candlestickDataList.add(newCandlestick)

                        // Update the new candlestick
                        candlestickSeries?.update(newCandlestick)
                    }
                }

                "1w" -> {
                    // Update the last candlestick if within the same week
                    if (newTimestamp < lastTimestamp + 604800) { // 604800 seconds = 1 week
                        // Same merge as the minute case, but with a width of 604800 seconds
                        // measured from the last bar's timestamp.
                        val updatedCandlestick = lastCandlestick.copy(close = newCandlestick.close)
                        // The last element is replaced so list and series stay in step.
                        candlestickDataList[candlestickDataList.size - 1] = updatedCandlestick

                        // Update only the newCandlestick
                        candlestickSeries?.update(updatedCandlestick)
                    } else {
                        // If new candlestick is in a new week, add the new one
                        candlestickDataList.add(newCandlestick)

                        // Update the new candlestick
                        candlestickSeries?.update(newCandlestick)
                    }
                }

                else -> {
                    // Default behavior: append if interval doesn't match known ones
                    candlestickDataList.add(newCandlestick)

                    // Update the new candlestick
                    candlestickSeries?.update(newCandlestick)
                }
            }
        } else {
            // If the list is empty, just add the new candlestick
            candlestickDataList.add(newCandlestick)

            // Update the new candlestick
            candlestickSeries?.update(newCandlestick)
        }

        // Adjust duplicate timestamps for candlestick
        adjustDuplicateTimestamps()
    }

    /**
     * Same merge rules as the candlestick version, applied to line points. A merge replaces only
     * the value and keeps the earlier point's time.
     */
    private fun addOrUpdateLineSeries(newLineDataPoint: LineData) {
        val newTimestamp = (newLineDataPoint.time as Time.Utc).timestamp

        // An empty list makes the tick the first point of the line.
        if (lineSeriesDataList.isNotEmpty()) {
            val lastLineDataPoint= lineSeriesDataList.last()
            val lastTimestamp = (lastLineDataPoint.time as Time.Utc).timestamp

            when (intervalType) {
                "1min" -> {
                    // Update the last line point if within the same minute
                    if (newTimestamp < lastTimestamp + 60) { // 60 seconds = 1 minute
                        // The copy keeps the last point's time and takes only the new value.
                        val updatedLineSeries= lastLineDataPoint.copy(value = newLineDataPoint.value)
                        lineSeriesDataList[lineSeriesDataList.size - 1] = updatedLineSeries

                        // Update only the newLineSeries
                        lineSeries?.update(updatedLineSeries)
                    } else {
                        // If new line is in a new minute, add the new one
                        lineSeriesDataList.add(newLineDataPoint)

                        // Update the new line
                        lineSeries?.update(newLineDataPoint)
                    }
                }

                "1d" -> {
                    // Update the last line point if within the same day
                    if (newTimestamp < lastTimestamp + 86400) { // 86400 seconds = 1 day
                        // One-day width, counted from the last point's timestamp.
                        val updatedLineSeries = lastLineDataPoint.copy(value = newLineDataPoint.value)
                        lineSeriesDataList[lineSeriesDataList.size - 1] = updatedLineSeries

                        // Update only the newLineSeries
                        lineSeries?.update(updatedLineSeries)
                    } else {
                        // If new line is in a new day, add the new one
                        lineSeriesDataList.add(newLineDataPoint)

                        // Update the new line
                        lineSeries?.update(newLineDataPoint)
                    }
                }

                "1w" -> {
                    // Update the last line point if within the same week
                    if (newTimestamp < lastTimestamp + 604800) { // 604800 seconds = 1 week
                        // One-week width, counted from the last point's timestamp.
                        val updatedLineSeries = lastLineDataPoint.copy(value = newLineDataPoint.value)
                        lineSeriesDataList[lineSeriesDataList.size - 1] = updatedLineSeries

                        // Update only the newLineSeries
                        lineSeries?.update(updatedLineSeries)
                    } else {
                        // If new line is in a new week, add the new one
                        lineSeriesDataList.add(newLineDataPoint)

                        // Update the new line
                        lineSeries?.update(newLineDataPoint)
                    }
                }

                else -> {
                    // Default behavior: append if interval doesn't match known ones
                    lineSeriesDataList.add(newLineDataPoint)

                    // Update the new line
                    lineSeries?.update(newLineDataPoint)
                }
            }
        } else {
            // If the list is empty, just add the new line point
            lineSeriesDataList.add(newLineDataPoint)

            // Update the new line
            lineSeries?.update(newLineDataPoint)
        }

        // Adjust duplicate timestamps for line series
        adjustDuplicateTimestampsForLineSeries()
    }


    /**
     * Walks the list in order and moves any timestamp not greater than the previous adjusted one
     * to that value plus one, so times strictly increase. For example, 100, 100, 100, 105 becomes
     * 100, 101, 102, 105, and 100, 99 becomes 100, 101. It does not sort, and it changes only the
     * list, not the series.
     */
    private fun adjustDuplicateTimestamps() {
        var lastAdjustedTimestamp: Long? = null

        for (index in candlestickDataList.indices) {
            val data = candlestickDataList[index]
            val currentTimestamp = (data.time as Time.Utc).timestamp

            val adjustedTimestamp =
                if (lastAdjustedTimestamp != null && currentTimestamp <= lastAdjustedTimestamp) {
                    lastAdjustedTimestamp + 1
                } else {
                    currentTimestamp
                }

            if (adjustedTimestamp != currentTimestamp) {
                // A point is replaced only when its time actually moved.
                candlestickDataList[index] = data.copy(time = Time.Utc(adjustedTimestamp))
            }

            // Compared with the adjusted value, so a run of equal timestamps cascades upward one
            // second at a time.
            lastAdjustedTimestamp = adjustedTimestamp
        }
    }

    /**
     * Line-series twin of adjustDuplicateTimestamps, with the same rule and the same examples.
     */
    private fun adjustDuplicateTimestampsForLineSeries() {
        var lastAdjustedTimestamp: Long? = null

        for (index in lineSeriesDataList.indices) {
            val data = lineSeriesDataList[index]
            val currentTimestamp = (data.time as Time.Utc).timestamp

            val adjustedTimestamp =
                if (lastAdjustedTimestamp != null && currentTimestamp <= lastAdjustedTimestamp) {
                    lastAdjustedTimestamp + 1
                } else {
                    currentTimestamp
                }

            if (adjustedTimestamp != currentTimestamp) {
                lineSeriesDataList[index] = data.copy(time = Time.Utc(adjustedTimestamp))
            }

            lastAdjustedTimestamp = adjustedTimestamp
        }
    }


    /**
     * If arguments are null, the field defaults ("0" strings, SID 0) remain. getInt returns 0 for
     * a missing SID.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tokenNumber = it.getString("tokenNumber")!!
            SID = it.getInt("SID") // Get SID
            LTT = it.getString("LTT")!! // Get DateTime
            scripName = it.getString("scripName")!!
        }

        // Candlestick is the default when the preference has never been saved.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        isCandlestick = sharedPreferences.getBoolean("IS_CANDLESTICK", true)
    }

    /**
     * Drops the data reference and removes both series while binding.chartsView is still
     * reachable, before super.onDestroyView runs. A recreated view then starts from empty lists.
     */
    override fun onDestroyView() {
        // Clear the mcgChartData reference
        mcgChartData = null
        clearChartSeries()
        super.onDestroyView()
    }

    /**
     * ivChartIcon shows the type a tap switches to, and imgIconSelectedChart shows the type
     * currently drawn.
     */
    override fun setupViews() {
        // Set the appropriate icons based on the chart type
        if (isCandlestick) {
            binding.ivChartIcon.setImageResource(R.drawable.ic_linechart)
            binding.imgIconSelectedChart.setImageResource(R.drawable.ic_candle)
        } else {
            binding.ivChartIcon.setImageResource(R.drawable.ic_candle)
            binding.imgIconSelectedChart.setImageResource(R.drawable.ic_linechart)
        }

        // Clear any previous chart data
        clearChartSeries()
        // Kept hidden until the first history result makes it visible.
        binding.chartsView.visibility = View.GONE

        // Must run before the fetch below, because it fills startDate and endDate, creates the
        // series and wires the range buttons.
        setUpSmallChart()

        // Opens the full chart screen for the same scrip. The segment-token key is built as SID, a
        // dash, then the token, so SID 1 with token "22" gives "1-22".
        binding.ivChartZoom.setOnClickListener(View.OnClickListener {

            val mainActivityBundle = Bundle()

            mainActivityBundle.putInt("CHART_FOR", 78747)
            mainActivityBundle.putString("keySegToken", "${SID}-${tokenNumber}")
            mainActivityBundle.putInt(CgUtils.SEGMENT_ID, SID)
            mainActivityBundle.putString("SCRIP_NAME", scripName)

            ChartUtils.openChartActivity(requireActivity(), mainActivityBundle,"GET QUOTE")
        })

        // Remove any existing candlestick series and clear its data
        if (candlestickSeries != null) {
            binding.chartsView.api.removeSeries(candlestickSeries!!)
            candlestickSeries?.setData(emptyList())
        }

        // Set onClickListener for the icon to toggle between line and candlestick
        binding.ivChartIcon.setOnClickListener {
            // Toggling needs loaded history to refill the new series; without it only a log line
            // is written.
            mcgChartData?.let { chartData ->
                toggleChartType(chartData) // Toggle the chart type when the icon is clicked
            } ?: run {
                CgUtils.showLog(TAG, "Chart data not available to toggle")
            }
        }

        // Between midnight and nine the chart opens directly on the 1W window with 1-minute bars.
        // Otherwise the 1D window is fetched without setting time-scale options; updateChartSeries
        // later applies the range fields' starting values (2f, 5f, visible time).
        if (MarketUtils.isBetweenMidnightAndNineAM()){
            intervalType = "1min"
            updateButtonState(binding.txt1W)
            // selectedButton is now 1W, so an empty response here only reveals the chart and does
            // not refetch.
            configureChartForRange(1, "MIN", MarketUtils.getDateDaysEarlier(startDate,7), endDate, 1.5f, 2f, true)

        } else {
            fetchChartData(1, "MIN", startDate, endDate)
        }

    }

    /** While Selecting Interval **/
    fun seletedIntervals() {
        // Other intervalType values leave the label text unchanged. The 1W and 1M ranges also use
        // "1min", so they show 1Min.
        if (intervalType == "1min") {
            binding.txtSelectedChart.setText(" 1Min ")
        } else if (intervalType == "1d") {
            binding.txtSelectedChart.setText(" 1Day")
        } else if (intervalType == "1w") {
            binding.txtSelectedChart.setText(" 1Week")
        }
    }

    private fun setUpSmallChart() {

        // toLong below needs a numeric LTT, and the replacement value always is one.
        if (LTT == "0") {
            LTT = System.currentTimeMillis().toString()
        }
        removeAndInitializeSeries()
        // Entries 0 and 1 of the returned array are formatted as the window's start and end.
        val arr = ChartUtils.getOCTimeArrayForChart(SID.toString(), requireActivity(), LTT.toLong())


        startDate = MarketUtils.formatTimestampToDateTime(arr[0])
        endDate = MarketUtils.formatTimestampToDateTime(arr[1])

        // 1D starts highlighted, which also blocks a refetch on a first tap of the 1D button.
        updateButtonState(binding.txt1D)
        selectedButton = binding.txt1D // Update the selected button reference

        // The current start and end values are captured by the button listeners, so every range is
        // counted from this window.
        setupTimeRangeButtons(startDate, endDate)
    }

    /**
     * Each button ignores repeat taps, sets intervalType to match its bar unit (MIN to "1min", DAY
     * to "1d", WEEK to "1w"), highlights itself, recreates the series and fetches. The days
     * counted back from startDate are: 1D 0, 1W 7, 1M 45, 6M 210, 1Y 365, 5Y 1825, Max 3650. The
     * DAY and WEEK ranges hide time labels.
     */
    private fun setupTimeRangeButtons(startDate: String, endDate: String) {
        // 1D Button
        binding.txt1D.setOnClickListener {
            if (selectedButton != binding.txt1D) {
                intervalType = "1min"
                updateButtonState(binding.txt1D)
                removeAndInitializeSeries()

                // 1D leaves the visibility changes to fetchChartData, which shows the spinner and
                // hides the chart.
                configureChartForRange(1, "MIN", startDate, endDate, 2f, 5f, true)
            }
        }

        // 1W Button
        binding.txt1W.setOnClickListener {
            if (selectedButton != binding.txt1W) {
                intervalType = "1min"
                binding.progressBar.visibility = View.VISIBLE
                binding.chartsView.visibility = View.GONE

                updateButtonState(binding.txt1W)
                val mStartDate = MarketUtils.getDateDaysEarlier(startDate, 7)
                removeAndInitializeSeries()

                // Seven days of 1-minute bars ending at endDate.
                configureChartForRange(1, "MIN", mStartDate, endDate, 2f, 5f, true)
            }
        }

        // 1M Button
        binding.txt1M.setOnClickListener {
            if (selectedButton != binding.txt1M) {
                intervalType = "1min"
                binding.progressBar.visibility = View.VISIBLE
                binding.chartsView.visibility = View.GONE

                updateButtonState(binding.txt1M)
                val mStartDate = MarketUtils.getDateDaysEarlier(startDate, 45)
                removeAndInitializeSeries()
                // Forty-five days of 1-minute bars ending at endDate.
                configureChartForRange(1, "MIN", mStartDate, endDate, 2f, 5f, true)
            }
        }

        // 6M Button
        binding.txt6M.setOnClickListener {
            if (selectedButton != binding.txt6M) {
                intervalType = "1d"
                binding.progressBar.visibility = View.VISIBLE
                binding.chartsView.visibility = View.GONE

                updateButtonState(binding.txt6M)
                val mStartDate = MarketUtils.getDateDaysEarlier(startDate, 210)
                removeAndInitializeSeries()
                // Daily bars over 210 days, with time labels hidden.
                configureChartForRange(1, "DAY", mStartDate, endDate, 2f, 5f, false)
            }
        }

        // 1Y Button
        binding.txt1Y.setOnClickListener {
            if (selectedButton != binding.txt1Y) {
                intervalType = "1d"
                binding.progressBar.visibility = View.VISIBLE
                binding.chartsView.visibility = View.GONE

                updateButtonState(binding.txt1Y)
                val mStartDate = MarketUtils.getDateDaysEarlier(startDate, 365)
                removeAndInitializeSeries()
                // Daily bars over 365 days.
                configureChartForRange(1, "DAY", mStartDate, endDate, 2f, 5f, false)
            }
        }

        // 5Y Button
        binding.txt5Y.setOnClickListener {
            if (selectedButton != binding.txt5Y) {
                intervalType = "1w"
                binding.progressBar.visibility = View.VISIBLE
                binding.chartsView.visibility = View.GONE

                updateButtonState(binding.txt5Y)
                val mStartDate = MarketUtils.getDateDaysEarlier(startDate, 1825)
                removeAndInitializeSeries()
                // Weekly bars over 1825 days.
                configureChartForRange(1, "WEEK", mStartDate, endDate, 2f, 5f, false)
            }
        }

        // Max Button
        binding.txtMax.setOnClickListener {
            if (selectedButton != binding.txtMax) {
                intervalType = "1w"
                binding.progressBar.visibility = View.VISIBLE
                binding.chartsView.visibility = View.GONE

                updateButtonState(binding.txtMax)
                val mStartDate = MarketUtils.getDateDaysEarlier(startDate, 3650)
                removeAndInitializeSeries()
                // Weekly bars over 3650 days.
                configureChartForRange(1, "WEEK", mStartDate, endDate, 2f, 5f, false)
            }
        }
    }


    /**
     * Stores the time-scale options so updateChartSeries can reapply them once data arrives,
     * applies them now, then starts the request. chartType is passed through to the request
     * together with unit.
     */
    fun configureChartForRange(
        chartType: Int,
        unit: String,
        startDate: String,
        endDate: String,
        minBarSpacing: Float,
        rightOffset: Float,
        timeVisible: Boolean
    ) {
        rangeMinBarSpacing = minBarSpacing
        rangeRightOffset = rightOffset
        rangeTimeVisible = timeVisible
        configureTimeScaleOptions(minBarSpacing, rightOffset, timeVisible)
        fetchChartData(chartType, unit, startDate, endDate)
    }

    /**
     * Replaces the whole time-scale options object. fixLeftEdge stops scrolling past the first
     * bar, and seconds are never shown on the axis.
     */
    private fun configureTimeScaleOptions(minBarSpacing: Float, rightOffset: Float, timeVisible:Boolean) {
        binding.chartsView.api.applyOptions {
            timeScale = TimeScaleOptions().apply {
                this.minBarSpacing = minBarSpacing
                this.timeVisible = timeVisible
                secondsVisible = false
                this.rightOffset = rightOffset
                fixLeftEdge = true
            }
        }
    }

    /**
     * The result is not returned. It arrives later through gqSmallChartMcgData and is handled in
     * observeViewModel, which decides when the chart becomes visible again.
     */
    private fun fetchChartData(
        chartType: Int,
        unit: String,
        startDate: String,
        endDate: String
    ) {
        binding.progressBar.visibility = View.VISIBLE
        binding.chartsView.visibility =  View.GONE

        // The segment name sent with the request is derived from the numeric SID.
        val segName = ChartUtils.getSegmentNameByIntId(SID)
        viewModel.getSmallChartData(segName, tokenNumber, chartType, unit, "MOBILEAPI", startDate, endDate, "0")
    }

    /**
     * The series is assigned only when the library's callback runs.
     */
    private fun initializeCandlestickSeries() {
        binding.chartsView.api.addCandlestickSeries { series ->
            candlestickSeries = series
        }
    }

    /**
     * As with the candlestick series, lineSeries stays null until this callback runs.
     */
    private fun initializeLineSeries() {
        binding.chartsView.api.addLineSeries { series ->
            lineSeries = series
        }
    }

    /**
     * Turns history rows into bars: each DT is read as UTC "yyyy-MM-dd HH:mm:ss" and converted to
     * seconds. Rows that fail to parse are logged and skipped. The bars are sorted, and equal
     * times are pushed up by one second each, so rows at 60, 60 and 120 become 60, 61 and 120. The
     * result also replaces candlestickDataList, so live ticks continue from the last history bar.
     */
    private fun parseCandlestickData(data: McgChartData): List<CandlestickData> {
        candlestickDataList.clear()

        val candlestickData = mutableListOf<CandlestickData>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        data.data.forEach { chartDetail ->
            try {
                val timestamp =
                    dateFormat.parse(chartDetail.DT)?.time?.div(1000) ?: 0L // Convert to Unix time
                // Timestamps of zero or earlier are dropped.
                if (timestamp > 0) {
                    candlestickData.add(
                        CandlestickData(
                            time = Time.Utc(timestamp), // Unix timestamp
                            open = chartDetail.O.toFloat(),
                            high = chartDetail.H.toFloat(),
                            low = chartDetail.L.toFloat(),
                            close = chartDetail.C.toFloat()
                        )
                    )
                }
            } catch (e: Exception) {
                CgUtils.showLog(TAG, "Error parsing candlestick data: ${e.message}")
            }
        }

        // sortedBy is stable, so rows with equal times keep their response order before being
        // spread apart.
        val sortedData = candlestickData.sortedBy { (it.time as Time.Utc).timestamp }

        var lastTimestamp: Long? = null
        val processedData = sortedData.map { dataPoint ->
            val currentTimestamp = (dataPoint.time as Time.Utc).timestamp

            val adjustedTimestamp =
                if (lastTimestamp != null && currentTimestamp <= lastTimestamp) {
                    lastTimestamp + 1
                } else {
                    currentTimestamp
                }

            lastTimestamp = adjustedTimestamp
            dataPoint.copy(time = Time.Utc(adjustedTimestamp))
        }

        // A new list object is assigned, and it becomes the merge base for the live-tick methods.
        candlestickDataList = processedData.toMutableList()
        return processedData
    }

    /**
     * Line-series twin of parseCandlestickData, using each row's close as the value. It follows
     * the same skip, sort and spacing rules and replaces lineSeriesDataList.
     */
    private fun parseLineSeriesData(data: McgChartData): List<LineData> {
        lineSeriesDataList.clear()

        val lineSeriesData = mutableListOf<LineData>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        data.data.forEach { chartDetail ->
            try {
                val timestamp =
                    dateFormat.parse(chartDetail.DT)?.time?.div(1000) ?: 0L // Convert to Unix time
                // Non-positive timestamps are dropped here too.
                if (timestamp > 0) {
                    lineSeriesData.add(
                        LineData(
                            time = Time.Utc(timestamp), // Unix timestamp
                            value = chartDetail.C.toFloat()
                        )
                    )
                }
            } catch (e: Exception) {
                CgUtils.showLog(TAG, "Error parsing line series data: ${e.message}")
            }
        }

        val sortedData = lineSeriesData.sortedBy { (it.time as Time.Utc).timestamp }

        var lastTimestamp: Long? = null
        val processedData = sortedData.map { dataPoint ->
            val currentTimestamp = (dataPoint.time as Time.Utc).timestamp

            val adjustedTimestamp =
                if (lastTimestamp != null && currentTimestamp <= lastTimestamp) {
                    lastTimestamp + 1
                } else {
                    currentTimestamp
                }

            lastTimestamp = adjustedTimestamp
            dataPoint.copy(time = Time.Utc(adjustedTimestamp))
        }

        // This list becomes the base that live line ticks merge into.
        lineSeriesDataList = processedData.toMutableList()
        return processedData
    }


    /**
     * Empties and removes both series, nulls them and clears both lists. A new series must be
     * added before anything is drawn again.
     */
    fun clearChartSeries() {
        candlestickSeries?.setData(emptyList())
        lineSeries?.setData(emptyList())

        candlestickSeries?.let {
            binding.chartsView.api.removeSeries(it)
        }
        lineSeries?.let {
            binding.chartsView.api.removeSeries(it)
        }
        candlestickSeries = null
        lineSeries = null
        candlestickDataList.clear()
        lineSeriesDataList.clear()
    }

    /**
     * Removes both series and requests only the type matching isCandlestick. The data lists are
     * not cleared here; the next parse replaces them.
     */
    private fun removeAndInitializeSeries() {
        // Clear and remove the existing candlestick series entirely
        candlestickSeries?.let {
            it.setData(emptyList())
            binding.chartsView.api.removeSeries(it)
            candlestickSeries = null
        }

        // Clear and remove the existing line series entirely
        lineSeries?.let {
            it.setData(emptyList())
            binding.chartsView.api.removeSeries(it)
            lineSeries = null
        }

        // Now initialize the appropriate series based on the chart type
        if (isCandlestick) {
            initializeCandlestickSeries()
        } else {
            initializeLineSeries()
        }
    }

    /**
     * Swaps the drawn series for the other type and refills it by reparsing the given history
     * inside the add callback. Live ticks merged since that history arrived are therefore not in
     * the new series. The flag is flipped and saved, so the choice holds across later fragments.
     */
    private fun toggleChartType(chartData: McgChartData) {
        if (isCandlestick) {
            // Clear and remove the existing candlestick series
            candlestickSeries?.setData(emptyList())  // Clear existing data
            candlestickSeries?.let {
                binding.chartsView.api.removeSeries(it)  // Remove from the chart
                candlestickSeries = null
            }

            // Initialize the line series and update it with data from chartData
            binding.chartsView.api.addLineSeries { series ->
                lineSeries = series
                // Parsing inside the callback rebuilds lineSeriesDataList only once the series
                // exists.
                lineSeries?.setData(parseLineSeriesData(chartData))
            }

            // Update the icons accordingly
            binding.ivChartIcon.setImageResource(R.drawable.ic_candle)
            binding.imgIconSelectedChart.setImageResource(R.drawable.ic_linechart)
        } else {
            // Clear and remove the existing line series
            lineSeries?.setData(emptyList())
            lineSeries?.let {
                binding.chartsView.api.removeSeries(it)  // Remove from the chart
                lineSeries = null
            }

            // Initialize the candlestick series and update it with data from chartData
            binding.chartsView.api.addCandlestickSeries { series ->
                candlestickSeries = series
                // The same history is parsed again, so candlestickDataList is rebuilt from it.
                candlestickSeries?.setData(parseCandlestickData(chartData))
            }

            // Update the icons accordingly
            binding.ivChartIcon.setImageResource(R.drawable.ic_linechart)
            binding.imgIconSelectedChart.setImageResource(R.drawable.ic_candle)
        }

        // Toggle the chart type and save it in SharedPreferences
        isCandlestick = !isCandlestick
        // apply() writes the preference asynchronously.
        sharedPreferences.edit().putBoolean("IS_CANDLESTICK", isCandlestick).apply()
    }


    /**
     * Tapping the already selected button does nothing. Otherwise the previous button turns grey,
     * the new one turns light green and it is recorded.
     */
    fun updateButtonState(selected: TextView) {
        // Only change buttons if the selected button is different
        if (selectedButton != selected) {
            // Set previous selected button background to rect_bg_grey
            selectedButton?.setBackgroundResource(R.drawable.rect_bg_grey)

            // Set the new selected button
            selected.setBackgroundResource(R.drawable.rect_bg_light_green)
            selectedButton = selected
        }
    }


    /**
     * Adds the series if it is missing, then loads the parsed history. This reapplies the spacing,
     * offset and time visibility last set by configureChartForRange, or 2f, 5f and visible time.
     */
    fun updateChartSeries(chartData: McgChartData) {
        // When the series is missing, parsing happens in the add callback. Otherwise the existing
        // series is refilled right away, and parsing also replaces the matching data list.
        if (isCandlestick) {
            // Update candlestick series
            if (candlestickSeries == null) {
                binding.chartsView.api.addCandlestickSeries { series ->
                    candlestickSeries = series
                    candlestickSeries?.setData(parseCandlestickData(chartData))
                }
            } else {
                candlestickSeries?.setData(parseCandlestickData(chartData))
            }

        } else {
            // Update line series
            if (lineSeries == null) {
                binding.chartsView.api.addLineSeries { series ->
                    lineSeries = series
                    lineSeries?.setData(parseLineSeriesData(chartData))
                }
            } else {
                lineSeries?.setData(parseLineSeriesData(chartData))
            }
        }
        // Runs right after the series is requested, so it does not wait for the add callback.
        configureTimeScaleOptions(rangeMinBarSpacing, rangeRightOffset, rangeTimeVisible)
    }

    // index updateOpenHighLowClose
    private fun updateOpenHighLowCloseForIndex(open: String, high: String, low: String, close: String) {
        // Each label is placed above its value by a newline.
        binding.txtOpenValue.text = "OPEN \n$open"
        binding.txtHighValue.text = "HIGH \n$high"
        binding.txtLowValue.text = "LOW \n$low"
        binding.txtCloseValue.text = "CLOSE \n$close"
    }

    /**
     * Packs the four values under the keys onCreate reads.
     */
    companion object {
        fun newInstance(tokenNumber: String, SID: Int, LTT: String, scripName: String): GQSmallTVChartFragment {
            val fragment = GQSmallTVChartFragment()
            val bundle = Bundle()
            bundle.putString("tokenNumber", tokenNumber)
            bundle.putInt("SID", SID)
            bundle.putString("LTT", LTT)
            bundle.putString("scripName", scripName)
            fragment.arguments = bundle
            return fragment
        }
    }

}
