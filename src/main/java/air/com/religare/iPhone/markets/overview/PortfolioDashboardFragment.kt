/*
 * Shows a portfolio dashboard card. It loads the signed-in user's cached portfolio snapshot from
 * the view model and derives the invested amount, segment shares and mutual-fund values from it.
 * It then keeps the current value and gains live by applying socket price ticks. The cache
 * observer in setPortfolioObserver is the entry point: a cache that is from an earlier day,
 * belongs to another user or lacks the current financial year leads to refreshDataFromFirebase,
 * which requests new data and waits for the next emission. Loaded holdings sit in
 * portfolioScripMap, and firebaseTokenList both marks a loaded portfolio and lists the feed
 * tokens, which are subscribed in onResume and dropped in onPause. The var fields are running
 * totals that each tick adjusts by deltas, and updateSummaryDataOnUI writes them to the views.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.databinding.FragmentPortDashboardBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PortfolioDashboardFragment : BaseFragment<PortfolioViewModel>() {

    //Dashboard Cards Variables
    var todayChange = 0.0
    /**
     * Today's change as a percentage is recomputed from totalRealTimeCMV and todayChange after
     * every tick, never accumulated.
     */
    var todayChangePercentage = 0.0
    /**
     * Starts at the mutual-fund CMV seeded by calculateCMVForMutualFunds; each socket tick then
     * adds the CMV of holdings that have received at least one price.
     */
    var totalRealTimeCMV = 0.0
    var totalChange = 0.0
    var totalChangePercentage = 0.0
    /**
     * Sum of the AI values of every segment found in the cached summary for the current financial
     * year, mutual funds included; it is the base for totalChangePercentage.
     */
    var totalAmountInvested = 0.0

    /**
     * Per-segment running totals: updateSegmentCardValues adds a holding's share and
     * substractExistingLTPValue removes it, so each pair stays equal to the sum over ticked
     * holdings of that segment.
     */
    var eqTotalCMV = 0.0
    var eqTotalChange = 0.0
    var eqTotalChangePercentage = 0.0
    var eqAmountInvested = 0.0

    var deTotalCMV = 0.0
    var deTotalChange = 0.0
    var deTotalChangePercentage = 0.0
    var deAmountInvested = 0.0

    var curTotalCMV = 0.0
    var curTotalChange = 0.0
    var curTotalChangePercentage = 0.0
    var curAmountInvested = 0.0

    var comTotalCMV = 0.0
    var comTotalChange = 0.0
    var comTotalChangePercentage = 0.0
    var comAmountInvested = 0.0

    /**
     * Allocation shares copied from each segment's AP in the cache; a value of exactly 0.0 hides
     * that segment's bar in portFolioSummaryBarChart.
     */
    var equityPercent = 0.0
    var derivativePercent = 0.0
    var commodityPercent = 0.0
    var mutualPercent = 0.0
    var currencyPercent = 0.0
    /**
     * Mutual-fund CMV and unrealised value and percentage come only from cached prices in
     * calculateCMVForMutualFunds, because mutual-fund keys are never subscribed to the socket
     * feed.
     */
    var totMFCMV = 0.0
    var unrealV = 0.0
    var unrealP = 0.0

    private val TAG = PortfolioDashboardFragment::class.java.simpleName
    lateinit var portViewModel: PortfolioViewModel
    internal lateinit var sharedPreferences: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor
    internal var userId: String = ""

    private lateinit var _binding: FragmentPortDashboardBinding
    private val binding get() = _binding

    /**
     * Holdings keyed by feed key, parsed from the cache's SCRIP-LIST; keys containing "-" are the
     * socket tokens, and keys without one are treated as mutual funds.
     */
    private var portfolioScripMap = hashMapOf<String, CgPortfolio>()
    /**
     * Holds the same CgPortfolio objects as portfolioScripMap once each has had its first tick, so
     * a key's presence here means its value is already counted in the totals.
     */
    private var totalPortfolioScripMap = hashMapOf<String, CgPortfolio>()
    /**
     * Non-empty only while a portfolio is loaded: the cache observer ignores emissions and socket
     * ticks are applied only while it has entries.
     */
    var firebaseTokenList = ArrayList<String>()
    var summaryList = mutableListOf<CgSummary>()
    lateinit var summaryAdapter: PortfolioSummaryAdapter
    /**
     * Counts refreshes triggered by a cache that has no current-financial-year data; once it
     * reaches maxAPIRetry, the no-investment message is shown instead of another refresh.
     */
    private var retryCount = 0
    private val maxAPIRetry = 3

    /**
     * portViewModel is assigned only here, so this must have run before setPortfolioObserver or
     * refreshDataFromFirebase use it.
     */
    override fun getViewModel(): PortfolioViewModel {
        portViewModel =
            ViewModelProvider(this).get(PortfolioViewModel::class.java)
        return portViewModel
    }

    /**
     * userId comes from the "uname" preference and is compared with the cached entity's userId to
     * decide whether the cache can be reused.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        editor = sharedPreferences.edit()
        userId = sharedPreferences.getString("uname", "")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPortDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Pushes the last computed balances, formatted by CgSummary, to the CleverTap user profile;
     * any failure is printed and ignored so tearing down the view is not affected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val map = HashMap<String, String>()
            map["PortfolioBalance"] = CgSummary.getFormattedValue(totalRealTimeCMV)
            map["PortfolioMFBalance"] = CgSummary.getFormattedValue(totMFCMV)
            map["PortfolioEQBalance"] = CgSummary.getFormattedValue(eqTotalCMV)
            map["PortfolioF&OBalance"] = CgSummary.getFormattedValue(deTotalCMV)
            map["PortfolioCurBalance"] = CgSummary.getFormattedValue(curTotalCMV)
            map["PortfolioCommBalance"] = CgSummary.getFormattedValue(comTotalCMV)
            CleverTapManager.getInstance(requireActivity()).updateUserProfile(map)

        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter is set up before the observer because the observer's load path ends in
     * updateSummaryDataOnUI, which calls summaryAdapter.update on the lateinit field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSummaryAdapter()
        setPortfolioObserver()
        // Toggles the expanded segment list and swaps the arrow icon to match, then logs the
        // expand event.
        binding.tvSegment.setOnClickListener {
            if (binding.llExpanded.visibility == View.VISIBLE) {
                binding.llExpanded.visibility = View.GONE
                binding.imgUPDown.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.down_arrow_profile, null
                    )
                )
            } else {
                binding.llExpanded.visibility = View.VISIBLE
                binding.imgUPDown.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.up_arrow_profile, null
                    )
                )
            }
            EventTracking.sendPortfolioDashboardEvent("SEGMENT_EXPAND")
        }

        // Discards the loaded portfolio and asks for fresh data; the dashboard shows only the
        // progress bar until the cache emits again.
        binding.ivRefresh.setOnClickListener {
            refreshDataFromFirebase()
            EventTracking.sendPortfolioDashboardEvent("REFRESH_CLICK")

        }
        // Both this arrow and the summary card open CgPortfolioFragment through
        // MainActivity.switchContent, so the host activity must be a MainActivity or the cast
        // throws.
        binding.ivPortDetail.setOnClickListener {
            val fragment = CgPortfolioFragment()
            (context as MainActivity).switchContent(fragment, "CgPortfolioFragment", true)
            EventTracking.sendPortfolioDashboardEvent("EXPAND_ARROW_CLICK")
        }
        binding.layoutSummary.setOnClickListener {
            val fragment = CgPortfolioFragment()
            (context as MainActivity).switchContent(fragment, "CgPortfolioFragment", true)
            EventTracking.sendPortfolioDashboardEvent("CARD_CLICK")
        }
        // Only explains the update timing in a popup anchored to the info icon; no data changes.
        binding.imgInformation.setOnClickListener {
            CgUtils.showPopUpWindowRight(
                requireContext(),
                "Today's trade will be updated next day morning.",
                binding.imgInformation
            )
        }
    }

    /**
     * Mutual-fund values are computed once from the cached quantity, LTP, CV and INV of each
     * holding, because these keys get no live ticks.
     */
    private fun calculateCMVForMutualFunds(list: ArrayList<String>, mfAmountInvested: Double){
        // Keys without "-" are taken as mutual-fund holdings; subscribeTokensFeed keeps the
        // complementary set for the socket.
        val MFToken = list.filter { !it.contains("-") }
        var todayChg = 0.0
        var todayChgP = 0.0
        // Keys missing from portfolioScripMap are skipped. The percentages are recomputed on every
        // pass from the running sums, so after the loop they reflect all holdings together.
        MFToken.forEach { token ->
            val scrip = portfolioScripMap[token]
            scrip?.let { portScrip ->
                totMFCMV += CgPortfolio.getCMVInDouble(portScrip.QTY, portScrip.LTP)
                unrealV += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portScrip.QTY, portScrip.LTP, portScrip.INV)
                todayChg += CgPortfolio.getTodaysAbsoluteChangeInDouble(portScrip.QTY, portScrip.CV)
                unrealP = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totMFCMV,mfAmountInvested)
                todayChgP = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totMFCMV,todayChg)
            }
        }

        // Seeds the overall totals with the mutual-fund figures; socket ticks then add
        // exchange-traded holdings on top, which is why both are reset together in
        // resetDefaultValues.
        totalRealTimeCMV = totMFCMV
        todayChange = todayChg
        todayChangePercentage = todayChgP
        totalChange = unrealV
        totalChangePercentage = unrealP
    }
    /**
     * Drops the feed subscription while the screen is not in the foreground; onResume subscribes
     * again if a portfolio is still loaded.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeWebsocket()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReSubscribeCall(event: MessageTokenEvent.SubscribeScreenEvent) {
    }

    /**
     * Starts with every data view hidden so nothing stale shows until the cache emission decides
     * between data, no-data and refresh.
     */
    private fun setPortfolioObserver() {
        binding.layoutPortfolio.visibility = View.GONE
        binding.tvNoData.visibility = View.GONE
        binding.ivRefresh.visibility = View.GONE
        binding.layoutSummary.visibility = View.GONE
        binding.llExpanded.visibility = View.GONE
        binding.ivPortDetail.visibility = View.GONE
        portViewModel.observeFirebaseTSChange(userId)
        portViewModel.portfolioCache.observe(viewLifecycleOwner, {
            try {
                // Once a portfolio is loaded, later cache emissions are ignored;
                // refreshDataFromFirebase clears the list so the next emission is read again.
                if (firebaseTokenList.isNotEmpty())
                    return@observe
                CgUtils.showLog(TAG,"lastSavedDate:viewLifecycleOwner ")
                // Totals must be zeroed before rebuilding, because the segment blocks below add to
                // totalAmountInvested and the mutual-fund sums with +=; without the reset a second
                // load would double them.
                resetDefaultValues()
                if (it == null) {
                    showNoData("No Investment Yet!")
                } else if (!it.isEmpty()) {
                    // Only the first cached entity is read, for its timestamp, owner and JSON
                    // payload.
                    val portEntity = it[0]
                    val lastSavedTe = portEntity.timestamp
                    val lastUserId = portEntity.userId
                    val lastSavedTimeStamp = Date(lastSavedTe.toLong())
                    val currentTimeStamp = Date(System.currentTimeMillis())

                    CgUtils.showLog(
                        TAG,
                        "lastSavedDate: ${lastSavedTimeStamp.date} ${currentTimeStamp.date} "
                    )
                    // The cache is reused only if it was saved by the same user on today's date
                    // (day of month, month and year).
                    if (lastSavedTimeStamp.date == currentTimeStamp.date && lastSavedTimeStamp.month == currentTimeStamp.month && lastSavedTimeStamp.year == currentTimeStamp.year && lastUserId == userId) {
                        // Reached only for a same-day cache of the current user, so the data views
                        // are shown before parsing.
                        binding.tvNoData.visibility = View.GONE
                        binding.progressBarPortfolio.visibility = View.GONE
                        binding.layoutPortfolio.visibility = View.VISIBLE
                        binding.ivRefresh.visibility = View.VISIBLE
                        binding.layoutSummary.visibility = View.VISIBLE
                        binding.ivPortDetail.visibility = View.VISIBLE
                        val cacheDataStr = portEntity.cacheData
                        CgUtils.showLog(TAG, "cacheData: $cacheDataStr")
                        // The cache payload is JSON holding an optional TS, a SUM object keyed by
                        // financial year and OVERVIEW.SCRIP-LIST with the holdings.
                        val cacheData = JSONObject(cacheDataStr)
                        try {
                            // TS is optional and has its own try, so a missing or non-numeric
                            // timestamp only leaves the updated-at text unchanged and does not
                            // stop the load.
                            if (cacheData.has("TS")) {
                                binding.tvUpdatedAt.text =
                                    "Trades updated till ${
                                        CgUtils.getPortfolioDateText(
                                            cacheData.getString(
                                                "TS"
                                            ).toLong()
                                        )
                                    }"
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        val sumData = cacheData.getJSONObject("SUM")
                        // A cache with no entry for the current financial year is handled by the
                        // retry branch below rather than treated as an error.
                        if (sumData.has(CgUtils.getCurrentFinancialYear())) {
                            val currentYearData = sumData.getJSONObject(CgUtils.getCurrentFinancialYear())

                            val scripListStr = cacheData
                                .getJSONObject("OVERVIEW")
                                .getJSONObject("SCRIP-LIST").toString()

                            // The holdings are replaced wholesale from SCRIP-LIST, and the feed
                            // token list is rebuilt from their keys, which also marks the
                            // portfolio as loaded for the guard above.
                            portfolioScripMap = Gson().fromJson(
                                scripListStr,
                                object : TypeToken<HashMap<String, CgPortfolio>>() {}.type
                            )
                            firebaseTokenList = ArrayList(portfolioScripMap.keys)
                            // summaryList is shared with summaryAdapter, so it is cleared here,
                            // not replaced, before the segments are added back.
                            summaryList.clear()
                            // Calculate all segments values
                            if (currentYearData.has("EQ")) {
                                val eqJson = currentYearData.getJSONObject("EQ")
                                val eqObj = Gson().fromJson(eqJson.toString(), CgSummary::class.java)
                                totalAmountInvested += eqObj.AI
                                eqAmountInvested = eqObj.AI
                                if (eqObj.AI > 0)
                                    summaryList.add(eqObj)
                                equityPercent = eqObj.AP
                            }
                            if (currentYearData.has("DE")) {
                                val deJson = currentYearData.getJSONObject("DE")
                                val deObj = Gson().fromJson(deJson.toString(), CgSummary::class.java)
                                totalAmountInvested += deObj.AI
                                deAmountInvested = deObj.AI
                                if (deObj.AI > 0)
                                    summaryList.add(deObj)
                                derivativePercent = deObj.AP

                            }
                            if (currentYearData.has("CU")) {
                                val cuJson = currentYearData.getJSONObject("CU")
                                val cuObj = Gson().fromJson(cuJson.toString(), CgSummary::class.java)
                                totalAmountInvested += cuObj.AI
                                curAmountInvested = cuObj.AI
                                if (cuObj.AI > 0)
                                    summaryList.add(cuObj)
                                currencyPercent = cuObj.AP

                            }
                            if (currentYearData.has("CO")) {
                                val coJson = currentYearData.getJSONObject("CO")
                                val coObj = Gson().fromJson(coJson.toString(), CgSummary::class.java)
                                totalAmountInvested += coObj.AI
                                comAmountInvested = coObj.AI
                                if (coObj.AI > 0)
                                    summaryList.add(coObj)
                                commodityPercent = coObj.AP
                            }

                            // Mutual funds keep no separate invested field; their AI is passed
                            // straight to calculateCMVForMutualFunds, which seeds the overall
                            // totals.
                            if (currentYearData.has("MF")) {
                                val mfJson = currentYearData.getJSONObject("MF")
                                val mfObj = Gson().fromJson(mfJson.toString(), CgSummary::class.java)
                                totalAmountInvested += mfObj.AI
                                if (mfObj.AI > 0)
                                    summaryList.add(mfObj)
                                mutualPercent = mfObj.AP
                                calculateCMVForMutualFunds(firebaseTokenList, mfObj.AI)
                            }

                            binding.tvInvested.text =
                                "₹" + CgSummary.getPortfolioAmountFormat(totalAmountInvested)
                            // The socket subscription comes last, after all totals and rows exist,
                            // because ticks update those totals in place.
                            portFolioSummaryBarChart()
                            updateSummaryDataOnUI()
                            subscribeTokensFeed()
                        } else {
                            CgUtils.showLog(TAG,"retryCount: $retryCount")
                            // Example: with maxAPIRetry 3, the first three loads without
                            // current-year data each start a refresh; the fourth shows the
                            // message. Nothing in this class resets retryCount.
                            if(retryCount<maxAPIRetry){
                                refreshDataFromFirebase()
                                retryCount++
                            }else{
                                showNoData("No Investment in this financial year!")
                            }
                        }
                    } else {
                        // A cache from another user is cleared before refetching; a cache that is
                        // only from an earlier day is simply refetched.
                        if (lastUserId != userId)
                            portViewModel.clearPortfolioCache()
                        refreshDataFromFirebase()
                    }
                } else {
                    // An empty cache list also triggers a fetch; only a null value shows "No
                    // Investment Yet!".
                    refreshDataFromFirebase()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        })
    }

    /**
     * Clears both holding maps along with the numbers, so the next tick for any key goes down the
     * first-tick path again; summaryList and firebaseTokenList are handled by their callers.
     */
    private fun resetDefaultValues() {
        totalRealTimeCMV = 0.0
        todayChange = 0.0
        todayChangePercentage = 0.0
        totalChange = 0.0
        totalChangePercentage = 0.0
        totalAmountInvested = 0.0

        eqTotalCMV = 0.0
        eqTotalChange = 0.0
        eqTotalChangePercentage = 0.0
        eqAmountInvested = 0.0

        deTotalCMV = 0.0
        deTotalChange = 0.0
        deTotalChangePercentage = 0.0
        deAmountInvested = 0.0

        curTotalCMV = 0.0
        curTotalChange = 0.0
        curTotalChangePercentage = 0.0
        curAmountInvested = 0.0

        comTotalCMV = 0.0
        comTotalChange = 0.0
        comTotalChangePercentage = 0.0
        comAmountInvested = 0.0

        equityPercent = 0.0
        derivativePercent = 0.0
        commodityPercent = 0.0
        mutualPercent = 0.0
        currencyPercent = 0.0
        totMFCMV = 0.0
        unrealV = 0.0
        unrealP = 0.0
        totalPortfolioScripMap.clear()
        portfolioScripMap.clear()
    }

    /**
     * The adapter is given summaryList itself, which the observer later clears and refills in
     * place.
     */
    private fun setUpSummaryAdapter() {
        summaryAdapter = PortfolioSummaryAdapter(summaryList)
        binding.rvSummaryList.adapter = summaryAdapter
    }

    /**
     * Hides the data views and the spinner and shows the message in their place; layoutSummary and
     * llExpanded are left as they are.
     */
    private fun showNoData(message: String) {
        binding.tvNoData.text = message
        binding.tvNoData.visibility = View.VISIBLE
        binding.layoutPortfolio.visibility = View.GONE
        binding.ivRefresh.visibility = View.GONE
        binding.ivPortDetail.visibility = View.GONE
        binding.progressBarPortfolio.visibility = View.GONE
    }

    /**
     * On the first resume the list is still empty and nothing is subscribed; the cache observer
     * subscribes after the first load instead.
     */
    override fun onResume() {
        super.onResume()
        if(firebaseTokenList.isNotEmpty()){
            subscribeTokensFeed()
        }
    }

    private fun subscribeTokensFeed() {
        // Keeps only keys containing "-", the exchange-traded tokens. If every key is a mutual
        // fund, the list ends up empty, so the cache observer's guard no longer holds back later
        // emissions.
        firebaseTokenList =
            firebaseTokenList.filter { it.contains("-") } as ArrayList<String>
        if (firebaseTokenList.isEmpty())
            return
        subscribeToWSFeeds(
            socketListener,
            firebaseTokenList.toTypedArray(), TAG,
            206,
            23
        )
    }

    /**
     * Turns each socket message into running-total updates. Parsing and scaling run on the
     * socket's thread, and all field changes run on the UI thread.
     */
    private val socketListener = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val scrip = WSConstants.parseCompactFeedData(message)
                // Ticks for keys outside the loaded holdings are dropped before any work.
                if (!portfolioScripMap.containsKey(scrip.KEY)) {
                    return
                }
                // Prices arrive scaled by DL. Example: LTP 10500, PC 10000, DL 100 give 105.0 and
                // 100.0, so CV is 5.0 and CP is 5.0 percent. A PC of 0 sets CV and CP to 0 so
                // nothing is divided by zero.
                scrip.LTP /= scrip.DL
                if (scrip.PC == 0f) {
                    scrip.CV = 0f
                    scrip.CP = 0f
                } else {
                    scrip.PC /= scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = scrip.CV / scrip.PC * 100
                }
                // Posted to the UI thread; it is skipped when no activity is attached. The
                // empty-list check drops ticks that arrive after a refresh has cleared the
                // portfolio.
                activity?.runOnUiThread() {
                    if (firebaseTokenList.isEmpty()) //Firebase data is empty
                        return@runOnUiThread
                    val modelPort = portfolioScripMap[scrip.KEY]
                    val existingScrip = totalPortfolioScripMap[scrip.KEY]
                    // First tick for a key: the cached holding takes the live LTP, CV and SID and
                    // then adds its full contribution. Overall CMV uses the absolute quantity.
                    if (existingScrip == null) { //Not yet added to the running totals
                        modelPort?.let {
                            it.LTP = scrip.LTP.toDouble()
                            it.CV = scrip.CV.toDouble()
                            it.SID = scrip.SID
                            totalPortfolioScripMap[scrip.KEY] = it
                            totalRealTimeCMV += CgPortfolio.getCMVInDouble(abs(it.QTY), it.LTP)
                            totalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                                it.QTY,
                                it.LTP,
                                it.INV
                            )
                            todayChange += CgPortfolio.getTodaysAbsoluteChangeInDouble(it.QTY, it.CV)
                            updateSegmentCardValues(modelPort)
                        }
                    } else {
                        // Later ticks remove the holding's old contribution from the overall and
                        // segment totals using its previous LTP and CV, update the prices, then
                        // add the new contribution back. This keeps every total equal to the sum
                        // over ticked holdings.
                        existingScrip.SID = scrip.SID

                        totalRealTimeCMV -= CgPortfolio.getCMVInDouble(abs(existingScrip.QTY), existingScrip.LTP)
                        totalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                            existingScrip.QTY,
                            existingScrip.LTP,
                            existingScrip.INV
                        )
                        todayChange -= CgPortfolio.getTodaysAbsoluteChangeInDouble(existingScrip.QTY, existingScrip.CV)

                        // The segment is picked by the SID just received, since SID was set on the
                        // line above.
                        substractExistingLTPValue(existingScrip)

                        existingScrip.LTP = scrip.LTP.toDouble()
                        existingScrip.CV = scrip.CV.toDouble()

                        totalRealTimeCMV += CgPortfolio.getCMVInDouble(
                            abs(existingScrip.QTY),
                            existingScrip.LTP
                        )
                        totalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                            existingScrip.QTY,
                            existingScrip.LTP,
                            existingScrip.INV
                        )
                        todayChange += CgPortfolio.getTodaysAbsoluteChangeInDouble(
                            existingScrip.QTY,
                            existingScrip.CV
                        )

                        updateSegmentCardValues(existingScrip)
                    }
                    // Percentages are derived fresh from the updated sums. For example, a CMV of
                    // 110000 against 100000 invested gives the overall unrealised percentage
                    // through getUnrealisedAbsolutePercentageChangeInDouble.
                    todayChangePercentage =
                        CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalRealTimeCMV, todayChange)
                    totalChangePercentage =
                        CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalRealTimeCMV, totalAmountInvested)
                    eqTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(eqTotalCMV, eqAmountInvested)
                    deTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(deTotalCMV, deAmountInvested)
                    curTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(curTotalCMV, curAmountInvested)
                    comTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(comTotalCMV, comAmountInvested)
                    updateSummaryDataOnUI()

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // The report includes the thread name, because this handler is called outside the
                // UI thread.
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("${TAG}Current Thread: ${Thread.currentThread().name}${ex.message}"))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
        }
    }

    /**
     * Writes the totals to the header texts and the segment rows; it only runs while the fragment
     * is added and visible, so ticks that arrive in the background just update the fields.
     */
    private fun updateSummaryDataOnUI(){
        try {
            if (isAdded && isVisible && binding.tvCurrentValue != null) {
                binding.tvCurrentValue.text =
                    "₹" + CgSummary.getPortfolioAmountFormat(totalRealTimeCMV)
                binding.tvTotalGL.text =
                    "₹" + CgSummary.getPortfolioAmountFormat(
                        totalChange
                    ) + " (" + CgSummary.getFormattedValue(
                        totalChangePercentage
                    ) + "%)"
                if (activity != null) {
                    // Green is used for zero or positive percentages and red for negative ones;
                    // today's change follows the same rule below.
                    if (totalChangePercentage >= 0)
                        binding.tvTotalGL.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_green
                            )
                        )
                    else
                        binding.tvTotalGL.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_port_red
                            )
                        )
                }

                binding.tvTodayGl.text =
                    "₹" + CgSummary.getPortfolioAmountFormat(todayChange) + " (" + CgSummary.getFormattedValue(
                        todayChangePercentage
                    ) + "%)"
                if (activity != null) {
                    if (todayChangePercentage >= 0)
                        binding.tvTodayGl.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.app_green
                            )
                        )
                    else
                        binding.tvTodayGl.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_port_red
                            )
                        )
                }
                try {
                    // Each Triple is (CMV, unrealised percent, unrealised value) and is copied
                    // into CMV, UR_P and UR_V of the summary whose EX matches the key; summaries
                    // with any other EX stay unchanged.
                    val segmentValuesMap = mapOf(
                        "EQ" to Triple(eqTotalCMV, eqTotalChangePercentage, eqTotalChange),
                        "DE" to Triple(deTotalCMV, deTotalChangePercentage, deTotalChange),
                        "CU" to Triple(curTotalCMV, curTotalChangePercentage, curTotalChange),
                        "CO" to Triple(comTotalCMV, comTotalChangePercentage, comTotalChange),
                        "MF" to Triple(totMFCMV, unrealP, unrealV)
                    )
                    summaryList.forEach { summary ->
                        segmentValuesMap[summary.EX]?.let { value ->
                            summary.CMV = value.first
                            summary.UR_P = value.second
                            summary.UR_V = value.third
                        }
                    }
                    summaryAdapter.update(summaryList)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Mirrors updateSegmentCardValues with the same SID buckets and formulas but subtracting; if
     * the two ever differ, segment totals drift with every tick. SIDs outside these buckets affect
     * only the overall totals.
     */
    private fun substractExistingLTPValue(existingScrip: CgPortfolio) {
        when (existingScrip.SID) {
            // The equity bucket uses the signed quantity, while the other buckets use its absolute
            // value.
            1, 3 -> {
                eqTotalCMV -= CgPortfolio.getCMVInDouble(existingScrip.QTY, existingScrip.LTP)
                eqTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
            2, 4 -> {
                deTotalCMV -= CgPortfolio.getCMVInDouble(
                    abs(existingScrip.QTY),
                    existingScrip.LTP
                )
                deTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
            5, 6, 7, 8, 9, 10 -> {
                comTotalCMV -= CgPortfolio.getCMVInDouble(
                    abs(existingScrip.QTY),
                    existingScrip.LTP
                )
                comTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
            11, 12, 13, 14 -> {
                curTotalCMV -= CgPortfolio.getCMVInDouble(
                    abs(existingScrip.QTY),
                    existingScrip.LTP
                )
                curTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
        }
    }

    /**
     * Needs the token list still populated, which is why refreshDataFromFirebase calls it before
     * clearing the list.
     */
    private fun unsubscribeWebsocket() {
        if (firebaseTokenList.isNotEmpty())
            unSubscribeFeed(
                firebaseTokenList.toTypedArray(),
                206,
                23
            )
    }

    /**
     * Adds a holding's live CMV and unrealised change to its segment's totals by SID: 1 and 3
     * equity, 2 and 4 derivatives, 5 to 10 commodity, 11 to 14 currency.
     */
    private fun updateSegmentCardValues(existingScrip: CgPortfolio) {
        when (existingScrip.SID) {
            1, 3 -> {
                eqTotalCMV += CgPortfolio.getCMVInDouble(existingScrip.QTY, existingScrip.LTP)
                eqTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
            2, 4 -> {
                deTotalCMV += CgPortfolio.getCMVInDouble(
                    abs(existingScrip.QTY),
                    existingScrip.LTP
                )
                deTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
            5, 6, 7, 8, 9, 10 -> {
                comTotalCMV += CgPortfolio.getCMVInDouble(
                    abs(existingScrip.QTY),
                    existingScrip.LTP
                )
                comTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
            11, 12, 13, 14 -> {
                curTotalCMV += CgPortfolio.getCMVInDouble(
                    abs(existingScrip.QTY),
                    existingScrip.LTP
                )
                curTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    existingScrip.QTY,
                    existingScrip.LTP,
                    existingScrip.INV
                )
            }
        }

    }

    /**
     * Each segment bar and its label are shown only when the segment's share is not exactly 0.0;
     * the label shows the raw share, for example "62.5%".
     */
    private fun portFolioSummaryBarChart() {
        if (equityPercent == 0.0) {
            binding.vEquity.visibility = View.GONE
            binding.llEquityPrice.visibility = View.GONE
        } else {
            binding.vEquity.visibility = View.VISIBLE
            binding.llEquityPrice.visibility = View.VISIBLE
            layoutBarWeight(binding.vEquity, equityPercent)
            binding.tvEquityAmt.text = "$equityPercent%"
        }

        if (derivativePercent == 0.0) {
            binding.vDerivative.visibility = View.GONE
            binding.llDerivativePrice.visibility = View.GONE

        } else {
            binding.vDerivative.visibility = View.VISIBLE
            binding.llDerivativePrice.visibility = View.VISIBLE

            layoutBarWeight(binding.vDerivative, derivativePercent)
            binding.tvDerivativeAmt.text = "$derivativePercent%"

        }
        if (commodityPercent == 0.0) {
            binding.vCommodity.visibility = View.GONE
            binding.llCommodityPrice.visibility = View.GONE

        } else {
            binding.vCommodity.visibility = View.VISIBLE
            binding.llCommodityPrice.visibility = View.VISIBLE

            layoutBarWeight(binding.vCommodity, commodityPercent)
            binding.tvCommodityAmt.text = "$commodityPercent%"

        }

        if (mutualPercent == 0.0) {
            binding.vMutual.visibility = View.GONE
            binding.llMutualPrice.visibility = View.GONE

        } else {
            binding.vMutual.visibility = View.VISIBLE
            binding.llMutualPrice.visibility = View.VISIBLE

            layoutBarWeight(binding.vMutual, mutualPercent)
            binding.tvMutualAmt.text = "$mutualPercent%"

        }
        if (currencyPercent == 0.0) {
            binding.vCurrency.visibility = View.GONE
            binding.llCurrencyPrice.visibility = View.GONE

        } else {
            binding.vCurrency.visibility = View.VISIBLE
            binding.llCurrencyPrice.visibility = View.VISIBLE

            layoutBarWeight(binding.vCurrency, currencyPercent)
            binding.tvCurrencyAmt.text = "$currencyPercent%"
        }
    }

    /**
     * Width is 0 with the share as weight, so the bars split the row in proportion: 62.5 and 37.5
     * give weights 0.625 and 0.375. The height is then fixed at 25 pixels, replacing MATCH_PARENT.
     */
    private fun layoutBarWeight(view: View, percentValue: Double) {
        val param = LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.MATCH_PARENT, 1 * (percentValue / 100).toFloat()
        )
        param.height = 25
        view.layoutParams = param
    }

    /**
     * Clearing the token list lets the cache observer accept the next emission and makes
     * pending socket ticks return early.
     */
    private fun refreshDataFromFirebase() {
        // Unsubscribing must come before the list is cleared, since unsubscribeWebsocket uses that
        // list. The reset, the request and the fetch then leave only the progress bar visible
        // until the cache observer runs again.
        unsubscribeWebsocket()
        firebaseTokenList.clear()
        resetDefaultValues()
        FirebaseUtils.addPortfolioRequest(activity, userId)
        portViewModel.getPortfolioDataFromFirebase(userId)
        binding.layoutPortfolio.visibility = View.GONE
        binding.tvNoData.visibility = View.GONE
        binding.ivRefresh.visibility = View.GONE
        binding.layoutSummary.visibility = View.GONE
        binding.llExpanded.visibility = View.GONE
        binding.ivPortDetail.visibility = View.GONE
        binding.progressBarPortfolio.visibility = View.VISIBLE
    }
}
