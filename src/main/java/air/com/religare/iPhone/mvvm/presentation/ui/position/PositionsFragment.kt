/*
 * Shows the user's positions in an expandable list, with live prices and a running gain/loss
 * total. A fetch asks the view model for position details; fetches come from resume, a chip
 * change, pull-to-refresh, a combined-segment filter or a successful conversion. The collected
 * result is mapped into PositionData, filtered or aggregated into filteredPositionList, sorted
 * into the adapter, and its KEY tokens are subscribed on the websocket. Each feed message updates
 * matching rows and rebuilds the total through onGainLossValueChange. Token unsubscription must
 * run while stockTokenList still holds the old keys, so fetch, filter changes, square-off and
 * onPause unsubscribe before the list is cleared or rebuilt.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.position

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition
import air.com.religare.iPhone.cloudganga.reports.netPosition.PositionCallback
import air.com.religare.iPhone.codec.Decoder
import air.com.religare.iPhone.databinding.PositionConvertBinding
import air.com.religare.iPhone.databinding.PositionsDataBinding
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionDataList
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PositionsViewModel
import air.com.religare.iPhone.reports.netPosition.PositionBottomSheetFragment
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.NewPositionAdapter
import air.com.religare.iPhone.websocket.data.PositionData

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlin.reflect.KClass

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PositionsFragment : Hilt_PositionsFragment<PositionsDataBinding, PositionsViewModel>(),
    PositionCallback, View.OnClickListener {

    /**
     * Used as the subscriber tag for feed subscriptions, as the log tag, and as the back-stack tag
     * when switching screens.
     */
    val TAG: String = PositionsFragment::class.java.simpleName

    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Sort id passed to the adapter's sort; it defaults to 101 and is read from the
     * "netPositionSortId" preference in onCreate, then replaced by updateSelectedSorting.
     */
    private var defaultSortType: Int = 101
    /**
     * Read from the "uname" preference and sent with every details and convert request.
     */
    var userId = ""

    /**
     * Every position from the last successful response. It is rebuilt in updateAdapterData and is
     * never filtered, so filter changes can be re-applied locally without a new request.
     */
    var positionDataList: MutableList<PositionData> = mutableListOf()
    /**
     * The positions currently shown: a filtered subset of positionDataList or, in combined mode,
     * aggregated copies. Live feed updates are matched against this list, and the total is
     * computed from it.
     */
    var filteredPositionList: MutableList<PositionData> = mutableListOf()
    /**
     * Positions with non-zero QTY, built only when square-off is tapped and handed to that screen.
     */
    var positionDataQtyFilterList: MutableList<PositionData> = mutableListOf()
    /**
     * Feed keys in "SID-TN" form, the same form as the feed's KEY, so each incoming message can be
     * matched to a row. The list is deduplicated after every rebuild so that each token is
     * subscribed once.
     */
    private var stockTokenList: ArrayList<String> = ArrayList()
    private var simpleDividerItemDecoration: SimpleDividerItemDecoration? = null

    var selectedChipType: String = "expiry"
    /**
     * Display names collected during mapping, one per row, so duplicates are possible; they are
     * sent once to the analytics profile.
     */
    internal var stockNameList: ArrayList<String> = ArrayList()
    /**
     * Label from the filter sheet. "All" in it disables segment filtering, and "COMBINED" in it
     * switches to aggregated mode and to page 1 for requests.
     */
    var selectedSegment = "All Segments"
    var selectedProductType = "All Products"

    private lateinit var recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    // For RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var positionAdapter: NewPositionAdapter? = null
    /**
     * Per-row gain/loss keyed by KEY plus "&" plus PRT. It is reset to null whenever the visible
     * list is rebuilt, so rows that were filtered out stop counting toward the total.
     */
    var gainLossValue: HashMap<String, Float>? = null
    /**
     * Passed unchanged to the filter bottom sheet.
     */
    var isBoolPosition = true
    /**
     * Ensures the analytics profile update runs on only the first details response of this
     * fragment instance.
     */
    internal var isCleverTapEventSent = false

    override val viewModelClass: KClass<PositionsViewModel> = PositionsViewModel::class
    var alertConvertDialog: AlertDialog? = null

    override fun getLayoutResId() = R.layout.fragment_positions

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    /**
     * Preferences are read here, before any view exists, so userId and the sort id are ready for
     * the first fetch in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()
        userId = sharedPreferences.getString("uname", "")!!
        defaultSortType = sharedPreferences.getInt("netPositionSortId", 101)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
    }

    /**
     * The adapter keeps a reference to positionDataList but later receives filteredPositionList
     * through update(). The expandable manager is attached only after the wrapped adapter is
     * installed.
     */
    private fun setUpAdapter() {
        layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(null)

        positionAdapter = NewPositionAdapter(requireActivity(), recyclerViewExpandableItemManager, positionDataList, this)
        wrappedAdapter = recyclerViewExpandableItemManager.createWrappedAdapter(positionAdapter!!)

        simpleDividerItemDecoration = SimpleDividerItemDecoration(requireContext())

        binding.recyclerViewPosition.addItemDecoration(simpleDividerItemDecoration!!)
        binding.recyclerViewPosition.layoutManager = layoutManager
        binding.recyclerViewPosition.adapter = wrappedAdapter // requires *wrapped* adapter
        binding.recyclerViewPosition.setHasFixedSize(true)

        recyclerViewExpandableItemManager.attachRecyclerView(binding.recyclerViewPosition)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the data, paired with the unsubscribe in onPause.
        fetchPositionData(page = if (selectedSegment.contains("COMBINED", true)) 1 else 0)
    }

    /**
     * Start:: Websockets Data
     * */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        // Parses one compact feed frame, scales its prices by DL and copies any changed values
        // into the matching visible rows on the UI thread. Example: LTP 10500, PC 10000, DL 100
        // give LTP 105 and PC 100, then CV 5 and CP 5.
        override fun onNewMessage(data: String) {
            try {
                val feedData = WSConstants.parseCompactFeedData(data)

                feedData.LTP = feedData.LTP / feedData.DL
                // When PC is zero, CV and CP are forced to 0 instead of being divided by zero; PC
                // is left unscaled, which is harmless because it is 0.
                if (feedData.PC == 0f) {
                    feedData.CV = 0f
                    feedData.CP = 0f
                } else {
                    feedData.PC = feedData.PC / feedData.DL
                    feedData.CV = feedData.LTP - feedData.PC
                    feedData.CP = feedData.CV / feedData.PC * 100
                }

                // List and view updates are done on the UI thread. If the fragment has no
                // activity, the message is dropped.
                activity?.let {
                    it.runOnUiThread {
                        if (filteredPositionList.isNotEmpty()) {
                            for ((i) in filteredPositionList.withIndex()) {
                                val scrip = filteredPositionList[i]
                                val key = "" + scrip.SID + "-" + scrip.TN
                                // Keys compare case-insensitively. Several rows can share a key,
                                // for example the same scrip under two products, so the loop keeps
                                // going after a match.
                                if (feedData.KEY.equals(key, ignoreCase = true)) {
                                    var isUpdate = false
                                    if (feedData.LTP != scrip.LTP) {
                                        scrip.LTP = feedData.LTP
                                        isUpdate = true
                                    }
                                    if (feedData.CV != scrip.CV) {
                                        scrip.CV = feedData.CV
                                        isUpdate = true
                                    }
                                    if (feedData.CP != scrip.CP) {
                                        scrip.CP = feedData.CP
                                        isUpdate = true
                                    }

                                    // When nothing changed, the row is neither redrawn nor counted
                                    // again.
                                    if (!isUpdate) {
                                        continue
                                    }

                                    filteredPositionList[i] = scrip

                                    // While a group is expanded the row is not redrawn. The shared
                                    // PositionData object still holds the new values.
                                    if (positionAdapter != null && !positionAdapter!!.isGroupExpanded) {
                                        positionAdapter?.updateItem(i, scrip)
                                    }

                                    // The total is rebuilt over every visible row on each change,
                                    // not only the row that moved.
                                    if (isAdded && view != null) {
                                        updateGainLossValue()
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A bad frame only drops that message; the failure is reported with the thread
                // name so that threading faults can be told apart.
                FirebaseCrashlytics.getInstance().recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name +
                        e.message))
            }
        }

        override fun onStatusChange(connectionStatus: SocketConnection.ConnectionStatus) {
        }
    }

    /**
     * subscribe feed by stock Tokens
     */
    private fun subscribeToWSFeeds() {
        // An empty token list sends no subscription at all.
        if (stockTokenList.isNotEmpty()) {
            // Uses the same request type and screen code as unsubscribeFeedData, so subscribe and
            // unsubscribe stay matched.
            subscribeToWSFeeds(socketListener, stockTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.NET_POSITIONS)
        }
    }

    /**
     *  un-subscribe feed by stock Tokens
     */
    private fun unsubscribeFeedData() {
        // Must run before stockTokenList is cleared or replaced; afterwards the old tokens can no
        // longer be named.
        if (stockTokenList.isNotEmpty()) {
            unSubscribeFeed(stockTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.NET_POSITIONS)
        }
    }

    /**
     * Replaces all lists with the new response. Each row becomes a PositionData whose KEY is the
     * mapped exchange id plus "-" plus the scrip token, matching the feed key format. It then
     * re-filters, sorts and subscribes, in that order, so that subscription uses the filtered
     * token set.
     */
    internal fun updateAdapterData(positionDataArrayList: List<PositionDataList>?) {
        showViews()
        clearData()

        positionDataArrayList?.forEach {
            val data = PositionData()
            data.IV = it.instrument
            data.SY = it.symbol
            data.SE = it.series

            // An empty or null expiry stays "" instead of being passed to the date formatter.
            data.EXD = if (it.expiry_date.isNullOrEmpty()) "" else CgUtils.convertDDMMMYYYY(it.expiry_date!!)
            data.SP = CgUtils.getFloatFromString(it.strike_price)
            data.OT = it.option_type
            data.QTY = it.net_quantity.toInt()

            data.BQ = it.buy_quantity.toInt()
            data.SQ = it.sell_quantity.toInt()
            data.PN = it.price_num.toFloat()
            data.PD = it.price_den.toFloat()
            data.ANP = CgUtils.getFloatFromString(it.net_price)
            data.NV = CgUtils.getFloatFromString(it.net_value)

            data.BV = CgUtils.getFloatFromString(it.buy_value)
            data.ABP = CgUtils.getFloatFromString(it.avg_buy_price)
            data.SV = CgUtils.getFloatFromString(it.sell_value)
            data.ASP = CgUtils.getFloatFromString(it.avg_sell_price)
            data.SID = Decoder.getExchangeMapping(it.exchange)

            data.TN = it.scrip_token

            // DE is derived from fields already set above, so this line has to stay after them.
            data.DE = PositionData.getScripName(data)
            data.PRT = it.product_type
            data.RL = it.market_lot

            data.OPT_T = it.option_type

            val key = "${Decoder.getExchangeMapping(it.exchange)}-${it.scrip_token}"
            data.KEY = key
            stockTokenList.add(key)

            stockNameList.add(data.DE)
            positionDataList.add(data)
            filteredPositionList.add(data)
        }

        // Deduplicates keys shared by several products of one scrip; updateSortedPositionAdapter
        // rebuilds this list again anyway.
        stockTokenList = ArrayList(stockTokenList.toSet())

        updateSortedPositionAdapter()
        subscribeToWSFeeds()
    }

    /**
     * Shows the progress bar, derives the request type from the checked chip and unsubscribes the
     * current tokens before requesting. The result arrives asynchronously through
     * observeViewModel.
     */
    internal fun fetchPositionData(page: Int) {
        hideViews()

        val checkedId: Int = binding.ChipGroup.checkedChipId
        val findChip: Chip? = binding.ChipGroup.findViewById(checkedId)
        // The chip text is lowercased; with no checked chip, the null text becomes the string
        // "null".
        selectedChipType = findChip?.text.toString().lowercase(Locale.getDefault())

        // "all" is sent as "expiry"; any other label, including "daily", is sent as its lowercased
        // text.
        if (selectedChipType.equals("all", ignoreCase = true)) {
            selectedChipType = "expiry"
        } else if (selectedChipType.equals("daily", ignoreCase = true)) {
            selectedChipType = "daily"
        }

        unsubscribeFeedData()

        val request = PositionDetailsRequest(selectedChipType, page, userId)
        viewModel.fetchPositionDetails(request)
    }

    /**
     * Hide the data views and show the progress bar.
     */
    private fun hideViews() {
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewPosition.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Show all data details views.
     */
    private fun showViews() {
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewPosition.visibility = View.VISIBLE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.layoutCurrVal.visibility = View.VISIBLE
        binding.textGainLoss.visibility = View.VISIBLE
    }

    /**
     * Clear All List Data.
     */
    private fun clearData() {
        // Empties every list, including stockTokenList, which is why callers unsubscribe before
        // data is reloaded.
        positionDataQtyFilterList.clear()
        positionDataList.clear()
        filteredPositionList.clear()
        stockTokenList.clear()
        stockNameList.clear()
    }

    // calculate current value and update current value view
    private fun updateGainLossValue() {
                // Each row's gain or loss is computed from its current LTP and stored under
                // KEY&PRT, so onGainLossValueChange both updates the map and refreshes the total.
                if (filteredPositionList.isNotEmpty()) {
                    for (item in filteredPositionList) {
                        val gainLossValue = PositionData.getRealUnrealValue(activity, item, item.LTP)
                        onGainLossValueChange(item.KEY + "&" + item.PRT, gainLossValue)
                    }
                }
    }

    /**
     * Rebuilds filteredPositionList and stockTokenList from positionDataList using the current
     * segment and product labels, then sorts, pushes the list to the adapter and switches between
     * the data and empty views. Expanded groups are reset first, because row positions change.
     */
    private fun updateSortedPositionAdapter() {
        showViews()
        positionAdapter?.isGroupExpanded = false

        stockTokenList.clear()

        val isAllSegment = selectedSegment.contains("All")
        val isAllProduct = selectedProductType.contains("All")

        // 0 = no filter, 1 = segment only, 2 = product only, 3 = both. For example, "Equity" with
        // "All Products" gives 1.
        val filterType = if (isAllSegment && isAllProduct) 0 else if (!isAllSegment && isAllProduct) 1 else if (isAllSegment && !isAllProduct) 2 else 3

        filteredPositionList.clear()
        // Clearing the map drops totals of rows that are no longer visible; it is filled again by
        // later feed updates.
        gainLossValue = null

        // Combined mode keeps rows whose decoded segment name appears inside the segment label
        // and, unless all products are shown, whose decoded product matches the selected one.
        if (selectedSegment.contains("COMBINED", ignoreCase = true)) {
            for (item in positionDataList) {
                val data = item
                val segment = decodeSegmentFilters(data.IV)
                val prtType = decodeProductFilters(data.PRT, data.SID)
                if (selectedSegment.contains(segment, ignoreCase = true)
                    && (isAllProduct || prtType == decodeProductFilters(selectedProductType, data.SID)
                            )
                ) {
                    filteredPositionList.add(data)
                }
            }

            // Keep only positions whose SID is 1, 3 or 13
            filteredPositionList.removeAll { it.SID != 1 && it.SID != 3 && it.SID != 13 }

            // Group positions by symbol and product type
            val groupedPositions = filteredPositionList.groupBy { Pair(it.SY, it.PRT) }

            // Aggregate positions for each group
            filteredPositionList.clear()
            // Groups of one row are added as they are. A larger group sums QTY, BQ, SQ and NV and
            // computes quantity-weighted average prices; one aggregate copy is added for each
            // member whose SID is 1. Example: ABP 100 with BQ 10 and ABP 110 with BQ 30 give 4300
            // / 40 = 107.5.
            groupedPositions.values.forEach { positions ->
                try {
                if (positions.size > 1) {
                    for (firstPosition in positions) {
                        // Calculate aggregated values
                        val totalQuantity = positions.sumOf { it.QTY }
                        val totalBuyQty = positions.sumOf { it.BQ }
                        val totalSellQty = positions.sumOf { it.SQ }
                        val totalBuyPx = positions.sumOf { it.ABP.toDouble() }
                        val totalSellPx = positions.sumOf { it.ASP.toDouble() }
                        val totalNetValue = positions.sumOf { it.NV.toDouble() }

                        // Calculate average buy and sell prices
                        val avgBuyPx = if (totalBuyQty > 0) positions.sumOf { it.ABP.toDouble() * it.BQ } / totalBuyQty else totalBuyPx
                        val avgSellPx = if (totalSellQty > 0) positions.sumOf { it.ASP.toDouble() * it.SQ } / totalSellQty else totalSellPx

                        // A copy is changed so that the original rows in positionDataList keep
                        // their own values.
                        val aggregatedScrip = firstPosition.deepCopy()
                        aggregatedScrip.QTY = totalQuantity
                        aggregatedScrip.ABP = avgBuyPx.toFloat()
                        aggregatedScrip.ASP = avgSellPx.toFloat()
                        aggregatedScrip.BQ = totalBuyQty
                        aggregatedScrip.SQ = totalSellQty
                        // BV and SV are recomputed from the averaged price, so they equal average
                        // times total quantity.
                        aggregatedScrip.BV = aggregatedScrip.ABP * totalBuyQty
                        aggregatedScrip.SV = aggregatedScrip.ASP * totalSellQty
                        aggregatedScrip.NV = totalNetValue.toFloat()

                        // Add the aggregated scrip to the list
                        if (firstPosition.SID == 1) {
                            filteredPositionList.add(aggregatedScrip)
                        }
                    }
                }else {
                    filteredPositionList.add(positions.first())
                }
                } catch (e:Exception){
                  e.printStackTrace()
                }
            }

            for (item in filteredPositionList) {
                stockTokenList.add(item.KEY)
            }
        } else {
            for (item in positionDataList) {
                val data = item
                var isFiltered = false

                when (filterType) {
                    0 -> isFiltered = true
                    // The segment must equal the decoded segment exactly, while the product label
                    // only has to contain the decoded product.
                    1 -> isFiltered = selectedSegment == decodeSegmentFilters(data.IV)
                    2 -> isFiltered = selectedProductType.contains(decodeProductFilters(data.PRT, data.SID))
                    3 -> isFiltered = selectedSegment == decodeSegmentFilters(data.IV)
                            && selectedProductType.contains(decodeProductFilters(data.PRT, data.SID))
                }

                if (isFiltered) {
                    filteredPositionList.add(data)
                    stockTokenList.add(item.KEY)
                }
            }
        }
        // Removes duplicate keys, for example one scrip held under two products.
        stockTokenList = ArrayList(stockTokenList.toSet())

        // Sorting happens before update, so the adapter receives the list already in order.
        positionAdapter?.sort(defaultSortType, filteredPositionList)
        positionAdapter?.update(filteredPositionList)

        if (filteredPositionList.isEmpty()) {
            setUpNoDataFound()
        } else {
            enableDataViews()
        }
    }

    /**
     * Enable all data details views.
     */
    private fun enableDataViews() {
        // The dot marks that a non-default filter is active.
        if (selectedSegment == "All Segments" && selectedProductType == "All Products") {
            binding.filterDot.visibility = View.GONE
        } else {
            binding.filterDot.visibility = View.VISIBLE
        }
        binding.progressBar.visibility = View.GONE
        binding.layoutCurrVal.visibility = View.VISIBLE
        binding.layoutNoData.visibility = View.GONE
        binding.recyclerViewPosition.visibility = View.VISIBLE
        binding.imgBtnSort.isEnabled = true
    }

    /**
     * Empty state. Besides hiding the list, it resets the gain/loss text to a zero currency value
     * and the background color to the neutral value 0, and disables sorting.
     */
    internal fun setUpNoDataFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutCurrVal.visibility = View.GONE
        binding.recyclerViewPosition.visibility = View.GONE
        binding.layoutNoData.visibility = View.VISIBLE
        binding.imgBtnSort.isEnabled = false
        binding.textGainLoss.text = CgUtils.getCurrencyFormatedValue("0.0", true)
        CgScrip.setBackgroundColor(binding.layoutCurrVal, 0f)
    }

    /**
     * Maps a product code, case-insensitively, to a filter label. Unknown codes give "Delivery".
     * Delivery and carry-forward codes give "Delivery" for SID 1 or 3 and "Carryforward"
     * otherwise, so "carry forward" with SID 2 gives "Carryforward".
     */
    private fun decodeProductFilters(type1: String, segId: Int): String {
        var type = "Delivery"
        when (type1.uppercase(Locale.getDefault())) {
            "EQ-INTRADAY", "MARGIN", "INTRADAY" -> type = "Intraday"
            "DELIVERY", "CARRYFORWARD", "CARRY FORWARD", "CARRY-FORWARD" -> {
                if (segId == 1 || segId == 3) type = "Delivery" else type = "Carryforward"
            }
            "MTF" -> type = "Mtf"
        }
        return type
    }

    /**
     * Maps a spinner label to the destination product for the convert request. Only intraday codes
     * and MTF are distinguished; anything else, including "Carryforward", becomes "Delivery".
     */
    private fun decodeProductFiltersForAPI(type1: String): String {
        var type = "Delivery"
        when (type1.uppercase(Locale.getDefault())) {
            "MARGIN", "EQ-INTRADAY", "INTRADAY" -> type = "Intraday"
            "MTF" -> type = "Mtf"
        }
        return type
    }

    /**
     * Maps an instrument code to a segment label; any code not listed, including an empty one,
     * counts as "Equity".
     */
    private fun decodeSegmentFilters(type1: String): String {
        var type = "Equity"
        when (type1.uppercase(Locale.getDefault())) {
            "OPTSTK", "OPTIDX", "FUTIDX", "FUTSTK" -> type = "Derivatives"
            "OPTCUR", "FUTCUR" -> type = "Currency"
            "OPTFUT", "FUTCOM" -> type = "Commodity"
        }
        return type
    }

    /**
     * Stores one row's value under its key and redraws the sum of all stored values. Example:
     * "1-22&INTRADAY" = 120 and "1-22&DELIVERY" = -20 show 100. A repeated key overwrites its
     * entry rather than adding to it.
     */
    override fun onGainLossValueChange(key: String?, value: Float) {
        if (gainLossValue == null)
            gainLossValue = HashMap<String, Float>()

        gainLossValue?.set(key as String, value)
        var tempGainLossValue = 0f
        for (value in gainLossValue!!.values) {
            tempGainLossValue += value
        }

        if (gainLossValue != null && gainLossValue!!.isNotEmpty()) {
            if (isAdded && view != null) {
                // The view is touched only while the fragment is attached and has a view, because
                // feed callbacks can arrive after it is gone.
                binding.textGainLoss.text = CgUtils.getCurrencyFormatedValue(tempGainLossValue.toString(), true)
                CgScrip.setBackgroundColor(binding.layoutCurrVal, tempGainLossValue)
            }
        }
    }

    /**
     * Wires the click targets and restores the filter labels and dot from the current selection.
     * Chip changes and pull-to-refresh both refetch with the page rule based on "COMBINED".
     */
    override fun setupViews() {
        binding.imgBtnSort.setOnClickListener(this)
        binding.imgBtnFilter.setOnClickListener(this)
        binding.textGoToPlaceOrder.setOnClickListener(this)
        binding.tvSquareOff.setOnClickListener(this)
        binding.tvProduct.text = selectedProductType
        binding.tvSegment.text = selectedSegment

        if (selectedSegment == "All Segments" && selectedProductType == "All Products") {
            binding.filterDot.visibility = View.GONE
        } else {
            binding.filterDot.visibility = View.VISIBLE
        }

        binding.ChipGroup.setOnCheckedChangeListener { group, checkedId ->
            val findChip: Chip = group.findViewById<Chip>(checkedId) ?: return@setOnCheckedChangeListener
            binding.textGainLoss.text = ""
            selectedChipType = findChip.text.toString().lowercase(Locale.getDefault())
            fetchPositionData(if (selectedSegment.contains("COMBINED", true)) 1 else 0)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.progressBar.visibility = View.GONE
            fetchPositionData(if (selectedSegment.contains("COMBINED", true)) 1 else 0)
        }
    }

    /**
     * Two collectors follow the view model's details and convert results. collectLatest cancels
     * work on an older emission when a newer one arrives, including the one-second wait after a
     * conversion. Results that arrive while the fragment has no view are only logged.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.positionDetails.collectLatest { response ->
                if (isAdded && view != null) {
                    if (response != null) {
                        // Stops the pull-to-refresh indicator and the progress bar whatever the
                        // outcome.
                        binding.swipeRefreshLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.progressBar.visibility = View.GONE

                        when (response) {
                            is RestAPIResult.Success -> {
                                val data = response.apiData

                                // A successful but empty or null result shows the empty layout
                                // without clearing the old lists or tokens.
                                if (!data.isNullOrEmpty()) {
                                    updateAdapterData(data)
                                } else {
                                    binding.layoutNoData.visibility = View.VISIBLE
                                    binding.recyclerViewPosition.visibility = View.GONE
                                }
                            }
                            is RestAPIResult.Error -> {
                                setUpNoDataFound()
                                CgUtils.showLog(TAG, response.exception.toString())
                            }
                            else -> {
                                setUpNoDataFound()
                                CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                            }
                        }

                        // Runs after success and error alike, so on an error it sends whatever
                        // names the previous load left; an empty list is sent as "".
                        if (!isCleverTapEventSent) {
                            val instance = CleverTapManager.getInstance(requireActivity())
                            val hashMap = HashMap<String, Any>()
                            hashMap.put("PositionScrips", if (stockNameList.isEmpty()) "" else stockNameList)
                            instance.updateUserProfile(hashMap)

                            isCleverTapEventSent = true
                        }
                    } else {
                        CgUtils.showLog(TAG,  getString(R.string.str_some_thing_wrong))
                    }
                } else {
                    CgUtils.showLog(TAG,  getString(R.string.str_some_thing_wrong))
                }
            }
        }
        lifecycleScope.launch {
            viewModel.positionConvert.collectLatest { response ->
                if (isAdded && view != null) {
                    if (response != null) {
                        CgUtils.showLog("PositionConvert Response", response.toString())
                        when (response) {
                            is RestAPIResult.Success -> {
                                // A success with null data is reported as an error, and the
                                // convert dialog stays open.
                                val data = response.apiData
                                data?.let {
                                    // Waits one second before reloading, then dismisses the dialog
                                    // and confirms the conversion.
                                    delay(1000)

                                    fetchPositionData(if (selectedSegment.contains("COMBINED", true)) 1 else 0)
                                    alertConvertDialog?.dismiss()
                                    CgUtils.showDialog(activity, getString(R.string.str_convert_message))
                                }
                                    ?: CgUtils.showDialog(activity, getString(R.string.str_some_thing_wrong))
                            }
                            is RestAPIResult.Error -> {
                                CgUtils.showLog(TAG, response.exception.toString())
                                CgUtils.showDialog(activity, response.exception.message)
                                alertConvertDialog?.dismiss()
                            }
                            else -> {
                                CgUtils.showLog(TAG, getString(R.string.str_some_thing_wrong))
                                CgUtils.showSnackBar(requireActivity(),  getString(R.string.str_some_thing_wrong))
                                alertConvertDialog?.dismiss()
                            }
                        }
                    } else {
                        CgUtils.showLog(TAG,  getString(R.string.str_some_thing_wrong))
                    }
                } else {
                    CgUtils.showLog(TAG,  getString(R.string.str_some_thing_wrong))
                }
            }
        }
    }

    /**
     * Collapses any open group; the CgNetPosition argument is not used.
     */
    override fun onPositionCallbackListener(data: CgNetPosition?) {
        recyclerViewExpandableItemManager.collapseAll()
    }

    override fun onBracketOrderClicked(actionTYpe: String?, data: CgNetPosition?) {

    }

    /**
     * Routes the four click targets. Sorting opens only when rows are visible. Square-off uses the
     * full positionDataList rather than the filtered list.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.img_btn_filter) {
            val bottomSheet = PositionBottomSheetFragment.newInstance(selectedSegment, selectedProductType, isBoolPosition)
            bottomSheet.showNow(childFragmentManager, "PositionBottomFragment")
        } else if (id == R.id.img_btn_sort) {
            if (filteredPositionList.isNotEmpty()){
                val bottomSheet = PositionSortingBottomSheetFragment.newInstance()
                bottomSheet.showNow(childFragmentManager, "PositionSortingBottomSheetFragment")
            }
        } else if (id == R.id.text_go_to_place_order) {
            (activity as MainActivity?)!!.switchContent(CgSearchScripFragment(), TAG, true)
        } else if (id == R.id.tv_square_off) {
            if (positionDataList.size > 0) {
                // Only rows with non-zero QTY can be squared off; if none remain, a snackbar is
                // shown instead.
                positionDataQtyFilterList = positionDataList.filter { it.QTY != 0 }.toMutableList()

                if (positionDataQtyFilterList.size > 0) {
                    // Unsubscribes before leaving, because this fragment's feed is not needed
                    // while the square-off screen is shown.
                    unsubscribeFeedData()
                    PositionSquareOffFragment.newInstance(ArrayList(positionDataQtyFilterList), selectedSegment, selectedProductType).also {
                        (activity as MainActivity?)!!.switchContent(it, TAG, true)
                    }

                    CleverTapManager.getInstance(requireActivity()).pushEvent("POSITION_SQR_OFF_CLICK")
                } else {
                    CgUtils.showSnackBar(requireActivity(), getString(R.string.no_position_square))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val sScreenCode = event.screenCode
    }

    /**
     * Collapses open groups and, for a non-null item, opens the convert dialog for it.
     */
    override fun onNewPositionCallbackListener(item: PositionData?) {
        recyclerViewExpandableItemManager.collapseAll()
        item?.let { showConvertPositionDialog(it) }
    }


    /**
     * Builds a dialog that converts a position to another product type. The current product is
     * removed from the choices, the held quantity is prefilled as a positive number, and the input
     * is checked before the request is sent. The result is handled by the convert collector in
     * observeViewModel.
     */
    private fun showConvertPositionDialog(item: PositionData) {
        activity?.let { activity ->
            val productType = CgUtils.getProductTypeListForConvert(activity, item.SID.toString(), item.IV.toString())!!
            val arrProductType = productType.toMutableList()

            val positionBinding = PositionConvertBinding.inflate(layoutInflater)
            // A view that already has a parent cannot be set as dialog content, so it is detached
            // first.
            positionBinding.root.parent?.let { (it as ViewGroup).removeView(positionBinding.root) }
            val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(activity)
            dialogBuilder.setView(positionBinding.root)
            alertConvertDialog = dialogBuilder.create()

            // Set custom animation
            val window: Window? = alertConvertDialog?.window
            // The animation is set on the window attributes before show() so that it applies when
            // the dialog opens.
            val wlp: WindowManager.LayoutParams? = window?.attributes
            wlp?.windowAnimations = R.style.dialog_animation

            val stockName = if (item.DE.isNullOrEmpty()) CgUtils.stockNameBySegId(item) else item.DE
            positionBinding.tvStockName.text = stockName
            positionBinding.tvConvertFrom.text = decodeProductFilters(item.PRT, item.SID)

            val qtyFilterList = item.QTY

            var qtyToConvert = qtyFilterList

            // Short positions have negative QTY; the entry is prefilled with the absolute value,
            // for example -75 becomes 75.
            if(qtyToConvert < 1){
                val positiveNumber = qtyToConvert * -1
                qtyToConvert = positiveNumber
            }

            positionBinding.tvQuantityHeld.text = qtyFilterList.toString()
            positionBinding.edTxQty.setText(qtyToConvert.toString())

            val type = decodeProductFilters(item.PRT, item.SID)
            // Choices are compared by decoded label, case-insensitively, so codes that decode to
            // the same product as the position are all removed.
            val iterator = arrProductType.iterator()
            while (iterator.hasNext()) {
                val currentProductType = iterator.next()
                val currentProductTypeDecoded = decodeProductFilters(currentProductType, item.SID)
                if (currentProductTypeDecoded.uppercase(Locale.getDefault()) == type.uppercase(Locale.getDefault())) {
                    iterator.remove() // Remove the element from the collection
                }
            }

            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, arrProductType)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            positionBinding.productTypeSpinner.adapter = adapter


            // Positive QTY converts as "BUY"; zero or negative QTY converts as "SELL".
            val transactionType = if (item.QTY > 0) "BUY" else "SELL"

            positionBinding.btnVerify.isEnabled = true

            positionBinding.btnVerify.setOnClickListener {
                val quantity = positionBinding.edTxQty.text.toString().trim()
                // Text that is not a number becomes 0 and is rejected by the zero-quantity check.
                val quantityFilterInInt = quantity.toIntOrNull() ?: 0

                when {
                    quantity.isEmpty() -> CgUtils.showDialog(activity, getString(R.string.convert_plz_enter_quantity))

                    quantityFilterInInt == 0 -> CgUtils.showDialog(activity, getString(R.string.convert_zero_quantity))

                    // Compared with the absolute held quantity, so with QTY -75 any value up to 75
                    // is allowed.
                    quantityFilterInInt > qtyToConvert -> CgUtils.showDialog(activity,  getString(R.string.convert_greater_qty))

                    // For SID 2, 4 and 16 the quantity must be a multiple of RL. With RL 25, 50
                    // passes and 60 is rejected.
                    listOf(2, 4, 16).contains(item.SID) && !CgUtils.isQuantityMultiple(item.RL.toString(), quantity) ->
                        CgUtils.showDialog(activity, getString(R.string.str_enter_quantity_multiple_of_lot))

                    else -> {
                        val segmentType = ChartUtils.getSegmentNameByIntId(item.SID)
                        val stockTokenID = item.TN
                        val sourcePRT = item.PRT.uppercase(Locale.getDefault())
                        val destPRT = decodeProductFiltersForAPI(positionBinding.productTypeSpinner.selectedItem.toString()).uppercase(Locale.getDefault())

                        val positionRequest = PositionConvertRequest(segmentType, stockTokenID, transactionType, quantityFilterInInt, sourcePRT, destPRT, "")
                        viewModel.callPositionConvertAPI(positionRequest, userId)
                        // The button is disabled once the request is sent, so repeated taps cannot
                        // send it twice.
                        positionBinding.btnVerify.isEnabled = false
                    }
                }
            }

            positionBinding.imgClose.setOnClickListener {
                alertConvertDialog?.dismiss()
            }

            alertConvertDialog?.show()
        }
    }

    /**
     * Called by the filter sheet. Combined mode needs a new request on page 1. Other filters are
     * applied locally: the old tokens are unsubscribed before the rebuild and the new tokens are
     * subscribed after it.
     */
    fun updateSelectedFilter(segment: String, product: String) {
        selectedSegment = segment
        selectedProductType = product

        binding.tvProduct.text = selectedProductType
        binding.tvSegment.text = selectedSegment

        if (selectedSegment.contains("COMBINED", true)) {
            fetchPositionData(1)
        } else {
            unsubscribeFeedData()
            updateSortedPositionAdapter()
            subscribeToWSFeeds()
        }
    }

    /**
     * Sorting is done by re-running the filter with the new sort id; no request is made.
     */
    fun updateSelectedSorting(defaultSortType: Int) {
        this.defaultSortType = defaultSortType
        updateSortedPositionAdapter()
    }

    /**
     * Feed updates stop while the fragment is not visible; onResume reloads the data, and the
     * reload subscribes again once the result arrives.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeFeedData()
    }
}
