/*
 * Shows one segment's portfolio holdings in a list, switching between open ("P") and closed or
 * zero ("Z") holdings and between financial years through three spinners. The view model's flows
 * feed data in through parseAndUpdateData, and updatePortfolioAdapter filters portfolioList into
 * filteredList. It then subscribes each shown scrip to the websocket touchline feed, sorts the
 * list and hands it to the adapter. Each live tick updates the matching CgPortfolio in place and
 * reports per-scrip values to the three value listeners. Those listeners keep keyed maps whose
 * sums drive the header totals, and setUpViewVisibility resets the maps whenever the tab or year
 * changes.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio
import air.com.religare.iPhone.cloudganga.portfolio.equity.CgPortfolioSpinnerAdapter
import air.com.religare.iPhone.cloudganga.portfolio.equity.PortfolioCallback
import air.com.religare.iPhone.databinding.FragmentSegmentPortfolioBinding
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PortfolioSegmentFragment : Hilt_PortfolioSegmentFragment<FragmentSegmentPortfolioBinding, NewPortfolioViewModel>(),
    AdapterView.OnItemSelectedListener, PortfolioCallback {

    /**
     * Used as the log tag, the websocket subscriber tag and the prefix of crash reports sent from
     * the feed listener.
     */
    val TAG = PortfolioSegmentFragment::class.java.simpleName
    /**
     * Filled in onCreate from the "uname" preference and passed with every data request to the
     * view model.
     */
    var userId: String = ""
    var selectedSegment: String = ""
    /**
     * Holds the start year of the financial year, compared in onItemSelected to decide whether
     * older data must be fetched.
     */
    var selectedYear: String = CgUtils.getCurrentFinancialYear()
    /**
     * "P" when the first spinnerPositive option is chosen and "Z" for any other option. It decides
     * the filter, whether live feeds run and which header is shown.
     */
    var selectedType = "P"
    /**
     * One of 101 to 116, read by sortAndUpdateAdapterData. It starts from the
     * "portfolioSortIdOpen" preference and is changed by the sort dialog.
     */
    var currentSortID = 101

    lateinit var sharedPref: SharedPreferences
    lateinit var sharedPrefEditor: SharedPreferences.Editor

    private var adapterPositive: ArrayAdapter<String>? = null
    private var adapterFinanceYr: ArrayAdapter<String>? = null
    var portfolioAdapter: PortfolioSegmentTabAdapter? = null
    lateinit var simpleDividerItemDecoration: SimpleDividerItemDecoration
    private var cgPortfolioSpinnerAdapter: CgPortfolioSpinnerAdapter? = null

    private var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    private var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager? = null
    private var mRecyclerViewSwipeManager: RecyclerViewSwipeManager? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    var wrappedAdapter: RecyclerView.Adapter<*>? = null
    var eimSavedState: Parcelable? = null
    /**
     * Every item for the segment and year. filteredList is the subset currently shown and is
     * rebuilt from it on each updatePortfolioAdapter call.
     */
    internal var portfolioList: ArrayList<CgPortfolio> = ArrayList()
    internal var filteredList = mutableListOf<CgPortfolio>()

    override val layoutResId: Int
        get() = R.layout.fragment_segment_portfolio
    override val viewModelClass: KClass<NewPortfolioViewModel> = NewPortfolioViewModel::class
    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    // Tokens subscribed on the websocket
    var stockTokenList: ArrayList<String> = arrayListOf()

    // Portfolio items by scrip key, updated from the live feed
    var tempScripMap: LinkedHashMap<String, CgPortfolio> = LinkedHashMap()

    /**
     * Per-scrip maps keyed by scrip key whose summed values make up the header figures. Keying by
     * scrip means a repeated report for the same key replaces its old entry instead of adding to
     * the sum.
     */
    var realizeValue: HashMap<String, Double>? = null
    var realizeBuyValue: HashMap<String, Double>? = null
    var unrealValue: HashMap<String, Double>? = null
    /**
     * marketValue is written by both onTodayValueListener and onUnrealValueListener, so the two
     * header modes share one map of market values.
     */
    var todaysValue: HashMap<String, Double>? = null
    var invValue: HashMap<String, Double>? = null
    var marketValue: HashMap<String, Double>? = null

    companion object {
        /**
         * Stores the segment under "SELECTED SEGMENT", the key onCreate reads back.
         */
        fun newInstance(segment: String) : PortfolioSegmentFragment{
            val fragment = PortfolioSegmentFragment()
            val bundle = Bundle()
            bundle.putString("SELECTED SEGMENT", segment)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both collections stop with the view lifecycle. Both collect only while STARTED.
     */
    override fun observeViewModel() {
        // Separate launches let each collect run on its own, since a collector that suspends would
        // hold up anything placed after it in the same block.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPortfolioFlowsOne(this@PortfolioSegmentFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPortfolioFlowsTwo(this@PortfolioSegmentFragment)
            }
        }
    }

    /**
     * The order of the three setup calls matters: setUpViewVisibility reads spinnerPositive's
     * selected item, so the spinners need their adapters first.
     */
    override fun setupViews() {
        binding.imgbtnPortfolioSort.setOnClickListener {
            DialogUtil().showPortfolioSortByDialog(
                requireActivity(),
                selectedType != "Z",
                sharedPref,
                object : OnSortingSelectedListener {
                    // The new sort is applied straight to filteredList and pushed to the adapter
                    // without refetching.
                    override fun onSortSelected(sortId: Int) {
                        currentSortID = sortId
                        sortAndUpdateAdapterData()
                    }
                }
            )
        }
        setUpSpinners()
        setUpViewVisibility()
        setUpAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CgUtils.showLog(TAG, "getSegmentWiseData: $selectedSegment")
        // With no arguments selectedSegment stays empty, and then no request is sent.
        if (selectedSegment.isNotEmpty()) {
            viewModel.getSegmentWiseData(selectedYear, userId, selectedSegment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        sharedPrefEditor = sharedPref.edit()
        // A missing "uname" gives the default "", so the not-null assertion only fails if the
        // stored value itself is null.
        userId = sharedPref.getString("uname", "")!!
        currentSortID = sharedPref.getInt("portfolioSortIdOpen", 101)
        // Read the selected segment from the arguments
        arguments?.let {
            // A bundle without the key falls back to "EQ".
            selectedSegment = it.getString("SELECTED SEGMENT", "EQ")
        }
    }

    internal fun parseAndUpdateData(data: PortfolioCacheData) {
        // Runs in the view's lifecycle scope, so the parsing is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            data.loadParsedPortfolioData(this@PortfolioSegmentFragment)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spinner_year -> {
                // Take the start year of the selected financial year
                val financialYear = adapterFinanceYr?.getItem(position)?.split("-")
                val year = financialYear!![0]
                // Data is fetched only when the year really changes, so reselecting the current
                // year does not request it again.
                if (year.isNotEmpty() && year != selectedYear) {
                    viewModel.fetchOldPortfolioDataIfNeeded(year, userId)
                }
                selectedYear = year
                // Clearing the totals here makes the header rebuild from callbacks for the new
                // year.
                setUpViewVisibility()
            }
            R.id.spinner_positive -> {
                // Switching back to "P" forces the year spinner to its first entry and locks it,
                // so open holdings always use that year.
                selectedType = if (position == 0) "P" else "Z"
                if (selectedType == "P") {
                    binding.spinnerYear.setSelection(0)
                    binding.spinnerYear.isClickable = false
                    binding.spinnerYear.isEnabled = false
                } else {
                    binding.spinnerYear.isClickable = true
                    binding.spinnerYear.isEnabled = true
                }
                setUpViewVisibility()
                updatePortfolioAdapter()
            }
            // The "0-0" key is not stored in the value map, and zeros are added to the other maps,
            // so the sums stay unchanged. The call only redraws the spinner for the newly selected
            // mode from the existing totals.
            R.id.spinner_gain_loss -> {
                if (position == 0) {
                    onUnrealValueListener("0-0", 0.0, 0.0, 0.0)
                } else {
                    onTodayValueListener("0-0", 0.0, 0.0)
                }
            }
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>?) {}

    /**
     * Views are removed and the feed is dropped while paused. onResume runs updatePortfolioAdapter
     * again, which resubscribes.
     */
    override fun onPause() {
        super.onPause()
        mLayoutManager?.removeAllViews()
        unSubscribeScripFeeds()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
        val screenCode = event.screenCode
    }

    /**
     * Called once per closed item by updatePortfolioAdapter with RV as the realised value and PC
     * as the buy value. The header is written only when every shown item has reported, so partial
     * sums are never displayed.
     */
    override fun onRealisedValueListener(key: String, currentMarketValue: Double, netbuyValue: Double) {
        if (realizeValue == null) {
            realizeValue = HashMap()
        }
        // "0-0" is a refresh-only key and is never counted as a realised value.
        if (!key.contentEquals("0-0")) {
            realizeValue?.put(key, currentMarketValue)
        }
        if (realizeBuyValue == null) {
            realizeBuyValue = HashMap()
        }
        realizeBuyValue?.put(key, netbuyValue)

        var total = 0.0
        var sum = 0.0
        for (priceValue in realizeValue!!.values) {
            sum += priceValue
        }
        for (priceValue in realizeBuyValue!!.values) {
            total += priceValue
        }

        // Example: two items with realised 500 and -200 and buy values 1000 and 800 give sum 300
        // and total 1800, so the header shows 300 (16.67%).
        if (realizeValue != null && (realizeValue?.size == filteredList.size)) {
            // Format the realized value and update the UI
            val percentage = (sum / total) * 100
            val realizedText = CgUtils.getCurrencyFormatedValue(sum.toString(), true) + " (" +
                    CgUtils.getCurrencyFormatedValue(percentage.toString(), true) + "%)"
            binding.txtSelectedValue.text = realizedText
            // The sign of sum chooses the background colour of the realised layout.
            CgScrip.setBackgroundColor(binding.layoutRealized, sum)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-filtering on resume also re-subscribes the feeds dropped in onPause.
        if (filteredList.isNotEmpty()) {
            updatePortfolioAdapter()
        }
    }

    /**
     * Receives each scrip's change for today together with its market value. The shared spinner
     * adapter is updated only while the spinner shows today's figures (position 1), but the maps
     * are filled in either mode.
     */
    override fun onTodayValueListener(key: String, currentMarketValue: Double, netbuyValue: Double) {
        if (todaysValue == null) {
            todaysValue = HashMap()
        }
        if (!key.contentEquals("0-0")) {
            todaysValue?.put(key, currentMarketValue)
        }
        if (marketValue == null) {
            marketValue = HashMap()
        }
        marketValue?.put(key, netbuyValue)
        var total = 0.0
        var sum = 0.0
        for (priceValue in todaysValue!!.values) {
            sum += priceValue
        }
        for (priceValue in marketValue!!.values) {
            total += priceValue
        }
        try {
            if (binding != null && cgPortfolioSpinnerAdapter != null && binding.spinnerGainLoss.selectedItemPosition == 1) {
                cgPortfolioSpinnerAdapter?.setFloatValue(
                    sum, CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(
                        total,
                        sum
                    ).toFloat())
                // The sign of the day's total gain or loss sets the container colour.
                CgScrip.setBackgroundColor(binding.layoutSpinnerContainer, sum)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Receives each scrip's unrealised gain, market value and invested amount. It sums all three
     * maps and shows the unrealised total with its percentage only while the spinner is at
     * position 0.
     */
    override fun onUnrealValueListener(key: String, currentMarketValue: Double, netbuyValue: Double, amtInvested: Double) {
        if (unrealValue == null) {
            unrealValue = HashMap()
        }
        if (!key.contentEquals("0-0")) {
            unrealValue?.put(key, currentMarketValue)
        }

        if (marketValue == null) {
            marketValue = HashMap()
        }
        marketValue?.put(key, netbuyValue)

        if (invValue == null) {
            invValue = HashMap()
        }
        invValue?.put(key, amtInvested)

        var total = 0.0
        // This local shadows the marketValue field, which is why the loop below reads the map
        // through this.marketValue.
        var marketValue = 0.0
        var unsold = 0.0
        for (priceValue in unrealValue!!.values) {
            total += priceValue
        }
        for (priceValue in this.marketValue!!.values) {
            marketValue += priceValue
        }
        for (priceValue in invValue!!.values) {
            unsold += priceValue
        }
        try {
            if (binding != null && cgPortfolioSpinnerAdapter != null && binding.spinnerGainLoss.selectedItemPosition == 0
            ) {
                cgPortfolioSpinnerAdapter?.setFloatValue(
                    total, CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(
                        marketValue,
                        unsold
                    ).toFloat())
                CgScrip.setBackgroundColor(binding.layoutSpinnerContainer, total)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Rebuilds the subscription for the rows now shown. Mutual fund segments and closed holdings
     * get no live prices.
     */
    private fun getPriceFeedFromSocket() {
        if (selectedSegment == "MF" || selectedType == "Z") {
            return
        }
        // Unsubscribing must come before the clear, because unSubscribeScripFeeds sends the tokens
        // still held in stockTokenList.
        unSubscribeScripFeeds()
        tempScripMap.clear()
        stockTokenList.clear()
        for (sentInfo in filteredList) {
            // Items without a KEY are neither tracked nor subscribed.
            sentInfo.KEY?.let {
                tempScripMap[it] = sentInfo
                stockTokenList.add(it)
            }
        }
        subscribeToScripFeeds()
    }

    /**
     * Handles every touchline message for this screen. Parsing and scaling happen on the calling
     * thread, while all list and view changes are posted to the main thread.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                // Closed holdings show no live prices, so ticks are ignored.
                if (selectedType == "Z") {
                    return
                }

                // The raw feed holds prices as integers scaled by DL. Example: LTP 245050, PC
                // 240000 and DL 100 give LTP 2450.50, PC 2400.00, CV 50.50 and CP 50.5 / 2400 ×
                // 100 ≈ 2.10.
                val compactFeedData: CgScrip = WSConstants.parseCompactFeedData(message)
                run {
                    // Convert CG scrip to decimal form
                    compactFeedData.LTP = compactFeedData.LTP.div(compactFeedData.DL)
                    // A zero previous close would make the percentage divide by zero, so change
                    // and percentage are set to zero and PC is left unscaled.
                    if (compactFeedData.PC == 0f) {
                        compactFeedData.CV = 0f
                        compactFeedData.CP = 0f
                    } else {
                        compactFeedData.PC = compactFeedData.PC.div(compactFeedData.DL)
                        compactFeedData.CV = compactFeedData.LTP.minus(compactFeedData.PC)
                        compactFeedData.CP = compactFeedData.CV.div(compactFeedData.PC).times(100)
                    }
                    // If the fragment is no longer attached to an activity, the tick is dropped.
                    activity?.runOnUiThread {
                        // The map is checked here, on the main thread where getPriceFeedFromSocket
                        // clears and rebuilds it, so ticks for scrips not shown are dropped.
                        if (tempScripMap[compactFeedData.KEY] != null && stockTokenList.isNotEmpty()) {
                            var position = -1
                            // A linear search finds the row, and position stays -1 when the key is
                            // not in filteredList.
                            for (i in filteredList.indices) {
                                if (filteredList[i].KEY == compactFeedData.KEY) {
                                    position = i
                                    break
                                }
                            }
                            val updatedScrip = tempScripMap[compactFeedData.KEY]

                            if (updatedScrip != null) {
                                updatedScrip.LTP = compactFeedData.LTP.toDouble()
                                val ltp = updatedScrip.LTP
                                updatedScrip.PC = compactFeedData.PC.toDouble()
                                updatedScrip.CV = compactFeedData.CV.toDouble()
                                updatedScrip.CP = compactFeedData.CP.toDouble()

                                // The row's market value, today's gain and total gain are
                                // recomputed from the new LTP and CV, which keeps sorting by those
                                // fields current.
                                updatedScrip.CMV = CgPortfolio.getCMVInDouble(updatedScrip.QTY, ltp)
                                updatedScrip.todayGL = CgPortfolio.getTodaysAbsoluteChangeInDouble(updatedScrip.QTY, updatedScrip.CV)
                                updatedScrip.totalGL = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(updatedScrip.QTY, updatedScrip.LTP, updatedScrip.INV)

                                // Update the filteredList and notify the adapter to refresh the item
                                if (position > -1 && position < filteredList.size) {
                                    filteredList[position] = updatedScrip
                                }

                                // Row refreshes are skipped while a group is expanded.
                                if (portfolioAdapter != null && !portfolioAdapter!!.isGroupExpanded) {
                                    portfolioAdapter!!.notifyItemChanged(position)
                                }
                                val unrealized = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                                    updatedScrip.QTY, updatedScrip.LTP, updatedScrip.INV)
                                val marketValue = CgPortfolio.getCMVInDouble(updatedScrip.QTY, updatedScrip.LTP)
                                val todayValue = CgPortfolio.getTodaysAbsoluteChangeInDouble(updatedScrip.QTY, updatedScrip.CV)

                                // Reporting the same figures to both listeners keeps the header
                                // totals in step with each tick, whichever spinner mode is shown.
                                onUnrealValueListener(updatedScrip.KEY!!, unrealized, marketValue, updatedScrip.INV)
                                onTodayValueListener(updatedScrip.KEY!!, todayValue, marketValue)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Only the tag and thread name are recorded as a new exception, not the original
                // one.
                FirebaseCrashlytics.getInstance().recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
    }

    /**
     * Unsubscribing passes the same request type, screen code and the current stockTokenList. The list must
     * therefore not change between subscribe and unsubscribe, or some tokens stay subscribed.
     */
    private fun subscribeToScripFeeds() {
        if (stockTokenList.isNotEmpty()) {
            // Nothing is sent when no scrip has a key.
            subscribeToWSFeeds(socketListener, stockTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.PORTFOLIO)
        }
    }

    private fun unSubscribeScripFeeds() {
        if (stockTokenList.isNotEmpty()) {
            unSubscribeFeed(stockTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.PORTFOLIO)
        }
    }

    /**
     * Switching tabs or years clears these four maps so the totals rebuild from fresh callbacks.
     * marketValue and invValue are kept.
     */
    private fun setUpViewVisibility() {
        // Nulling the maps makes each listener create them again on its next call.
        unrealValue = null
        realizeValue = null
        realizeBuyValue = null
        todaysValue = null

        // The header mode follows the text of the chosen spinnerPositive option: realised layout
        // for "ZERO" or "CLOSED", otherwise the gain/loss spinner.
        if (binding.spinnerPositive.selectedItem.toString().contains("ZERO") ||
            binding.spinnerPositive.selectedItem.toString().contains("CLOSED")) {
            binding.layoutRealized.visibility = View.VISIBLE
            binding.spinnerGainLoss.visibility = View.GONE
        } else {
            binding.layoutRealized.visibility = View.GONE
            binding.spinnerGainLoss.visibility = View.VISIBLE
        }
        // Mutual funds show neither the top spinners nor the sort button.
        if (selectedSegment == "MF") {
            binding.llTopSpinner.visibility = View.GONE
            binding.imgbtnPortfolioSort.visibility = View.GONE
        } else {
            binding.llTopSpinner.visibility = View.VISIBLE
            binding.imgbtnPortfolioSort.visibility = View.VISIBLE
        }
        // Pull to refresh is always switched off here.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
    }

    private fun setUpAdapter() {
        val manager = LinearLayoutManager(activity)

        mLayoutManager = manager
        simpleDividerItemDecoration = SimpleDividerItemDecoration(activity)
        // eimSavedState lets the expandable manager restore which groups were open, and may be
        // null on first creation.
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)

        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager?.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager?.setEnabled(true)
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()

        // Initialize Adapter as per selected tab
        portfolioAdapter = PortfolioSegmentTabAdapter(
            requireActivity(),
            mRecyclerViewExpandableItemManager,
            selectedType,
            selectedSegment,
            this,
            portfolioList
        )

        // The expandable wrapper goes inside the swipe wrapper, and the outer one becomes the
        // RecyclerView adapter.
        wrappedAdapter = mRecyclerViewExpandableItemManager?.createWrappedAdapter(portfolioAdapter!!)
        wrappedAdapter = mRecyclerViewSwipeManager?.createWrappedAdapter(wrappedAdapter!!)

        binding.recyclerGainLoss.addItemDecoration(simpleDividerItemDecoration)
        binding.recyclerGainLoss.layoutManager = mLayoutManager
        binding.recyclerGainLoss.adapter = wrappedAdapter
        binding.recyclerGainLoss.setHasFixedSize(false)

        // Attach order: touch guard, swipe, expandable
        mRecyclerViewTouchActionGuardManager?.attachRecyclerView(binding.recyclerGainLoss)
        mRecyclerViewSwipeManager?.attachRecyclerView(binding.recyclerGainLoss)
        mRecyclerViewExpandableItemManager?.attachRecyclerView(binding.recyclerGainLoss)
    }

    private fun setUpSpinners() {
        // The number of years offered comes from "PORTFOLIO_YEAR_CNT", defaulting to 2.
        val financeYears = CgUtils.getSpinnerYear(sharedPref.getInt("PORTFOLIO_YEAR_CNT", 2))
        adapterFinanceYr =
            ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, financeYears).also {
                    adapter -> adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        binding.spinnerYear.adapter = adapterFinanceYr
        // The year spinner starts locked because selectedType starts as "P".
        binding.spinnerYear.setSelection(0, false)
        binding.spinnerYear.isClickable = false
        binding.spinnerYear.isEnabled = false
        binding.spinnerYear.onItemSelectedListener = this

        adapterPositive = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.array_open_close)).also {
            adapter -> adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinnerPositive.adapter = adapterPositive
        binding.spinnerPositive.setSelection(0, false)
        binding.spinnerPositive.onItemSelectedListener = this
        // This adapter shows the gain/loss figure inside the spinner. The value listeners write to
        // it through setFloatValue.
        cgPortfolioSpinnerAdapter = CgPortfolioSpinnerAdapter(
            requireActivity(),
            R.layout.fb_layout_portfolio_spinner,
            resources.getStringArray(R.array.array_unreal_today)
        )
        binding.spinnerGainLoss.adapter = cgPortfolioSpinnerAdapter
        binding.spinnerGainLoss.onItemSelectedListener = this
        binding.spinnerGainLoss.setSelection(0, false)
        // Zero values and a green tint form the starting state until the listeners report.
        CgScrip.setBackgroundColor(binding.layoutSpinnerContainer, 0f)
        cgPortfolioSpinnerAdapter?.setFloatValue(0.0, 0.0f)
        binding.spinnerGainLoss.background.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.app_green),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Lets the sort dialog send the chosen sort id back to this fragment.
     */
    interface OnSortingSelectedListener {
        fun onSortSelected(sortId: Int)
    }

    /**
     * Odd ids sort ascending and the next even id sorts the same field descending: 101/102 key,
     * 103/104 market value, 105/106 total gain, 107/108 invested, 109/110 today's gain, 111/112
     * percentage change, 113/114 LTP, 115/116 quantity. Any other id keeps the current order.
     */
    internal fun sortAndUpdateAdapterData() {
        when (currentSortID) {
            101 -> {
                // Lists of zero or one item are not sorted.
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.KEY }
                }
            }
            102 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.KEY }
                }
            }
            103 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.CMV }
                }
            }
            104 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.CMV }
                }
            }
            105 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.totalGL }
                }
            }
            106 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.totalGL }
                }
            }
            107 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.INV }
                }
            }
            108 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.INV }
                }
            }
            109 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.todayGL }
                }
            }
            110 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.todayGL }
                }
            }
            111 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.CP }
                }
            }
            112 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.CP }
                }
            }
            113 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.LTP }
                }
            }
            114 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.LTP }
                }
            }
            115 -> {
                if (filteredList.size > 1) {
                    filteredList.sortBy { it.QTY }
                }
            }
            116 -> {
                if (filteredList.size > 1) {
                    filteredList.sortByDescending { it.QTY }
                }
            }
        }
        // The adapter is updated even when no sort ran, so this also serves as the plain refresh
        // after filtering.
        portfolioAdapter?.update(selectedType, selectedSegment, filteredList)
    }

    /**
     * Hides the list and the no-data text while the progress bar shows.
     */
    internal fun showProgress() {
        binding.textNoData.visibility = View.GONE
        binding.recyclerGainLoss.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.portfolioProgressBar.visibility = View.VISIBLE
    }

    /**
     * Also re-shows the spinner container, which showNoData hides.
     */
    private fun hideProgress() {
        binding.textNoData.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.recyclerGainLoss.visibility = View.VISIBLE
        binding.layoutSpinnerContainer.visibility = View.VISIBLE
        binding.portfolioProgressBar.visibility = View.GONE
    }

    internal fun showNoData() {
        binding.textNoData.visibility = View.VISIBLE
        binding.recyclerGainLoss.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.portfolioProgressBar.visibility = View.GONE
        binding.layoutSpinnerContainer.visibility = View.GONE
    }

    /**
     * Rebuilds filteredList for the chosen type and refreshes the screen. It is called on type
     * change, on resume and by code outside this file.
     */
    internal fun updatePortfolioAdapter() {
        if (selectedType == "P") {
            filteredList = portfolioList.filter { it.TY == "P" }.toMutableList()
        } else if (selectedType == "Z") {
            // Closed holdings take no live feed, so current subscriptions are dropped before
            // filtering.
            unSubscribeScripFeeds()
            // For equity, closed rows are those with TY_C "1". Other segments use TY "Z".
            filteredList = if (selectedSegment == "EQ") {
                portfolioList.filter { it.TY_C == "1" }.toMutableList()
            } else {
                portfolioList.filter { it.TY == "Z" }.toMutableList()
            }
            // Each closed item reports its realised and buy values, and the header fills once the
            // last one arrives.
            filteredList.forEach {
                onRealisedValueListener(it.KEY!!, it.RV, it.PC)
            }
        }
        if (filteredList.isNotEmpty()) {
            // All four steps run on the main thread one after another, so the progress bar state
            // lasts only for this call.
            showProgress()
            getPriceFeedFromSocket()
            sortAndUpdateAdapterData()
            hideProgress()
        } else {
            showNoData()
        }
    }
}
