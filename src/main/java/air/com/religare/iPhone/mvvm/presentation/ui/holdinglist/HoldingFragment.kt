/*
 * Shows the user's holdings as a sorted list and keeps each row's price live from a socket feed,
 * with a running total market value. Every resume asks the view model for holdings. The first
 * collector in observeViewModel turns the result into HoldingData rows in setUpRecyclerView, which
 * records each row's market value, sorts the adapter and subscribes the row keys to the touchline
 * feed. Socket messages then patch matching rows and the total, and onPause unsubscribes the same
 * keys. Row taps open a per-ISIN stock-view sheet, fetched once and then cached, while the
 * adapter's buttons start order or quote screens.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.holdinglist

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository
import air.com.religare.iPhone.cloudganga.utils.CustomLinearLayoutManager
import air.com.religare.iPhone.codec.Decoder
import air.com.religare.iPhone.databinding.HoldingDataBindings
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding
import air.com.religare.iPhone.mvvm.presentation.ui.HoldingSortingBottomSheet
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.HoldingViewModel
import air.com.religare.iPhone.reports.holdings.BottomSheetHoldingListener
import air.com.religare.iPhone.reports.holdings.HoldingListener
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.HoldingBottomSheet
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants
import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import air.com.religare.iPhone.websocket.adapter.HoldingItemAdapter
import air.com.religare.iPhone.websocket.data.HoldingData

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt supplies the generic base that owns binding and viewModel. The three interfaces let the row
 * adapter and the bottom sheets call back into this fragment for orders, quotes, sheets and
 * sorting.
 */
@AndroidEntryPoint
class HoldingFragment : Hilt_HoldingFragment<HoldingDataBindings, HoldingViewModel>(), HoldingListener,
    BottomSheetHoldingListener, View.OnClickListener {

    val TAG = HoldingFragment::class.java.simpleName
    var tradingPreferenceEntity: CgTradingPreferenceEntity? = null
    /**
     * The adapter is built over this same list instance, so it is mutated in place and never
     * reassigned. Both the socket listener and setUpRecyclerView rely on that sharing.
     */
    val holdingDataList = mutableListOf<HoldingData>()
    /**
     * Holds "SID-TN" keys used both to subscribe in setUpRecyclerView and to unsubscribe in
     * onPause, so the two calls send the same set.
     */
    private var stockTokenList: ArrayList<String> = ArrayList()
    var cgHoldingsItemAdapter: HoldingItemAdapter? = null
    private var bottomSheet: HoldingBottomSheet? = null
    private var mLayoutManager: LinearLayoutManager? = null
    var clientId = ""
    var groupID = ""
    lateinit var editor: SharedPreferences.Editor
    lateinit var sharedPreferences: SharedPreferences
    /**
     * This sort id is passed straight to the adapter's sort. It starts from the stored
     * "holdingsSortId" preference and changes through upDateSelectedHoldingSort.
     */
    var selectedSort = 101
    /**
     * Caches stock-view responses by ISIN, so a later tap on the same holding opens the sheet
     * without another request.
     */
    val stockViewAPIDataMap: LinkedHashMap<String, StockHolding> = LinkedHashMap()
    /**
     * Maps each row KEY to LTP times TFQ, and the total market value is the sum of these entries.
     * It stays null until the first onMarketValueChange and is emptied on every list rebuild.
     */
    var hashMapCurrentMarketValue: HashMap<String, Float>? = null
    override val viewModelClass = HoldingViewModel::class
    private var sumOfMarketValue = 0f
    /**
     * Keeps the CleverTap profile update to one per fragment instance, even though holdings are
     * fetched again on every resume.
     */
    private var isCleverTapEventSent = false
    private val stockNameList: ArrayList<String?> = ArrayList()

    override val layoutResId: Int
        get() = R.layout.fragment_cg_holdings

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    /**
     * Example of the scaling in onNewMessage: LTP 12345 with DL 100 becomes 123.45. PC 12000
     * becomes 120.0, so CV is 3.45 and CP is 3.45 / 120 * 100 = 2.875.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
        override fun onNewMessage(message: String) {
            try {
                val scripData = WSConstants.parseCompactFeedData(message)
                val currentLTP = scripData.LTP
                val divisor = scripData.DL
                val updatedLTP = currentLTP / divisor
                scripData.LTP = updatedLTP
                val previousClose = scripData.PC
                // With a zero PC, CV and CP are forced to 0, so CP never divides by zero.
                if (previousClose == 0f) {
                    scripData.CV = 0f
                    scripData.CP = 0f
                } else {
                    val updatedPC = previousClose / divisor
                    scripData.PC = updatedPC
                    scripData.CV = updatedLTP - updatedPC
                    scripData.CP = scripData.CV / updatedPC * 100
                }
                // The rows and the adapter are changed only on the main thread. The activity check
                // comes first because requireActivity throws once the fragment is detached.
                if (activity != null) {
                    requireActivity().runOnUiThread {
                        if (holdingDataList.isNotEmpty()) {
                            holdingDataList.forEachIndexed { index, holdingData ->
                                val key = holdingData.SID.toString() + "-" + holdingData.TN
                                // The key is built the same way as KEY in setUpRecyclerView, as
                                // the exchange mapping, a dash and the token. The comparison
                                // ignores case.
                                if (scripData.KEY.equals(key, true)) {
                                    // The adapter and the total are touched only when at least one
                                    // of LTP, CV or CP actually changed. This avoids redrawing on
                                    // repeated ticks.
                                    var isUpdated = 0
                                    if (scripData.LTP != holdingData.LTP) {
                                        holdingData.LTP = scripData.LTP
                                        isUpdated = 1
                                    }
                                    if (scripData.CV != holdingData.CV) {
                                        holdingData.CV = scripData.CV
                                        isUpdated = 1
                                    }
                                    if (scripData.CP != holdingData.CP) {
                                        holdingData.CP = scripData.CP
                                        isUpdated = 1
                                    }
                                    if (isUpdated == 1) {
                                        holdingDataList[index] = holdingData
                                        if (cgHoldingsItemAdapter != null) {
                                            cgHoldingsItemAdapter?.updateItem(index, holdingData)
                                            // onMarketValueChange writes to the binding, so it
                                            // runs only while the view exists.
                                            if (view != null && isAdded) {
                                                onMarketValueChange(holdingData.KEY, holdingData.LTP * holdingData.TFQ)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The recorded message adds the thread name to the error text.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("${TAG}Current Thread: ${Thread.currentThread().name}${e.message}")
                )
            }
        }
    }

    /**
     * Runs once the view exists, so the adapter is attached before any data arrives. Pulling to
     * refresh hides the list and the empty layout and then fetches again.
     */
    override fun setupViews() {
        setUpRecyclerViewAdapter()
        binding.swipeRefreshHolding.setOnRefreshListener {
            hideView()
            viewModel.fetchHolding(clientId)
        }
    }

    /**
     * Two collectors run here. The holdings collector is launched on lifecycleScope without
     * repeatOnLifecycle, while the stock-view collector runs only while the fragment is STARTED.
     * Both use collectLatest, so a new result cancels unfinished handling of the previous one.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.holdingData.collectLatest { result ->
                if (isAdded && view != null && result != null) {
                    binding.swipeRefreshHolding.isRefreshing = false
                    when (result) {
                        is RestAPIResult.Success -> {
                            // A null or empty list shows the no-holdings layout instead of the
                            // list.
                            if (!result.apiData.isNullOrEmpty()) {
                                setUpRecyclerView(result.apiData)
                            } else {
                                binding.swipeRefreshHolding.visibility = View.VISIBLE
                                binding.layoutNoHolding.visibility = View.VISIBLE
                                binding.stockRecyclerView.visibility = View.GONE
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                        is RestAPIResult.Error -> CgUtils.showSnackBar(
                            requireActivity(), getString(R.string.str_some_thing_wrong)
                        )
                        else -> CgUtils.showLog(
                            TAG, getString(R.string.str_some_thing_wrong)
                        )
                    }
                    // This runs after any non-null result, errors included. With no names
                    // collected yet, it sends an empty string in place of the list.
                    if (!isCleverTapEventSent) {
                        CleverTapManager.getInstance(requireActivity())
                            .updateUserProfile(
                                hashMapOf(
                                    Pair(
                                        "HoldingScrips",
                                        if (stockNameList.isNotEmpty()) stockNameList else ""
                                    )
                                )
                            )
                        isCleverTapEventSent = true
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged skips a result equal to the previous one. The ISIN guard
                // below also ignores responses that are already cached, so a repeated emission
                // does not reopen the sheet.
                viewModel.holdingStockViewData.distinctUntilChanged()
                    .collectLatest { result ->
                        if (isAdded && view != null && result != null) {
                            binding.swipeRefreshHolding.isRefreshing = false
                            when (result) {
                                is RestAPIResult.Success -> {
                                    if (!result.apiData.isNullOrEmpty()) {
                                        // Only the first element of the response is used.
                                        val stockHoldingResponse =
                                            result.apiData[0]
                                        if (!stockViewAPIDataMap.containsKey(
                                                stockHoldingResponse.ISIN
                                            )
                                        ) {
                                            try {
                                                // get matching scrip data from list
                                                val holdingData =
                                                    holdingDataList.firstOrNull { holdingData ->
                                                        holdingData.ISIN == stockHoldingResponse.ISIN
                                                    }
                                                // set cv on response data
                                                stockHoldingResponse.TSC =
                                                    holdingData?.TSC?.toDouble() ?: 0.0
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            // segment 8 is shown as segment 3
                                            if (stockHoldingResponse.nMarketSegmentId == 8) {
                                                stockHoldingResponse.nMarketSegmentId = 3
                                            }
                                            stockViewAPIDataMap[stockHoldingResponse.ISIN] =
                                                stockHoldingResponse
                                            openStockViewBottomSheet(stockHoldingResponse)
                                        }
                                    } else {
                                        CgUtils.showLog(TAG, "No data found")
                                    }
                                }
                                is RestAPIResult.Error -> CgUtils.showSnackBar(
                                    requireActivity(), getString(R.string.str_some_thing_wrong)
                                )
                                else -> CgUtils.showLog(
                                    TAG, getString(R.string.str_some_thing_wrong)
                                )
                            }
                        }
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgbtnHoldingsSort.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The sort sheet opens only when rows exist. showNow commits the transaction right
            // away.
            R.id.imgbtn_holdings_sort -> if (holdingDataList.isNotEmpty()) HoldingSortingBottomSheet.newInstance()
                .showNow(childFragmentManager, "HoldingSortingBottomSheet")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads everything the fetch and stock-view requests need before any view work starts. The
        // !! calls cannot fail, because both lookups have a non-null default.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()
        clientId = sharedPreferences.getString("uname", "")!!
        groupID = sharedPreferences.getString("groupId", "")!!
        selectedSort = sharedPreferences.getInt("holdingsSortId", 101)
        val tradingPreferenceRepository =
            CgTradingPreferenceRepository(requireActivity().application)
        // The equity preference supplies the segmentId that setUpRecyclerView uses to choose among
        // several listings of one holding.
        tradingPreferenceEntity =
            tradingPreferenceRepository.getTradingPreferenceEntityByExchange(
                requireActivity(), getString(R.string.str_equity), clientId
            )
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume pairs with the unsubscribe in onPause. Each return to the
        // screen rebuilds the rows and subscribes again.
        viewModel.fetchHolding(clientId)
    }

    private fun subscribeToWSFeeds() {
        // No subscription request is sent when there are no keys.
        if (stockTokenList.isNotEmpty()) {
            subscribeToWSFeeds(
                socketListener, stockTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.HOLDINGS
            )
        }
    }

    /**
     * Recomputes the total from scratch, so a replaced entry is not counted twice. For example,
     * entries 1000 and 250.5 give 1250.5. The label changes only when formatting returns non-empty
     * text. Callers must have created the map first, which onMarketValueChange does.
     */
    private fun calculateTotalCMV() {
        sumOfMarketValue = 0f
        for (value in hashMapCurrentMarketValue!!.values) {
            sumOfMarketValue += value
        }
        val formattedString =
            CgScripDetail.getFormattedValue(1, sumOfMarketValue)
        if (formattedString != null && formattedString.isNotEmpty()) {
            binding.textMarketVal.text = formattedString
        }
    }

    //  SOCKET CALLBACKS ------
    fun onMarketValueChange(keyId: String?, value: Float) {
        // put replaces the earlier value for the same key, so the total follows each row's latest
        // LTP. keyId must be non-null here.
        if (hashMapCurrentMarketValue == null) hashMapCurrentMarketValue = HashMap()
        hashMapCurrentMarketValue?.put(keyId!!, value)
        calculateTotalCMV()
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes exactly the keys subscribed by subscribeToWSFeeds.
        if (stockTokenList.isNotEmpty()) {
            unSubscribeFeed(
                stockTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.HOLDINGS
            )
        }
    }

    /**
     * ThreadMode.MAIN makes the event bus deliver this call on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    /*Holding Adapter Listener Callback*/
    override fun onSquareOfBuyButtonClick(holding: StockHolding?) {
        // The order details are stored in CgUtils statics as well as in the intent. A positive
        // free quantity is sent with IS_ORDER_BUY 2. Zero or negative is negated and sent with 1,
        // so -5 becomes 5, 0 stays 0, and a null holding gives 0.
        try {
            CgUtils.stockNetOrderType = 8
            if (holding != null) {
                CgUtils.squareOffQuantity = holding.TOTALFREEQUANTITY.toInt()
            } else {
                CgUtils.squareOffQuantity = 0
            }
            val orderIntent = Intent(activity, OrderProcessingActivity::class.java)
            // When holding is null, these toString calls produce the text "null" instead of
            // throwing.
            orderIntent.putExtra(CgUtils.SEGMENT_ID, holding?.nMarketSegmentId.toString())
            orderIntent.putExtra(CgUtils.TOKEN_NO, holding?.nToken.toString())
            orderIntent.putExtra(CgUtils.ORDER_PLACE_ORDER, 8)
            orderIntent.putExtra("SCRIP_NAME", holding?.sSymbol)
            orderIntent.putExtra("IS SQ OFF ORDER", true)
            orderIntent.putExtra("IS SQ OFF FROM POS", false)
            orderIntent.putExtra("from", "HOLDINGS")
            if (CgUtils.squareOffQuantity > 0) {
                CgUtils.isOrderBuy = 2
                orderIntent.putExtra(CgUtils.IS_ORDER_BUY, 2)
                orderIntent.putExtra(
                    CgUtils.SQUARE_OFF_QUANTITY, CgUtils.squareOffQuantity
                )
            } else {
                CgUtils.squareOffQuantity *= -1
                CgUtils.isOrderBuy = 1
                orderIntent.putExtra(CgUtils.IS_ORDER_BUY, 1)
                orderIntent.putExtra(
                    CgUtils.SQUARE_OFF_QUANTITY, CgUtils.squareOffQuantity
                )
            }
            // The activity, not this fragment, starts the order screen, so its result goes to the
            // activity.
            val activity = activity
            activity?.startActivityForResult(orderIntent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike square-off, this always sends IS_ORDER_BUY 1 and no quantity, and the series goes in
     * place of the scrip name.
     */
    override fun onQuickBuyButtonClick(holding: StockHolding?) {
        try {
            CgUtils.showLog(TAG, holding.toString())
            val quickBuyIntent = Intent(
                context,
                OrderProcessingActivity::class.java
            )
            quickBuyIntent.putExtra(CgUtils.SEGMENT_ID, holding?.nMarketSegmentId.toString())
            quickBuyIntent.putExtra(CgUtils.TOKEN_NO, holding?.nToken.toString())
            quickBuyIntent.putExtra(CgUtils.IS_ORDER_BUY, 1)
            quickBuyIntent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5)
            quickBuyIntent.putExtra("SERIES", holding?.sSeries)
            quickBuyIntent.putExtra("from", "HOLDINGS")
            activity?.startActivityForResult(quickBuyIntent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetQuotesButtonClick(holding: StockHolding?) {
        try {
            // When holding is null, the bundle stays empty and the quote screen still opens.
            // Navigation goes through switchFragment, so nothing happens outside MainActivity.
            CgUtils.isNavigationPlaceOrderCall = true
            val bundle = Bundle()
            if (holding != null) {
                bundle.putString(
                    CgUtils.SEGMENT_ID,
                    holding.nMarketSegmentId.toString()
                )
                bundle.putString(CgUtils.TOKEN_NO, holding.nToken.toString())
                bundle.putString("SCRIP_NAME", holding.sSymbol)
                bundle.putString(CgUtils.SYMBOL, holding.sSymbol)
                bundle.putString("SERIES", holding.sSeries)
                bundle.putString("from", "HOLDINGS")
            }
            val getQuoteParentFragment = GetQuoteParentFragment.newInstance(bundle)
            switchFragment(requireActivity(), getQuoteParentFragment, "GetQuoteParentFragment", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //  BOTTOM SHEET CALLBACK ------
    override fun openHoldingBottomSheet(isin: String) {
        // A cached ISIN opens at once. Otherwise the request is sent and the holdingStockViewData
        // collector caches the reply and opens the sheet.
        if (stockViewAPIDataMap.containsKey(isin)) {
            stockViewAPIDataMap[isin]?.let {
                openStockViewBottomSheet(it)
            }
        } else {
            val requestBody = GetStockViewRequest(
                clientId,
                groupID,
                -1,
                isin,
                "ALL"
            )
            viewModel.fetchHoldingStockView(requestBody)
        }
    }

    /**
     * A new sheet is built on every call but shown only when no fragment with the
     * "HoldingBottomSheet" tag exists. Pending transactions are flushed first, so a sheet that is
     * still being added is found by that lookup.
     */
    internal fun openStockViewBottomSheet(response: StockHolding) {
        try {
            CgUtils.showLog(TAG, "openStockViewBottomSheet")
            bottomSheet = HoldingBottomSheet.newInstance(response, this)
            val fragmentBottomSheet = childFragmentManager.findFragmentByTag("HoldingBottomSheet")
            if (fragmentBottomSheet != null && fragmentBottomSheet.isAdded) {
                return
            }
            if (fragmentBottomSheet == null && !bottomSheet!!.isAdded && !bottomSheet!!.isVisible) {
                childFragmentManager.executePendingTransactions()
                bottomSheet?.show(childFragmentManager, "HoldingBottomSheet")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used during pull-to-refresh: the list and the empty layout stay hidden until the new result
     * picks one of them.
     */
    private fun hideView() {
        binding.swipeRefreshHolding.visibility = View.VISIBLE
        binding.layoutNoHolding.visibility = View.GONE
        binding.stockRecyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Rebuilds every row from the response: the rows, the names and the market values are cleared
     * first. Keys are appended to stockTokenList and then deduplicated.
     */
    internal fun setUpRecyclerView(holdings: List<Holding>?) {
        showViews()
        holdingDataList.clear()
        stockNameList.clear()
        hashMapCurrentMarketValue?.clear()
        if (holdings != null) {
            for (holding in holdings) {
                val holdingData = HoldingData()
                // A single listing is used as is. With several listings, the one whose mapped
                // exchange equals the preference segmentId is taken, and a later match overwrites
                // an earlier one. If none match, the first listing is used.
                if (holding.security_info.size == 1) {
                    val holdingInfo = holding.security_info[0]
                    holdingData.SY = holdingInfo.symbol
                    holdingData.DE = holdingInfo.symbol
                    holdingData.SID = Decoder.getExchangeMapping(
                        holdingInfo.exchange
                    )
                    holdingData.TN = holdingInfo.scrip_token.toInt()
                    holdingData.KEY = Decoder.getExchangeMapping(
                        holdingInfo.exchange
                    ).toString() + "-" + holdingInfo.scrip_token.toInt()
                } else {
                    val segmentId = tradingPreferenceEntity?.segmentId
                    for (holdingInfo in holding.security_info) {
                        val securityInfo = holdingInfo.exchange
                        val security = Decoder.getExchangeMapping(
                            securityInfo
                        )
                        if (segmentId == security || holdingInfo === holding.security_info[0]) {
                            holdingData.SY = holdingInfo.symbol
                            holdingData.DE = holdingInfo.symbol
                            holdingData.SID = Decoder.getExchangeMapping(
                                holdingInfo.exchange
                            )
                            holdingData.TN = holdingInfo.scrip_token.toInt()
                            holdingData.KEY = Decoder.getExchangeMapping(
                                holdingInfo.exchange
                            ).toString() + "-" + holdingInfo.scrip_token.toInt()
                        }
                    }
                }
                // Example: last_price 250.0 with total_free 4 gives LTP 250.0 and a starting
                // market value of 1000.0 for this key.
                holdingData.TFQ = holding.total_free
                holdingData.TAQ = holding.t1_quantity
                holdingData.ISIN = holding.isin
                holdingData.LTP = holding.last_price.toFloat()
                holdingData.TSC = holding.collateral_value.toFloat()
                stockTokenList.add(holdingData.KEY)
                onMarketValueChange(holdingData.KEY, holdingData.LTP * holdingData.TFQ)
                stockNameList.add(holdingData.DE)
                holdingDataList.add(holdingData)
            }
        }
        // drop duplicate tokens
        stockTokenList = ArrayList(stockTokenList.toSet())
        // Sorting and updating the adapter come before subscribing, so socket updates find rows at
        // their sorted indices. toSet keeps first-seen order.
        updateSortedHoldingAdapter()
        subscribeToWSFeeds()
    }

    /**
     * Called once from setupViews. The adapter keeps a reference to holdingDataList, so later
     * rebuilds only need updateData.
     */
    private fun setUpRecyclerViewAdapter() {
        if (activity != null) {
            mLayoutManager = CustomLinearLayoutManager(requireActivity(), TAG)
            cgHoldingsItemAdapter = HoldingItemAdapter(holdingDataList, this)
            binding.stockRecyclerView.addItemDecoration(SimpleDividerItemDecoration(requireActivity()))
            binding.stockRecyclerView.layoutManager = mLayoutManager
            binding.stockRecyclerView.setHasFixedSize(false)
            binding.stockRecyclerView.adapter = cgHoldingsItemAdapter
        }
    }

    private fun showViews() {
        binding.layoutNoHolding.visibility = View.GONE
        binding.stockRecyclerView.visibility = View.VISIBLE
        binding.swipeRefreshHolding.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // The sort button is enabled only once a non-empty list has been shown.
        binding.imgbtnHoldingsSort.isEnabled = true
    }

    /**
     * Does nothing unless the context is a MainActivity, which performs the switch.
     */
    private fun switchFragment(activity: Context?, fragment: Fragment, tag: String, addToStack: Boolean) {
        if (activity == null) {
            return
        }
        if (activity is MainActivity) {
            activity.switchContent(fragment, tag, addToStack)
        }
    }

    private fun updateSortedHoldingAdapter() {
        // The adapter sorts holdingDataList in place by selectedSort and is then given the same
        // list.
        cgHoldingsItemAdapter?.sort(selectedSort, holdingDataList)
        cgHoldingsItemAdapter?.updateData(holdingDataList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the sheet reference, so it does not outlive the view.
        bottomSheet = null
    }

    fun upDateSelectedHoldingSort(sortType: Int) {
        // The new sort is kept only in memory here, and the next rebuild reuses it. onCreate still
        // reads the stored preference.
        selectedSort = sortType
        updateSortedHoldingAdapter()
    }
}
