/*
 * Shows a portfolio's market value split by segment and keeps it live from a socket price feed.
 * When the view model emits a successful portfolio result, the summary JSON is parsed into segment
 * rows and holdings are indexed by key. Mutual-fund totals are computed once from cached prices,
 * then the adapter and pie chart are refreshed and the remaining keys are subscribed. Each feed
 * tick swaps a holding's old contribution for its new one in the running grand and per-segment
 * totals. It then recomputes percentages and pushes them to the parent overview fragment and to
 * the matching segment row. All running totals are fields reset at the start of each refresh, and
 * tick bookkeeping runs on the UI thread.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.chart.ChartUtils
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary
import air.com.religare.iPhone.databinding.FragmentCgMarketValueBinding
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PortfolioMktValueFragment : Hilt_PortfolioMktValueFragment<FragmentCgMarketValueBinding, NewPortfolioViewModel>() {
    /**
     * Parent fragment that receives the grand totals. It is set in onCreate and cleared in
     * onDestroy, so every call through it becomes a no-op once the fragment is destroyed.
     */
    var overviewFragment: PortfolioOverviewFragment? = null
    /**
     * Grand totals shown by the parent. After a refresh they start from the mutual-fund snapshot
     * written by calculateCMVForMutualFunds, and each live tick adds or swaps one holding's share
     * on top of that. totalAmountInvested instead sums the invested amount of every kept segment
     * row.
     */
    var totalRealTimeCMV = 0.00
    var todayChange = 0.00
    var todayChangePercentage = 0.00
    var totalChange = 0.00
    var totalChangePercentage = 0.00
    var totalAmountInvested = 0.00

    /**
     * Running equity totals, fed by ticks whose SID is 1 or 3. The invested amount comes from the
     * summary row with EX "EQ", and the percentages are recomputed after every tick.
     */
    var eqTotalCMV = 0.00
    var eqTotalChange = 0.00
    var eqTodayChangePercentage = 0.00
    var eqTodayChangeValue = 0.00
    var eqTotalChangePercentage = 0.00
    var eqAmountInvested = 0.00

    /**
     * Running derivative totals for ticks with SID 2 or 4; the invested amount comes from the "DE"
     * summary row.
     */
    var deTotalCMV = 0.00
    var deTotalChange = 0.00
    var deTodayChangePercentage = 0.00
    var deTodayChangeValue = 0.00
    var deTotalChangePercentage = 0.00
    var deAmountInvested = 0.00

    /**
     * Running currency totals for ticks with SID 11 to 14; the invested amount comes from the "CU"
     * summary row.
     */
    var curTotalCMV = 0.00
    var curTotalChange = 0.00
    var curTodayChangePercentage = 0.00
    var curTodayChangeValue = 0.00
    var curTotalChangePercentage = 0.00
    var curAmountInvested = 0.00

    /**
     * Running commodity totals for ticks with SID 5 to 10; the invested amount comes from the "CO"
     * summary row.
     */
    var comTotalCMV = 0.00
    var comTotalChange = 0.00
    var comTodayChangePercentage = 0.00
    var comTodayChangeValue = 0.00
    var comTotalChangePercentage = 0.00
    var comAmountInvested = 0.00

    /**
     * Allocation shares copied from each summary row's AP during a refresh.
     */
    var equityPercent = 0.00
    var derivativePercent = 0.00
    var commodityPercent = 0.00
    var mutualPercent = 0.00
    var currencyPercent = 0.00

    /**
     * Mutual-fund snapshot built once per refresh from the prices cached in the holdings, not from
     * the feed, and copied into the MF summary row.
     */
    var totMFCMV = 0.00
    var unrealMFV = 0.00
    var unrealMFP = 0.00

    /**
     * Created in setupViews; it must exist before the first Success result, since both
     * calculateMarketData and tick updates call it.
     */
    lateinit var segmentSummaryAdapter: PortfolioMarketValueAdapter

    lateinit var sharedPref: SharedPreferences
    lateinit var sharedPrefEditor: SharedPreferences.Editor

    val TAG: String = PortfolioMktValueFragment::class.java.simpleName
    /**
     * Read from preferences in onCreate and sent with the financial year in onViewCreated; it is
     * empty when no name is stored.
     */
    var userId: String = ""

    /**
     * Holdings by feed key, rebuilt on each refresh. totalPortfolioScripMap holds only holdings
     * that have had at least one tick, so a key's presence there tells the listener to subtract an
     * old contribution first. Both maps hold the same CgPortfolio objects, so a price written
     * through one is seen through the other.
     */
    private var portfolioScripMap = HashMap<String, CgPortfolio>()
    private var totalPortfolioScripMap = HashMap<String, CgPortfolio>()
    /**
     * Keys of the indexed holdings. During a refresh it holds every key, so the mutual-fund step
     * can pick those without '-'. subscribeTokensFeed then narrows it to keys containing '-'.
     */
    var firebaseTokenList = ArrayList<String>()
    /**
     * Segment rows shown in the list, each with AI above zero and ordered by ORD. Live ticks
     * update these rows in place, matched by EX code.
     */
    private var segmentDataList: MutableList<CgSummary> = ArrayList()

    override val viewModelClass: KClass<NewPortfolioViewModel> = NewPortfolioViewModel::class
    override fun getLayoutResId(): Int = R.layout.fragment_cg_market_value

    override fun getViewModelStoreOwner(): ViewModelStoreOwner= this

    override fun setupViews() {
        setUpSummaryAdapter()
    }

    /**
     * Collects only while the fragment is at least STARTED. Collection is cancelled on stop and
     * restarted on the next start, and a Success collected again rebuilds everything from scratch
     * because calculateMarketData resets first. Loading, queued, error and null states leave the
     * current screen untouched.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.portfolioData.collect {
                    when (it) {
                        is RestAPIResult.Success -> {
                            CgUtils.showLog(TAG, "portfolioSegmentData")
                            calculateMarketData(it.apiData)
                        }
                        RestAPIResult.InPortfolioQueue -> {}
                        RestAPIResult.Loading -> {}
                        is RestAPIResult.Error -> {}
                        null -> {}
                    }
                }
            }
        }
    }

    /**
     * Requires a PortfolioOverviewFragment parent, since the cast throws otherwise. The user name
     * is read with a non-null assertion on a call that supplies an empty default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        sharedPrefEditor = sharedPref.edit()
        userId = sharedPref.getString("uname", "")!!
        overviewFragment = parentFragment as PortfolioOverviewFragment
    }
    override fun onDestroy() {
        super.onDestroy()
        overviewFragment = null
    }

    /**
     * Resubscribes on returning to the foreground, but only if a previous refresh left feed keys.
     */
    override fun onResume() {
        super.onResume()
        if (firebaseTokenList.isNotEmpty()) {
            subscribeTokensFeed()
        }
    }

    /**
     * Starts the load for the current financial year; its result arrives through observeViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentYear = CgUtils.getCurrentFinancialYear()
        viewModel.getYearWiseData(currentYear, userId)
    }

    /**
     * Rebuilds all totals and rows from one cached portfolio result, and the order of steps
     * matters. Totals are reset first, and holdings must be indexed before the mutual-fund step
     * reads them. The key list must still hold every key when that step filters it, before
     * subscribeTokensFeed narrows it.
     */
    private fun calculateMarketData(data: PortfolioCacheData) {
        resetDefaultValues()

        // The TypeToken keeps the generic element type, so Gson builds CgSummary objects rather
        // than maps.
        val summaryObjectType = object : TypeToken<List<CgSummary>>() {}.type
        var segmentList: List<CgSummary> = Gson().fromJson(data.summary, summaryObjectType)
        // Segments with no invested amount are dropped, so they get no row, no pie slice and no
        // share of totalAmountInvested. For example, rows EQ (AI 5000, ORD 2), CU (AI 0, ORD 1)
        // and MF (AI 3000, ORD 3) leave EQ followed by MF.
        segmentList = segmentList.filter {
            it.AI > 0.00
        }.sortedBy {
            it.ORD
        }
        segmentDataList.clear()
        portfolioScripMap.clear()
        firebaseTokenList.clear()

        val portfolioData = viewModel.filterOverviewData(data)
        // Keys containing '|' are skipped, so those holdings are never subscribed and never
        // matched by ticks. KEY is asserted non-null here.
        portfolioData.forEach {
            val tokenKey = it.KEY!!
            if (!tokenKey.contains("|")) {
                portfolioScripMap[tokenKey] = it
                firebaseTokenList.add(tokenKey)
            }
        }

        // Each known EX code copies its invested amount and AP into the matching fields. A row
        // with any other EX code still counts in totalAmountInvested and still gets a row.
        segmentList.forEach {
            totalAmountInvested += it.AI
            if (it.EX == "EQ") {
                eqAmountInvested = it.AI
                equityPercent = it.AP
            }
            if (it.EX == "DE") {
                deAmountInvested = it.AI
                derivativePercent = it.AP
            }
            if (it.EX == "CU") {
                curAmountInvested = it.AI
                currencyPercent = it.AP
            }
            if (it.EX == "CO") {
                commodityPercent = it.AP
                comAmountInvested = it.AI
            }
            // MF rows take their value and unrealised change from the cached holdings, because
            // mutual-fund keys are not subscribed to the feed. This call also overwrites the grand
            // totals with the mutual-fund figures, which later ticks then build on.
            if (it.EX == "MF") {
                mutualPercent = it.AP
                val amountInvested = it.AI
                calculateCMVForMutualFunds(firebaseTokenList, amountInvested)
                it.CMV = totMFCMV
                it.UR_P = unrealMFP
                it.UR_V = unrealMFV
            }
            if(it.AI > 0.0) {
                segmentDataList.add(it)
            }
        }


        // Sorted again by ORD and handed to the adapter. The field now points at this new list, so
        // later row updates edit the same list the adapter was just given.
        segmentDataList = segmentDataList.sortedBy {
            it.ORD
        }.toMutableList()
        segmentSummaryAdapter.update(segmentDataList)


        // The pie chart uses the filtered summary rows, including the MF row with its computed
        // CMV.
        ChartUtils.drawPieChart(requireActivity(), binding.pieChatOverview, segmentList)
        subscribeTokensFeed()
    }

    /**
     * Zeroes every running total and clears the maps and key list, so a refresh never adds ticks
     * on top of the previous result. Clearing totalPortfolioScripMap also makes the first tick per
     * holding count as new.
     */
    private fun resetDefaultValues() {
        totalRealTimeCMV = 0.00
        todayChange = 0.00
        todayChangePercentage = 0.00
        totalChange = 0.00
        totalChangePercentage = 0.00
        totalAmountInvested = 0.00

        eqTotalCMV = 0.00
        eqTotalChange = 0.00
        eqTotalChangePercentage = 0.00
        eqTodayChangeValue = 0.00
        eqTodayChangePercentage = 0.00
        eqAmountInvested = 0.00

        deTotalCMV = 0.00
        deTotalChange = 0.00
        deTotalChangePercentage = 0.00
        deTodayChangeValue = 0.00
        deTodayChangePercentage = 0.00
        deAmountInvested = 0.00

        curTotalCMV = 0.00
        curTotalChange = 0.00
        curTotalChangePercentage = 0.00
        curTodayChangeValue = 0.00
        curTodayChangePercentage = 0.00
        curAmountInvested = 0.00

        comTotalCMV = 0.00
        comTotalChange = 0.00
        comTodayChangePercentage = 0.00
        comTodayChangeValue = 0.00
        comTotalChangePercentage = 0.00
        comAmountInvested = 0.00

        equityPercent = 0.00
        derivativePercent = 0.00
        commodityPercent = 0.00
        mutualPercent = 0.00
        currencyPercent = 0.00

        totalPortfolioScripMap.clear()
        portfolioScripMap.clear()
        firebaseTokenList.clear()

        totMFCMV = 0.00
        unrealMFV = 0.00
        unrealMFP = 0.00
    }

    /**
     * Handles one feed message per call, possibly off the main thread. Prices are normalised here,
     * while all shared totals are touched only inside runOnUiThread.
     */
    private val socketListener: SocketConnection.ServerListener = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val productStatus = WSConstants.parseCompactFeedData(message)
                // Feed prices arrive scaled by the decimal locator
                val dl = productStatus.DL
                productStatus.LTP = productStatus.LTP / dl
                // A previous close of zero yields no change instead of a division by zero.
                // Otherwise, for example, LTP 250000 and PC 240000 with DL 100 become 2500 and
                // 2400, so CV is 100 and CP is 100 / 2400 * 100, about 4.17.
                if (productStatus.PC == 0.0f) {
                    productStatus.CV = 0.0f
                    productStatus.CP = 0.0f
                } else {
                    productStatus.PC = productStatus.PC / dl
                    val cng: Float = (productStatus.LTP - productStatus.PC)
                    productStatus.CV = cng
                    productStatus.CP = cng / productStatus.PC * 100f
                }


                // Runs only while an activity is attached. Ticks for keys that the latest refresh
                // did not index are dropped.
                activity?.runOnUiThread(Runnable {
                    if (!portfolioScripMap.containsKey(productStatus.KEY)) return@Runnable
                    if (firebaseTokenList.isNotEmpty()) {
                        val cgPortfolio = portfolioScripMap[productStatus.KEY]
                        val existingScripPorfolio = totalPortfolioScripMap[productStatus.KEY]
                        // First tick for a key: copy the price, change and segment onto the
                        // holding, remember it, and add its share to the grand and segment totals.
                        if (existingScripPorfolio == null) {
                            cgPortfolio?.let {
                                it.LTP = productStatus.LTP.toDouble()
                                it.CV = productStatus.CV.toDouble()
                                it.SID = productStatus.SID
                                totalPortfolioScripMap[productStatus.KEY] = it
                                totalRealTimeCMV += CgPortfolio.getCMVInDouble(abs(it.QTY), it.LTP)
                                totalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(it.QTY, it.LTP, it.INV)
                                todayChange += CgPortfolio.getTodaysAbsoluteChangeInDouble(it.QTY, it.CV)
                                updateSegmentCardValues(it)
                            }
                        } else {
                            // Later ticks subtract the share computed from the stored LTP and CV,
                            // then add the share from the new ones, so each holding is counted
                            // once. SID is updated first, so the segment subtraction uses this
                            // tick's segment.
                            existingScripPorfolio.SID = productStatus.SID
                            totalRealTimeCMV -= CgPortfolio.getCMVInDouble(abs(existingScripPorfolio.QTY), existingScripPorfolio.LTP)
                            totalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(existingScripPorfolio.QTY, existingScripPorfolio.LTP, existingScripPorfolio.INV)
                            todayChange -= CgPortfolio.getTodaysAbsoluteChangeInDouble(existingScripPorfolio.QTY, existingScripPorfolio.CV)
                            substractExistingLTPValue(existingScripPorfolio)

                            existingScripPorfolio.LTP = productStatus.LTP.toDouble()
                            existingScripPorfolio.CV = productStatus.CV.toDouble()
                            totalRealTimeCMV += CgPortfolio.getCMVInDouble(abs(existingScripPorfolio.QTY), existingScripPorfolio.LTP)
                            totalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(existingScripPorfolio.QTY, existingScripPorfolio.LTP, existingScripPorfolio.INV)
                            todayChange += CgPortfolio.getTodaysAbsoluteChangeInDouble(existingScripPorfolio.QTY, existingScripPorfolio.CV)
                            updateSegmentCardValues(existingScripPorfolio)
                        }

                        // Percentages are recomputed from the running totals on every tick for all
                        // segments, not only the one that changed.
                        todayChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalRealTimeCMV, todayChange)
                        totalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalRealTimeCMV, totalAmountInvested)


                        eqTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(eqTotalCMV, eqAmountInvested)
                        eqTodayChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(eqTotalCMV, eqTodayChangeValue)

                        deTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(deTotalCMV, deAmountInvested)
                        deTodayChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(deTotalCMV, deTodayChangeValue)

                        curTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(curTotalCMV, curAmountInvested)
                        curTodayChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(curTotalCMV, curTodayChangeValue)

                        comTotalChangePercentage = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(comTotalCMV, comAmountInvested)
                        comTodayChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(comTotalCMV, comTodayChangeValue)

                        // Only the segment of this tick has its row refreshed.
                        updateSummaryDataOnUI(productStatus.SID)
                    }
                })
            } catch (e: Exception) {
                // Parsing or normalising failures are printed and reported with the thread name,
                // and the message is skipped.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name + e.message))
            }
        }

        // Connection status changes are ignored.
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
        }
    }



    /**
     * Mirror of updateSegmentCardValues: it subtracts a holding's current share from its segment's
     * running totals, choosing the segment by SID. Both methods must use the same SID groups and
     * formulas, or the segment totals drift with every tick. SIDs outside 1 to 14 touch no
     * segment.
     */
    private fun substractExistingLTPValue(portfolio: CgPortfolio) {
        when (portfolio.SID) {
            1, 3 -> {
                eqTotalCMV -= CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP)
                eqTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, portfolio.LTP, portfolio.INV)
                eqTodayChangeValue -= CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, portfolio.CV)
            }

            2, 4 -> {
                deTotalCMV -= CgPortfolio.getCMVInDouble(abs(portfolio.QTY), portfolio.LTP)
                deTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, portfolio.LTP, portfolio.INV)
                deTodayChangeValue -= CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, portfolio.CV)
            }

            5, 6, 7, 8, 9, 10 -> {
                comTotalCMV -= CgPortfolio.getCMVInDouble(abs(portfolio.QTY), portfolio.LTP)
                comTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, portfolio.LTP, portfolio.INV)
                comTodayChangeValue -= CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, portfolio.CV)
            }

            11, 12, 13, 14 -> {
                curTotalCMV -= CgPortfolio.getCMVInDouble(abs(portfolio.QTY), portfolio.LTP)
                curTotalChange -= CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, portfolio.LTP, portfolio.INV)
                curTodayChangeValue -= CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, portfolio.CV)
            }
        }
    }

    /**
     * Adds a holding's share to the running totals of its segment: SID 1 or 3 is equity, 2 or 4
     * derivatives, 5 to 10 commodity, and 11 to 14 currency.
     */
    private fun updateSegmentCardValues(portfolio: CgPortfolio) {
        when (portfolio.SID) {
            1, 3 -> {
                eqTotalCMV += CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP)
                eqTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.LTP,
                    portfolio.INV
                )
                eqTodayChangeValue += CgPortfolio.getTodaysAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.CV
                )
            }

            2, 4 -> {
                deTotalCMV += CgPortfolio.getCMVInDouble(abs(portfolio.QTY), portfolio.LTP)
                deTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.LTP,
                    portfolio.INV
                )
                deTodayChangeValue += CgPortfolio.getTodaysAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.CV
                )
            }

            5, 6, 7, 8, 9, 10 -> {
                comTotalCMV += CgPortfolio.getCMVInDouble(abs(portfolio.QTY), portfolio.LTP)
                comTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.LTP,
                    portfolio.INV
                )
                comTodayChangeValue += CgPortfolio.getTodaysAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.CV
                )
            }

            11, 12, 13, 14 -> {
                curTotalCMV += CgPortfolio.getCMVInDouble(abs(portfolio.QTY), portfolio.LTP)
                curTotalChange += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.LTP,
                    portfolio.INV
                )
                curTodayChangeValue += CgPortfolio.getTodaysAbsoluteChangeInDouble(
                    portfolio.QTY,
                    portfolio.CV
                )
            }
        }
    }

    /**
     * Skipped while the fragment is not added or not visible. Ticks then still change the totals,
     * but the screen catches up only on the next tick that arrives while visible.
     */
    private fun updateSummaryDataOnUI(segmentId: Int) {
        try {
            if (isAdded && isVisible) {
                overviewFragment?.setGainLossValues(
                    totalRealTimeCMV,
                    totalChange,
                    totalChangePercentage,
                    todayChange,
                    todayChangePercentage
                )

                // The SID groups match the EX codes of the summary rows, so a tick updates only
                // the row for its own segment.
                when (segmentId) {
                    1, 3 -> {
                        updateSummaryAdapter("EQ",eqTotalCMV,eqTotalChangePercentage,eqTotalChange,eqTodayChangeValue,eqTodayChangePercentage)
                    }
                    2, 4 -> {
                        updateSummaryAdapter("DE",deTotalCMV,deTotalChangePercentage,deTotalChange,deTodayChangeValue,deTodayChangePercentage)
                    }
                    5, 6, 7, 8, 9, 10 -> {
                        updateSummaryAdapter("CO",comTotalCMV,comTotalChangePercentage,comTotalChange,comTodayChangeValue,comTodayChangePercentage)
                    }
                    11, 12, 13, 14 -> {
                        updateSummaryAdapter("CU",curTotalCMV,curTotalChangePercentage,curTotalChange,curTodayChangeValue,curTodayChangePercentage)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first row with the given EX code and overwrites its five values in place. If that
     * segment was dropped for having no invested amount, nothing is updated.
     */
    private fun updateSummaryAdapter(segmentType:String,CMV:Double,UR_P:Double,UR_V:Double,TO_V:Double,TO_P:Double) {
        try {
            val index = segmentDataList.indexOfFirst { it.EX == segmentType }
            if (index != -1) {
                val data = segmentDataList[index]
                data.CMV = CMV
                data.UR_P = UR_P
                data.UR_V = UR_V
                data.TO_V = TO_V
                data.TO_P = TO_P
                segmentSummaryAdapter.updateItem(index, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in later row updates.
     */
    fun getSegmentDataList(): MutableList<CgSummary> {
        return segmentDataList
    }

    /**
     * Replaces the list that row updates search; the adapter is not told about the new list.
     */
    fun setSegmentDataList(segmentDataList1: MutableList<CgSummary>) {
        segmentDataList = segmentDataList1
    }

    /**
     * Sums value, unrealised change and today's change over the holdings whose key has no '-',
     * using the prices cached in those holdings. Percentages are recomputed after each holding, so
     * the last pass gives the figure over the whole sum.
     */
    private fun calculateCMVForMutualFunds(tokenList: ArrayList<String>, amountInvested: Double) {
        val mutualFundsAFID = tokenList.toTypedArray().filter {
            !it.contains("-")
        }

        // These locals shadow the fields of the same names; only the this-qualified writes below
        // reach the fields.
        var todayChange = 0.00
        var todayChangePercentage = 0.00

        //wealth summary
        var totalChange = 0.00
        var totalCMV = 0.00
        var totalChangePercentage = 0.00


        mutualFundsAFID.forEach {
            val portfolio = portfolioScripMap[it]
            portfolio?.let {
                totMFCMV += CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP)
                unrealMFV += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, portfolio.LTP, portfolio.INV)
                todayChange += CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, portfolio.CV)
                unrealMFP = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totMFCMV, amountInvested)
                todayChangePercentage = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totMFCMV, todayChange)
            }
        }

        totalCMV = totMFCMV
        totalChange = unrealMFV
        totalChangePercentage = unrealMFP

        // Sets the grand totals to the mutual-fund figures alone. Tick handling later adds the
        // other holdings to totalRealTimeCMV, totalChange and todayChange.
        this.totalRealTimeCMV = totalCMV
        this.todayChange = todayChange
        this.todayChangePercentage = todayChangePercentage
        this.totalChange = unrealMFV
        this.totalChangePercentage = unrealMFP

        overviewFragment?.setGainLossValues(totalCMV, totalChange, totalChangePercentage,todayChange, todayChangePercentage)
    }


    /**
     * The adapter starts with the list field as it is at setup; calculateMarketData later hands it
     * the rebuilt list.
     */
    private fun setUpSummaryAdapter() {
        segmentSummaryAdapter = PortfolioMarketValueAdapter(segmentDataList)
        binding.recyclerviewMarketValue.adapter = segmentSummaryAdapter
    }

    /**
     * Keeps only keys containing '-', dropping the mutual-fund keys, which are valued from cached
     * prices instead. It subscribes the rest as touchline feeds through the listener above, and
     * sends nothing when no such key is left.
     */
    private fun subscribeTokensFeed() {
        val olderTokens = firebaseTokenList.filter {
            it.contains("-")
        }

        firebaseTokenList = olderTokens as ArrayList<String>

        if(firebaseTokenList.isNotEmpty()) {
            subscribeToWSFeeds(socketListener, firebaseTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, 23)
        }
    }
}
