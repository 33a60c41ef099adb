/*
 * Shows a live quote screen for one scrip. The launch bundle is parsed into a "segment-token" key,
 * the scrip master is fetched for that key, and a snap-quote socket feed is subscribed for it. An
 * optional compact feed is also subscribed for the underlying asset token. Each matching feed
 * message gets its change and percent change computed, then goes to the binding and the shared
 * view model. The NSE/BSE toggle swaps segmentToken, segmentID and tokenNumber between entries of
 * segmentTokenMap, re-subscribing in between. The tab pager is built later, once the futures
 * lookup tells whether futures and option-chain tabs apply. onCreate parses arguments before
 * setupViews reads them, onResume subscribes and onDestroyView unsubscribes.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData.Data
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentGetQuoteBinding
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.markets.MarketConstants
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.analysis.GQAnalysisFragment
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.futures.GQFutureFragment
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain.GQOptionChainFragment
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GetQuoteOverviewFragment
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class GetQuoteParentFragment :
    Hilt_GetQuoteParentFragment<FragmentGetQuoteBinding, GetQuoteViewModel>() {
    /**
     * Pager position that setUpViewPagerAdapter restores, without animation, each time it builds
     * the pager.
     */
    var currentTab = 0
    internal val TAG = "GetQuoteParentFragment"
    /**
     * Futures-category codes that checkForFutureData passes to getFutureDates.
     */
    private val FUTCOM = "FUTCOM"
    private val FUTCUR = "FUTCUR"
    private val FUTIDX = "FUTIDX"
    private val FUTSTK = "FUTSTK"
    /**
     * Set in parseBundleData; it changes the tvDebt label in updateMasterData and is passed on to
     * order placement.
     */
    private var isDebtStock = false
    private var isDormantClient = false
    /**
     * Cleared whenever the master is re-requested or the exchange is switched; set to true only by
     * checkForFutureData when the master id contains "-".
     */
    var isFutDataAvailable = false
    private var isGuestLogin = false
    /**
     * Raised by the first snap-quote message that passes the token prefilter after a subscription;
     * subscribeCurrentToken and resetData lower it again.
     */
    var isSubscriptionReceived = false
    /**
     * When non-null, its PDE, PN, PD, RL and POI values are copied onto every accepted snap quote.
     */
    var masterData: Data? = null
    /**
     * Token of the exchange that is not being shown; the chart and order screens receive it.
     */
    var otherSegmentToken = ""
    private lateinit var sharedPref: SharedPreferences
    private lateinit var sharedPrefEditor: SharedPreferences.Editor
    var scripName = ""
    var scripSeries = ""
    var scripSymbol = ""
    var segmentID = 0
    /**
     * Always in the form "segmentID-tokenNumber", e.g. segment 1 and token 2885 give "1-2885". The
     * toggle handlers and updateMasterData split it on "-", so that form must be kept. It stays
     * empty until a bundle carries a non-zero segment.
     */
    var segmentToken = ""
    /**
     * Keyed by segment id as text. The toggles read keys "1" (NSE side) and "3" (BSE side).
     * resetData clears it.
     */
    internal val segmentTokenMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Master data cached per segmentToken, so switching back to an exchange already seen skips a
     * new API call. resetData does not clear it.
     */
    internal val masterTokenMap: MutableMap<String, Data> = LinkedHashMap()
    /**
     * Either "NSE" or "BSE"; clicking the toggle that is already selected does nothing.
     */
    var selectedExchangeTgl = "NSE"
    var tokenNumber = 0
    /**
     * Underlying asset key built by checkForUTokenFeed; it is only subscribed when it contains
     * "-".
     */
    var uAssetToken = ""
    var userId = ""

    /**
     * Snap-quote handler for the current scrip. It is nullable so onDestroy can drop the
     * reference.
     */
    private var socketListener: SocketConnection.ServerListener? =
        object : SocketConnection.ServerListener {
            override fun onNewMessage(message: String) {
                try {
                    // Messages that arrive while the fragment is not resumed are dropped.
                    if (!isResumed) {
                        return
                    }
                    // A cheap text prefilter before parsing. It also lets through messages whose
                    // tokens merely contain these digits (token 288 matches "1-2885"), so the KEY
                    // check below is the exact filter.
                    if (!message.contains(tokenNumber.toString())) {
                        return
                    }
                    // The flag is raised before the message is parsed or its KEY compared.
                    if (!isSubscriptionReceived) {
                        isSubscriptionReceived = true
                    }
                    val detailVo =
                        WSConstants.parseGetQuoteData(message)
                    // KEY must equal the full segmentToken, so after an exchange switch any
                    // message still arriving for the old segment is ignored.
                    if (segmentToken != detailVo.KEY) {
                        return
                    }
                    // CV = LTP - PC and CP = CV / PC * 100; e.g. LTP 105 and PC 100 give CV 5 and
                    // CP 5. When PC is 0, CP is set to 0 instead of the Infinity or NaN that float
                    // division would give.
                    detailVo.CV = detailVo.LTP - detailVo.PC
                    if (detailVo.PC == 0f) {
                        detailVo.CP = 0f
                    } else {
                        detailVo.CP = detailVo.CV / detailVo.PC * 100
                    }
                    // Stamps the segment and master fields so the detail object built below
                    // carries them.
                    detailVo.SID = segmentID
                    if (masterData != null) {
                        detailVo.DE = masterData!!.PDE
                        detailVo.PN = masterData!!.PN.toFloat()
                        detailVo.PD = masterData!!.PD.toFloat()
                        detailVo.RL = masterData!!.RL
                        detailVo.POI = masterData!!.POI.toFloat()
                    }
                    // The socket callback runs off the main thread, so UI work is posted.
                    // Visibility and binding are checked again because the fragment may have
                    // changed state before the post runs.
                    activity?.runOnUiThread {
                        if (isVisible && binding != null) {
                            val detailObject = detailVo.getDetailObject(detailVo)
                            binding.quoteData = detailObject
                            // The same detail object that updates the header also goes to the view
                            // model.
                            viewModel.passFeedDataToFragment(detailObject)
                        }
                    }
                } catch (e: Exception) {
                    // Only TAG and the thread name reach Crashlytics, not the caught exception
                    // itself.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "$TAG" + "Current Thread: " + Thread
                                .currentThread().name,
                        ),
                    )
                }
            }

            override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
        }

    /**
     * Compact-feed handler for the underlying asset, which drives the spot price label.
     */
    private var uTokenSocketListener: SocketConnection.ServerListener? =
        object : SocketConnection.ServerListener {
            override fun onNewMessage(message: String) {
                try {
                    if (!isResumed) {
                        return
                    }
                    val scripVo =
                        WSConstants.parseCompactFeedData(message)
                    // Only messages for the current underlying key are handled.
                    if (uAssetToken != scripVo.KEY) {
                        return
                    }
                    // LTP is divided by DL, e.g. LTP 1234500 with DL 100 gives 12345. PC is scaled
                    // the same way only when it is non-zero. A zero PC sets both CV and CP to 0.
                    scripVo.LTP = scripVo.LTP / scripVo.DL
                    val ltp = scripVo.LTP
                    if (scripVo.PC == 0f) {
                        scripVo.CV = 0f
                        scripVo.CP = 0f
                    } else {
                        scripVo.PC = scripVo.PC / scripVo.DL
                        scripVo.CV = ltp - scripVo.PC
                        scripVo.CP = scripVo.CV / scripVo.PC * 100
                    }
                    activity?.runOnUiThread {
                        viewModel.passUTokenFeedData(scripVo)
                        // The price is formatted according to the message's own segment id.
                        val finalLtp =
                            CgScripDetail.getFormattedValue(scripVo.SID, scripVo.LTP)
                        binding.includedExchangeLayout
                            .txtSpotPrice
                            .text = finalLtp
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "$TAG" + "Current Thread: " + Thread
                                .currentThread().name,
                        ),
                    )
                }
            }

            override fun onStatusChange(socketConnectionStatus: SocketConnection.ConnectionStatus) {}
        }

    override fun getLayoutResId(): Int = R.layout.fragment_get_quote

    override fun getViewModelClass(): KClass<GetQuoteViewModel> = GetQuoteViewModel::class

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this


    /**
     * Clears the futures flag, then requests the master for the current segmentToken;
     * MasterDataObserver in observeViewModel handles the result.
     */
    private fun callScipMasterAPI() {
        isFutDataAvailable = false
        viewModel.getScripMaster(segmentToken)
    }

    /**
     * Delegates to runLtpZeroCheck. Because it runs inside repeatOnLifecycle, the check restarts
     * each time the fragment reaches STARTED.
     */
    private suspend fun checkZeroLtp() {
        runLtpZeroCheck(this)
    }

    /**
     * Expects _id in "segment-token" form. Segments 1 and 3 use the token from the id with FUTSTK.
     * Other segments use UTOKEN (null becomes "") and pick the category: PDE containing "IDX"
     * gives FUTIDX, segment 5 FUTCOM, 13 FUTCUR, and anything else FUTSTK. E.g. "5-1234" with a
     * non-index PDE gives getFutureDates(UTOKEN, FUTCOM). An id without "-" requests nothing and
     * leaves the flag as it was.
     */
    internal fun checkForFutureData(data: Data) {
        if (data._id.isNotEmpty() && data._id.contains("-")) {
            isFutDataAvailable = true
            // A non-numeric first part throws NumberFormatException, which is not caught here.
            val segmentId = Integer.valueOf(data._id.split("-").toTypedArray()[0])
            val scripToken = data._id.split("-").toTypedArray()[1]
            if (segmentId == 1 || segmentId == 3) {
                viewModel.getFutureDates(scripToken, FUTSTK)
            } else {
                var uToken = data.UTOKEN
                if (uToken == null) {
                    uToken = ""
                }
                if (data.PDE.contains("IDX")) {
                    viewModel.getFutureDates(uToken, FUTIDX)
                } else if (segmentId == 5) {
                    viewModel.getFutureDates(uToken, FUTCOM)
                } else if (segmentId == 13) {
                    viewModel.getFutureDates(uToken, FUTCUR)
                } else {
                    viewModel.getFutureDates(uToken, FUTSTK)
                }
            }
        }
    }

    /**
     * Segments 1 and 3 hide the spot price. Other segments build uAssetToken from the underlying
     * token. An index scrip maps to "3-" when the segment is 4 and to "1-" otherwise. Any other
     * scrip's segment goes through the table, e.g. segment 7 with token "500" gives "8-500".
     */
    internal fun checkForUTokenFeed(segmentId: Int, uAssestToken: String, scripDE: String) {
        if (segmentId == 1 || segmentId == 3) {
            binding.includedExchangeLayout.llSpotPrice.visibility = View.GONE
        } else {
            uAssetToken = if (scripDE.contains("IDX")) {
                if (segmentId == 4) "3-$uAssestToken" else "1-$uAssestToken"
            } else {
                var segment = segmentId
                // The table switches on the field segmentID. A segment outside the table keeps the
                // segmentId passed in.
                when (segmentID) {
                    2 -> segment = 1
                    7 -> segment = 8
                    13 -> segment = 14
                    5 -> segment = 6
                    4 -> segment = 3
                }
                "$segment-$uAssestToken"
            }
            // Subscribes to the underlying feed before the spot price row is shown.
            subscribeUToken()
            binding.includedExchangeLayout.llSpotPrice.visibility = View.VISIBLE
        }
    }

    /**
     * Holdings are fetched only when the global cache is empty. Otherwise the quantity is shown
     * straight away from the cache. Fetched holdings arrive through the holdingData collector.
     */
    private fun checkIfHoldingStock() {
        if (MarketConstants.holdingQtyDataMap.isEmpty()) {
            viewModel.getUserHoldings(userId)
        } else {
            updateQtyOnUI()
        }
    }

    /**
     * Segment and token arrive as strings and are parsed with toInt, so non-numeric text throws. A
     * zero segment leaves segmentToken and the map untouched. Segment 3 starts the toggle on BSE.
     */
    private fun parseBundleData(bundle: Bundle?) {
        if (bundle != null) {
            scripName = bundle.getString("SCRIP_NAME", "")!!
            segmentID = bundle.getString(CgUtils.SEGMENT_ID, "0").toInt()
            tokenNumber = bundle.getString(CgUtils.TOKEN_NO, "0").toInt()
            scripSymbol = bundle.getString(CgUtils.SYMBOL, "")!!
            scripSeries = bundle.getString("SERIES", "")!!
            if (segmentID != 0) {
                segmentToken = "$segmentID-$tokenNumber"
                segmentTokenMap[segmentID.toString()] = segmentToken
            }
            if (segmentID == 3) {
                selectedExchangeTgl = "BSE"
            }
            // The debt check and the analytics call sit in a try, so a failure in either,
            // including requireActivity on a detached fragment, is only printed.
            try {
                isDebtStock =
                    scripSeries.isNotEmpty() && CgUtils.isDebtStock(
                        segmentID,
                        scripSeries,
                        tokenNumber,
                    )
                var from = ""
                if (bundle.containsKey("from")) {
                    from = bundle.getString("from", "")!!
                }
                EventTracking.sendGetQuoteClick(
                    from,
                    scripName,
                    segmentID.toString(),
                    tokenNumber.toString(),
                    requireActivity(),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears feed and exchange state. masterTokenMap and masterData are kept.
     */
    private fun resetData() {
        isFutDataAvailable = false
        isSubscriptionReceived = false
        otherSegmentToken = ""
        uAssetToken = ""
        segmentTokenMap.clear()
        selectedExchangeTgl = "NSE"
    }

    /**
     * Ties the zero-LTP check to the STARTED state of the fragment's lifecycle.
     */
    private fun setLTPZeroCheckHandler() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkZeroLtp()
            }
        }
    }

    /**
     * Paints the initial toggle state and wires both toggle clicks. It sets per-segment toggle
     * visibility and attaches the chart and watchlist actions.
     */
    private fun setUpExchangeToggleView() {
        val includedExchangeLayout = binding.includedExchangeLayout
        if (selectedExchangeTgl == "BSE") {
            includedExchangeLayout.run {
                tvTglBSE.setBackgroundResource(R.drawable.toggle_left_selected)
                tvTglBSE.setTextColor(Color.BLACK)
                tvTglNSE.setBackgroundResource(R.drawable.toggle_right_unselected)
                tvTglNSE.setTextColor(Color.GRAY)
            }
        } else {
            includedExchangeLayout.run {
                tvTglNSE.setBackgroundResource(R.drawable.toggle_left_selected)
                tvTglNSE.setTextColor(Color.BLACK)
                tvTglBSE.setBackgroundResource(R.drawable.toggle_right_unselected)
                tvTglBSE.setTextColor(Color.GRAY)
            }
        }

        includedExchangeLayout.run {
            // Switching to NSE repaints the toggle and unsubscribes the old keys. It then points
            // segmentToken at map entry "1" and re-derives segmentID and tokenNumber from it. The
            // master comes from the cache (also pushed into the view model cache) or from a new
            // fetch. Entry "3" becomes the other token, and everything is re-subscribed. If entry
            // "1" is missing, segmentToken stays as it was and is subscribed again.
            tvTglNSE.setOnClickListener {
                try {
                    if (selectedExchangeTgl == "NSE") {
                        return@setOnClickListener
                    }
                    showNSEToggleButton()
                    unSubscribeCurrentScrip()
                    isFutDataAvailable = false
                    if (segmentTokenMap.containsKey("1")) {
                        segmentToken = segmentTokenMap["1"]!!
                        segmentID = segmentToken.split("-").toTypedArray()[0].toInt()
                        tokenNumber = segmentToken.split("-").toTypedArray()[1].toInt()
                        if (masterTokenMap.containsKey(segmentToken)) {
                            val data = masterTokenMap[segmentToken]
                            updateMasterData(data!!)
                            viewModel.updateCacheMaster(data)
                        } else {
                            callScipMasterAPI()
                        }
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .log("GQ - NSE SegmentMap is empty")
                    }
                    if (segmentTokenMap.containsKey("3")) {
                        otherSegmentToken = segmentTokenMap["3"]!!
                    }
                    subscribeCurrentToken()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Mirror of the NSE handler, with map keys "1" and "3" swapped.
            tvTglBSE.setOnClickListener {
                try {
                    if (selectedExchangeTgl == "BSE") {
                        return@setOnClickListener
                    }
                    showBSEToggleButton()
                    unSubscribeCurrentScrip()
                    isFutDataAvailable = false
                    if (segmentTokenMap.containsKey("3")) {
                        segmentToken = segmentTokenMap["3"]!!
                        segmentID = segmentToken.split("-").toTypedArray()[0].toInt()
                        tokenNumber = segmentToken.split("-").toTypedArray()[1].toInt()
                        if (masterTokenMap.containsKey(segmentToken)) {
                            val scripVo = masterTokenMap[segmentToken]
                            updateMasterData(scripVo!!)
                            viewModel.updateCacheMaster(scripVo)
                        } else {
                            callScipMasterAPI()
                        }
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .log("GQ - BSE SegmentMap is empty")
                    }
                    if (segmentTokenMap.containsKey("1")) {
                        otherSegmentToken = segmentTokenMap["1"]!!
                    }
                    subscribeCurrentToken()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Segments 1 and 3 ask for the other exchange's token, and OtherTokenObserver handles the
        // result. Segments 2, 7, 13, 4 and 5 show only the left toggle, relabelled for some of
        // them. All other segments hide the toggle.
        when (segmentID) {
            1, 3 -> {
                viewModel.getOtherExchangeToken(segmentToken)
                includedExchangeLayout.toggleContainer.visibility = View.VISIBLE
            }
            2 -> includedExchangeLayout.run {
                tvTglBSE.visibility = View.GONE
                tvTglNSE.visibility = View.VISIBLE
                toggleContainer.visibility = View.VISIBLE
            }
            7 -> includedExchangeLayout.run {
                tvTglBSE.visibility = View.GONE
                tvTglNSE.visibility = View.VISIBLE
                tvTglNSE.text = "NCDEX"
                toggleContainer.visibility = View.VISIBLE
            }
            13 -> includedExchangeLayout.run {
                tvTglBSE.visibility = View.GONE
                tvTglNSE.visibility = View.VISIBLE
                tvTglNSE.text = "NSECDS"
                toggleContainer.visibility = View.VISIBLE
            }
            4 -> includedExchangeLayout.run {
                tvTglBSE.visibility = View.GONE
                tvTglNSE.visibility = View.VISIBLE
                tvTglNSE.text = "BSE"
                toggleContainer.visibility = View.VISIBLE
            }
            5 -> includedExchangeLayout.run {
                tvTglBSE.visibility = View.GONE
                tvTglNSE.visibility = View.VISIBLE
                tvTglNSE.text = "MCX"
                toggleContainer.visibility = View.VISIBLE
            }
            else -> includedExchangeLayout.toggleContainer.visibility = View.GONE
        }

        // The chart bundle carries both the current and the other exchange token.
        includedExchangeLayout.ivOpenChart.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("CHART_FOR", 78747)
            bundle.putString("keySegToken", segmentToken)
            bundle.putInt(CgUtils.SEGMENT_ID, segmentID)
            bundle.putString("SCRIP_NAME", scripName)
            bundle.putString("other_token_number", otherSegmentToken)
            ChartUtils.openChartActivity(activity, bundle, "GET QUOTE")
        }

        // The watchlist dialog opens only once DialogUtil.cgMyWatchlistAll has loaded; until then
        // a click only logs.
        includedExchangeLayout.tvAddToWL.setOnClickListener {
            if (DialogUtil.cgMyWatchlistAll != null) {
                DialogUtil.showChooseWatchListDialog(
                    this,
                    segmentToken,
                    scripSymbol,
                )
            } else CgUtils.showLog(TAG, getString(R.string.stringPleasewait))
        }
    }

    /**
     * Both buttons pass identical arguments except the final flag: true for buy, false for sell.
     */
    private fun setUpOrderClickListeners() {
        binding.apply {
            llBuyBtn.setOnClickListener {
                CgUtils.callPlaceOrderFromGetQuote(
                    this@GetQuoteParentFragment,
                    segmentID.toString(),
                    tokenNumber.toString(),
                    masterData,
                    otherSegmentToken,
                    scripSeries,
                    scripName,
                    userId,
                    isDebtStock,
                    isGuestLogin,
                    isDormantClient,
                    true,
                )
            }
            llSellBtn.setOnClickListener {
                CgUtils.callPlaceOrderFromGetQuote(
                    this@GetQuoteParentFragment,
                    segmentID.toString(),
                    tokenNumber.toString(),
                    masterData,
                    otherSegmentToken,
                    scripSeries,
                    scripName,
                    userId,
                    isDebtStock,
                    isGuestLogin,
                    isDormantClient,
                    false,
                )
            }
        }
    }

    /**
     * Page order must match the title array: overview, then futures and option chain when
     * showAllTabs is true, then analysis. Without those two tabs, the equity title array is used.
     * Every page gets the same arguments bundle. This call also hides the progress bar and shows
     * the tabs.
     */
    internal fun setUpViewPagerAdapter(showAllTabs: Boolean) {
        binding.gqProgressbar.visibility = View.GONE
        binding.tabLayoutContainer.visibility = View.VISIBLE
        var tabTitles = resources.getStringArray(R.array.array_get_quote).toList()
        val pagerAdapter = GetQuotePagerAdapter(this).apply {
            addFragment(
                GetQuoteOverviewFragment.newInstance(
                    arguments,
                ),
            )
            if (showAllTabs) {
                addFragment(
                    GQFutureFragment.newInstance(
                        arguments,
                    ),
                )
                addFragment(
                    GQOptionChainFragment.newInstance(
                        arguments,
                    ),
                )
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tabTitles = resources.getStringArray(R.array.array_get_quote_equity).toList()
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            }
            addFragment(
                GQAnalysisFragment.newInstance(
                    arguments,
                ),
            )
        }
        binding.vpGetQuote.also {
            it.adapter = pagerAdapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.vpGetQuote,
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitles[position]
            }.attach()
        }
        // Restores the saved tab before swiping is disabled; tabs still change by tapping.
        binding.vpGetQuote.setCurrentItem(currentTab, false)
        binding.vpGetQuote.isUserInputEnabled = false
        binding.vpGetQuote.offscreenPageLimit = 1
        binding.vpGetQuote.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        // The buy/sell bar is visible only on the first tab.
                        if (position == 0) {
                            binding.llBuySell.visibility = View.VISIBLE
                        } else {
                            binding.llBuySell.visibility = View.GONE
                        }
                        EventTracking.sendGetQuoteTabEvent(tabTitles[position])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Repaints the toggle with BSE on the left-selected drawable and records the choice.
     */
    private fun showBSEToggleButton() {
        val includedExchangeLayout = binding.includedExchangeLayout
        includedExchangeLayout.run {
            tvTglBSE.setBackgroundResource(R.drawable.toggle_left_selected)
            tvTglBSE.setTextColor(Color.BLACK)
            tvTglNSE.setBackgroundResource(R.drawable.toggle_right_unselected)
            tvTglNSE.setTextColor(Color.GRAY)
        }

        selectedExchangeTgl = "BSE"
    }

    /**
     * Repaints the toggle with NSE selected and records the choice.
     */
    private fun showNSEToggleButton() {
        val includedExchangeLayout = binding.includedExchangeLayout
        includedExchangeLayout.run {
            tvTglNSE.setBackgroundResource(R.drawable.toggle_left_selected)
            tvTglNSE.setTextColor(Color.BLACK)
            tvTglBSE.setBackgroundResource(R.drawable.toggle_right_unselected)
            tvTglBSE.setTextColor(Color.GRAY)
        }
        selectedExchangeTgl = "NSE"
    }

    /**
     * Splitting on a space yields a one-element array holding the whole key. The received flag is
     * lowered after the snap-quote request, then the underlying feed is subscribed too.
     */
    private fun subscribeCurrentToken() {
        subscribeToWSFeeds(
            socketListener,
            segmentToken.split(" ").toTypedArray(),
            TAG,
            WS_REQUEST_TYPE.SubscribeSnapQuote,
            WS_SCREEN_CODES.GET_QUOTES,
        )
        isSubscriptionReceived = false
        subscribeUToken()
    }

    /**
     * Requires a "-" in the key, so an empty or malformed underlying key is never subscribed.
     */
    private fun subscribeUToken() {
        if (uAssetToken.isNotEmpty() && uAssetToken.contains("-")) {
            subscribeToWSFeeds(
                uTokenSocketListener,
                uAssetToken.split(" ").toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeCompactMarketWatch,
                WS_SCREEN_CODES.GQ_UTOKEN,
            )
        }
    }

    /**
     * Each feed is unsubscribed only when its key is non-empty. It must run before resetData
     * clears uAssetToken, or the underlying feed stays subscribed.
     */
    private fun unSubscribeCurrentScrip() {
        if (segmentToken.isNotEmpty()) {
            unSubscribeFeed(
                segmentToken.split(" ").toTypedArray(),
                WS_REQUEST_TYPE.SubscribeSnapQuote,
                WS_SCREEN_CODES.GET_QUOTES,
            )
        }
        if (uAssetToken.isNotEmpty()) {
            unSubscribeFeed(
                uAssetToken.split(" ").toTypedArray(),
                WS_REQUEST_TYPE.SubscribeCompactMarketWatch,
                WS_SCREEN_CODES.GQ_UTOKEN,
            )
        }
    }

    /**
     * Name, symbol and series come from data, but segmentID and tokenNumber are re-derived from
     * segmentToken, so segmentToken must already point at this scrip. The activity's tvDebt label
     * is shown only for segments 1 and 3, with " | Debt" added for debt stocks.
     */
    internal fun updateMasterData(data: Data) {
        scripName = data.PDE
        scripSymbol = data.SY
        scripSeries = data.SE
        segmentID = segmentToken.split("-").toTypedArray()[0].toInt()
        tokenNumber = segmentToken.split("-").toTypedArray()[1].toInt()
        binding.tvScripName.text = scripName
        MainActivity.mainTitleTextView.text = scripSymbol
        if (segmentID == 1 || segmentID == 3) {
            (activity as MainActivity?)?.tvDebt?.visibility = View.VISIBLE
            if (isDebtStock) {
                (activity as MainActivity?)?.tvDebt?.text =
                    String.format("%s | %s", scripSeries, "Debt")
            } else {
                (activity as MainActivity?)?.tvDebt?.text = scripSeries
            }
        } else {
            (activity as MainActivity?)?.tvDebt?.visibility = View.GONE
        }
    }

    /**
     * Guarded so a holdings result arriving after the view is gone does not touch the binding. The
     * holdings map is keyed by token number as text.
     */
    internal fun updateQtyOnUI() {
        if (isAdded && view != null) {
            if (MarketConstants.holdingQtyDataMap.containsKey(tokenNumber.toString())) {
                binding.tvHoldingQty.visibility = View.VISIBLE
                binding.tvHoldingQty.text =
                    MarketConstants.holdingQtyDataMap[tokenNumber.toString()]
            } else {
                binding.tvHoldingQty.visibility = View.GONE
            }
        }
    }

    /**
     * futureViewData and holdingData are collected in lifecycleScope without repeatOnLifecycle, so
     * they keep collecting while stopped. The three observers inside repeatOnLifecycle restart
     * each time the fragment reaches STARTED.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.futureViewData.collectLatest {
                // A non-empty future response shows the Futures and Option Chain tabs. Anything
                // else falls back to the equity tab set.
                FutureExpiryResultHandler(this@GetQuoteParentFragment).handle(it)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OtherTokenObserver(this@GetQuoteParentFragment).observe()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                MasterDataObserver(this@GetQuoteParentFragment).observe()
            }
        }
        lifecycleScope.launch {
            viewModel.holdingData.collectLatest {
                if (it != null) {
                    // Fills the global holdings cache first, so later checkIfHoldingStock calls
                    // take the cached path.
                    MarketConstants.setHoldings(it)
                    updateQtyOnUI()
                    if (segmentID == 3 || segmentID == 1) {
                        DialogUtil.updateLLBtnVisibility(
                            this@GetQuoteParentFragment,
                            binding.tvHoldSell,
                        )
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                NavigationEventObserver(this@GetQuoteParentFragment).observe()
            }
        }
    }

    /**
     * userId falls back to "" and guest mode means GUEST_USER is non-empty. The arguments are
     * parsed here so that setupViews already sees the segment and token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        sharedPrefEditor = sharedPref.edit()
        userId = sharedPref.getString("uname", "")!!
        isGuestLogin = !TextUtils.isEmpty(sharedPref.getString("GUEST_USER", ""))
        isDormantClient = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
        parseBundleData(arguments)
    }

    /**
     * Drops both listener objects once the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        socketListener = null
        uTokenSocketListener = null
    }

    /**
     * The adapter is detached before super so the pager lets go of its child fragments; the feeds
     * are unsubscribed after.
     */
    override fun onDestroyView() {
        binding.vpGetQuote.adapter = null
        super.onDestroyView()
        unSubscribeCurrentScrip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {}

    /**
     * Sets the back button and hides search, debt label and bell. It puts the scrip name in the
     * title and re-subscribes whenever a segment token is known.
     */
    override fun onResume() {
        super.onResume()
        CgUtils.isDrawerOpen = false
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        if (activity != null) {
            (activity as MainActivity?)?.imgSearch?.visibility = View.GONE
            (activity as MainActivity?)?.tvDebt?.visibility = View.GONE
            (activity as MainActivity?)?.setBellIconVisibility(View.GONE)
            MainActivity.mainTitleTextView.text = scripName
        }
        if (segmentToken.isNotEmpty()) {
            subscribeCurrentToken()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the pairing follows the start/stop cycle.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // On stop, it hides the debt label and posts two market events before unregistering.
        super.onStop()
        (activity as MainActivity?)?.tvDebt?.visibility = View.GONE
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
        EventBus.getDefault().post(MessageTokenEvent.ReSubscribeMarketMoverEvent())
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the loading state, wires the toggles and order buttons, and requests the master.
     * Holdings are checked only for segments 1 and 3. Recent-watchlist updates run only for
     * non-empty users other than "Predefined". The zero-LTP check starts last.
     */
    override fun setupViews() {
        binding.tabLayoutContainer.visibility = View.GONE
        binding.gqProgressbar.visibility = View.VISIBLE
        setUpExchangeToggleView()
        setUpOrderClickListeners()
        callScipMasterAPI()
        if (segmentID == 3 || segmentID == 1) {
            checkIfHoldingStock()
        }
        if (userId.isNotEmpty() && userId != "Predefined") {
            FirebaseUtils.updateRecentWatchlist(
                activity,
                userId,
                segmentToken,
                scripName,
                segmentID.toString(),
            )
        }
        setLTPZeroCheckHandler()
    }

    /**
     * Switches the screen to another scrip in place. The old keys are unsubscribed before
     * resetData clears them, then the new bundle is parsed, the views are set up again and the new
     * key is subscribed.
     */
    fun updateWithNewBundle(bundle: Bundle) {
        unSubscribeCurrentScrip()
        resetData()
        parseBundleData(bundle)
        setupViews()
        subscribeCurrentToken()
    }

    companion object {
        /**
         * Creates the fragment with the bundle as its arguments, which onCreate later parses.
         */
        fun newInstance(bundle: Bundle): GetQuoteParentFragment {
            val fragment = GetQuoteParentFragment()

            // Set arguments (Bundle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
