/*
 * Shows a portfolio's holdings split into gainers and losers, either by unrealised gain or loss or
 * by today's change, and keeps the totals live from a websocket price feed. Holdings come from the
 * view model's overview flow and are filtered off the main thread. Each one is then passed to
 * onGainerLosersValueChange, and some are also passed to onOverviewValuesChange. Keys with a dash
 * and no pipe are also subscribed to the feed, and each tick for them recomputes that holding and
 * re-runs both methods. Both methods publish totals only once every holding in portfolioList has
 * reported. Feeds are subscribed on resume and after each load, and dropped on pause.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio
import air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss.CgOverviewGainLossListener
import air.com.religare.iPhone.databinding.FragmentCgUnrealizedGainLossBinding
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs
import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PortfolioGainLossFragment :
    Hilt_PortfolioGainLossFragment<FragmentCgUnrealizedGainLossBinding, NewPortfolioViewModel>(),
    CgOverviewGainLossListener, View.OnClickListener {

    val TAG: String = PortfolioGainLossFragment::class.java.simpleName

    // State properties
    var isUnrealizeGainLossSelected = true
    /**
     * True shows the gainers tab and false the losers tab; it also picks the sort order and which
     * map's count goes to the adapter.
     */
    var isGainerSelected = true

    // Data
    var selectedYear: String = CgUtils.getCurrentFinancialYear()
    /**
     * Holdings shown in the list; sorted in place on each tab change and replaced wholesale on
     * each load, so the adapter gets the current list through updateFilteredAdapter.
     */
    var portfolioList = ArrayList<CgPortfolio>()
    var userId = ""

    /**
     * Keys sent to the feed subscribe and unsubscribe calls; an empty list makes both calls no-ops
     * and makes feed ticks be ignored.
     */
    var stockTokenList: ArrayList<String> = ArrayList()
    /**
     * Subscribed holdings by KEY; a feed tick is applied only if its KEY is present here.
     */
    var tempScripMap: LinkedHashMap<String, CgPortfolio> = LinkedHashMap()
    /**
     * Latest holding per key for the overview totals; totals are sent to the parent only once it
     * holds as many entries as portfolioList.
     */
    var overviewDataMap: HashMap<String, CgPortfolio> = HashMap()
    /**
     * Rebuilt on every onGainerLosersValueChange call; the size of this map and of hashMapLosers
     * gives the counts shown and passed to the adapter.
     */
    var hashMapGainers: HashMap<String, Double>? = null
    var hashMapLosers: HashMap<String, Double>? = null

    // Adapter
    lateinit var simpleDividerItemDecoration: SimpleDividerItemDecoration
    var portfolioAdapter: PortfolioOverViewGainLossAdapter? = null
    private var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    private var mRecyclerViewSwipeManager: RecyclerViewSwipeManager? = null
    private var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    var wrappedAdapter: RecyclerView.Adapter<*>? = null
    var eimSavedState: Parcelable? = null
    /**
     * Per-key array of change amount, current market value and invested amount, in that order,
     * kept across calls so one tick only replaces its own entry.
     */
    var hashMapGainersLosers: MutableMap<String, Array<Double>> = LinkedHashMap()
    /**
     * Parent that receives the combined overview figures; set in onCreate and cleared in
     * onDestroy.
     */
    var overviewFragment: PortfolioOverviewFragment? = null

    // SharedPreferences
    lateinit var sharedPref: SharedPreferences
    lateinit var sharedPrefEditor: SharedPreferences.Editor

    override val viewModelClass: KClass<NewPortfolioViewModel> = NewPortfolioViewModel::class

    override val viewModelStoreOwner: ViewModelStoreOwner get() = this

    override fun getLayoutResId(): Int = R.layout.fragment_cg_unrealized_gain_loss

    // Socket listener
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        // Runs on the socket's thread, so the parsed prices are computed here and only applied to
        // the shared maps and views inside runOnUiThread.
        override fun onNewMessage(message: String) {
            try {
                val socketModel = WSConstants.parseCompactFeedData(message)

                // LTP and PC are divided by the feed's DL before use; CV is LTP minus PC and CP is
                // CV as a percentage of PC. For example, LTP 10500, PC 10000 and DL 100 give 105
                // and 100, so CV is 5 and CP is 5. A PC of 0 sets both CV and CP to 0 and skips
                // the division by PC.
                socketModel.LTP = socketModel.LTP / socketModel.DL
                if (socketModel.PC != 0.0f) {
                    socketModel.PC = socketModel.PC / socketModel.DL
                    socketModel.CV = socketModel.LTP - socketModel.PC
                    socketModel.CP = socketModel.CV / socketModel.PC * 100
                } else {
                    socketModel.CV = 0.0f
                    socketModel.CP = 0.0f
                }

                activity?.runOnUiThread {
                    // Ticks for keys this screen did not subscribe, or arriving after clearList
                    // emptied the lists, are dropped.
                    if (tempScripMap[socketModel.KEY] == null || stockTokenList.isEmpty()) return@runOnUiThread

                    val scripModel = tempScripMap[socketModel.KEY]
                    // The index is -1 when the key is no longer in portfolioList; the list write
                    // below is then skipped.
                    val indexOfKey = portfolioList.indexOfFirst { it.KEY == socketModel.KEY }

                    scripModel?.let { scrip ->
                        scrip.LTP = socketModel.LTP.toDouble()
                        val ltp = scrip.LTP
                        scrip.PC = socketModel.PC.toDouble()
                        scrip.CV = socketModel.CV.toDouble()
                        scrip.CP = socketModel.CP.toDouble()

                        scrip.CMV = CgPortfolio.getCMVInDouble(scrip.QTY, ltp)
                        scrip.todayGL = CgPortfolio.getTodaysAbsoluteChangeInDouble(scrip.QTY, scrip.CV)
                        scrip.totalGL = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(scrip.QTY, scrip.LTP, scrip.INV)

                        if (indexOfKey > -1 && indexOfKey < portfolioList.size) {
                            portfolioList[indexOfKey] = scrip
                        }
                        // Update the adapter
                        if (portfolioAdapter != null && !portfolioAdapter!!.isGroupExpanded) {
                            portfolioAdapter!!.notifyItemChanged(indexOfKey)
                        }

                        val realisedUnrealisedAbsoluteChangeInDouble = CgPortfolio.getUnrealisedAbsoluteChangeInDouble(scrip.QTY, scrip.LTP, scrip.INV)
                        val cMVInDouble = CgPortfolio.getCMVInDouble(scrip.QTY, scrip.LTP)
                        val todayAbsoluteChangeInDouble = CgPortfolio.getTodaysAbsoluteChangeInDouble(scrip.QTY, scrip.CV)

                        // The change fed to the gainer and loser split is the unrealised change in
                        // unrealised mode and today's change otherwise, matching how
                        // parseAndUpdateData seeded it.
                        if (isUnrealizeGainLossSelected) { //Refreshes the Gain, Loss and portfolio overview values
                            onGainerLosersValueChange(scrip.KEY, realisedUnrealisedAbsoluteChangeInDouble, cMVInDouble, scrip.INV)
                        } else {
                            onGainerLosersValueChange(scrip.KEY, todayAbsoluteChangeInDouble, cMVInDouble, scrip.INV)
                        }
                        onOverviewValuesChange(socketModel.KEY, scrip)

                        tempScripMap[socketModel.KEY] = scrip
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Records the exception with the fragment tag and the name of the thread it ran
                // on.
                FirebaseCrashlytics.getInstance().recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {}
    }

    /**
     * Collects only while the view is at least STARTED and ignores null data or a fragment that is
     * no longer attached; each emission triggers a full reload.
     */
    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.portfolioOverviewData.collect { portfolioCacheData ->
                    if (isAdded && portfolioCacheData != null) {
                        parseAndUpdateData(portfolioCacheData)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        // The load is requested only when a financial year is set, and userId must already be read
        // in onCreate.
        if (selectedYear.isNotEmpty()) viewModel.getOverViewData(selectedYear, userId)

        binding.layoutUnrealizedGainers.setOnClickListener(this)
        binding.layoutUnrealizedLosers.setOnClickListener(this)

        // Selects the gainers tab through onClick before setUpAdapter runs; portfolioAdapter is
        // still null then, so only the tab colours and the empty-state check take effect.
        binding.layoutUnrealizedGainers.performClick()

        setUpAdapter()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_unrealized_gainers -> {
                isGainerSelected = true
                handleGainerLoserTabSelection()
            }
            R.id.layout_unrealized_losers -> {
                isGainerSelected = false
                handleGainerLoserTabSelection()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be attached to an activity; the user name stored under "uname"
        // becomes userId.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        sharedPrefEditor = sharedPref.edit()
        userId = sharedPref.getString("uname", "")!!

        arguments?.apply {
            // Falls back to unrealised mode when newInstance did not supply the flag.
            isUnrealizeGainLossSelected = getBoolean("PORTFOLIO_UNREALISE", true)
        }

        val parentFrag = parentFragment
        // Requires the parent fragment to be a PortfolioOverviewFragment; any other parent, or
        // none, makes this cast throw.
        overviewFragment = parentFrag as PortfolioOverviewFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        overviewFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the list managers and wrapper adapters with the view so a recreated view builds
        // fresh ones in setUpAdapter.
        clearExpandableAdapter()
    }

    /**
     * Records the change of one scrip and, once every scrip has reported,
     * refreshes the gainer and loser totals.
     */
    override fun onGainerLosersValueChange(key: String, amount: Double, cmv: Double, investedAmount: Double) {
        // Both maps are emptied first because they are rebuilt in full from hashMapGainersLosers
        // whenever totals are computed.
        if (hashMapGainers == null) hashMapGainers = HashMap<String, Double>()
        else hashMapGainers!!.clear()

        if (hashMapLosers == null) hashMapLosers = HashMap<String, Double>()
        else hashMapLosers!!.clear()

        hashMapGainersLosers[key] = arrayOf(
            amount,
            cmv,
            investedAmount
        )

        var totalGainersValue = 0.0
        var totalLosersValue = 0.0

        // Totals wait until every holding has an entry; a key outside portfolioList would add an
        // extra entry and the sizes would differ. Example: entries +50, -20 and 0 give 2 gainers
        // totalling 50 and 1 loser totalling -20, since zero counts as a gain.
        if (hashMapGainersLosers.size == portfolioList.size) {
            var totalGainersCMV = 0.0
            var totalGainersInvestment = 0.0
            var totalLosersCMV = 0.0
            var totalLosersInvestment = 0.0

            for ((key1, array) in hashMapGainersLosers) {
                val potentialChange = array[0]

                if (potentialChange >= 0) {
                    hashMapGainers!![key1] = potentialChange
                    totalGainersValue += potentialChange
                    totalGainersCMV += array[1]
                    totalGainersInvestment += array[2]
                } else {
                    hashMapLosers!![key1] = potentialChange
                    totalLosersValue += potentialChange
                    totalLosersCMV += array[1]
                    totalLosersInvestment += array[2]
                }
            }

            // In unrealised mode the percentage is computed from the market value and invested
            // amount of that side; in today mode it is computed from the market value and the
            // summed change.
            val gainPercentage = when {
                isUnrealizeGainLossSelected -> CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalGainersCMV, totalGainersInvestment)
                else -> CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalGainersCMV, totalGainersValue)
            }

            val loserPercentage = when {
                isUnrealizeGainLossSelected -> CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(totalLosersCMV, totalLosersInvestment)
                else -> CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(totalLosersCMV, totalLosersValue)
            }

            // Update gainers
            binding.txtGainerValue.text = CgScrip.setCurrencyFormat(totalGainersValue, 2)
            binding.txtGainerCount.text = "( ${hashMapGainers?.size} )"
            binding.txtGainerPercentage.text = "(${CgScrip.getFormattedValue(2, gainPercentage)}%)"

            // Update losers
            binding.txtLosersValue.text = CgScrip.setCurrencyFormat(totalLosersValue, 2)
            binding.txtLosersCount.text = "( ${hashMapLosers?.size} )"
            binding.txtLosersPercentage.text = "(${CgScrip.getFormattedValue(2, loserPercentage)}%)"

            // Counts may have moved a group to or from empty, so the list and the empty text are
            // rechecked.
            checkGainersLosersDataList()
        }
    }


    /*** Setting the Overview Screen Values*/
    override fun onOverviewValuesChange(key: String, scrip: CgPortfolio) {
        overviewDataMap[key] = scrip
        // The overview totals are sent to the parent only when every holding has reported.
        if (overviewDataMap.size == portfolioList.size) {
            var totalInvestmentAmount = 0.0
            var initialCMV = 0.0
            var unrealisedAmount = 0.0
            var todaysAmount = 0.0
            for (model in overviewDataMap.values) {
                unrealisedAmount += CgPortfolio.getUnrealisedAbsoluteChangeInDouble(model.QTY, model.LTP, model.INV)
                todaysAmount += CgPortfolio.getTodaysAbsoluteChangeInDouble(model.QTY, model.CV)
                // Market value uses the absolute quantity, so short positions add positive value
                // to the total.
                initialCMV += CgPortfolio.getCMVInDouble(abs(model.QTY), model.LTP)
                totalInvestmentAmount += model.INV
            }
            val realisedUnrealisedAbsolutePercentageChange = CgPortfolio.getUnrealisedAbsolutePercentageChangeInDouble(initialCMV, totalInvestmentAmount)
            val todaysAbsolutePercentageChange = CgPortfolio.getTodayAbsolutePercentageChangeAssetWise(initialCMV, todaysAmount)
            // Sends market value, unrealised amount and percentage, and today's amount and
            // percentage to the parent, which may already be null after onDestroy.
            overviewFragment?.setGainLossValues(initialCMV, unrealisedAmount, realisedUnrealisedAbsolutePercentageChange, todaysAmount, todaysAbsolutePercentageChange)
        }
    }


    /**
     * Handles the visibility of the No Data Found Text based on the
     * scenarios
     */
    private fun checkGainersLosersDataList() {
        if (isGainerSelected) {
            // The list stays visible while the selected group's map is still null, which is the
            // case before the first totals; only an existing but empty map shows the empty text.
            if (hashMapGainers == null || !hashMapGainers!!.isEmpty()) {
                binding.recyclerUnrealizedGainLoss.visibility = View.VISIBLE
                binding.txtNoDataFoundOverview.visibility = View.GONE
            } else {
                binding.recyclerUnrealizedGainLoss.visibility = View.GONE
                binding.txtNoDataFoundOverview.visibility = View.VISIBLE
            }
        } else {
            if (hashMapLosers == null || !hashMapLosers!!.isEmpty()) {
                binding.recyclerUnrealizedGainLoss.visibility = View.VISIBLE
                binding.txtNoDataFoundOverview.visibility = View.GONE
            } else {
                binding.recyclerUnrealizedGainLoss.visibility = View.GONE
                binding.txtNoDataFoundOverview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Releasing the item manager before the wrapper chain follows the order in which setUpAdapter
     * built them.
     */
    private fun clearExpandableAdapter() {
        if (mRecyclerViewExpandableItemManager != null) mRecyclerViewExpandableItemManager!!.release()
        mRecyclerViewExpandableItemManager = null
        if (wrappedAdapter != null) WrapperAdapterUtils.releaseAll(wrappedAdapter)
        wrappedAdapter = null
    }

    /**
     * Resets all per-load state so counts and the all-reported checks start again from zero for
     * the new data.
     */
    private fun clearList() {
        portfolioList.clear()
        stockTokenList.clear()
        tempScripMap.clear()
        hashMapGainersLosers = HashMap<String, Array<Double>>()
        overviewDataMap = HashMap<String, CgPortfolio>()
    }


    /**
     * Clears old state and shows the progress bar, then filters the cached data on a background
     * dispatcher and applies the results on the main thread inside the view's lifecycle scope.
     */
    internal fun parseAndUpdateData(portfolioCacheData: PortfolioCacheData) {
        clearList()
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                portfolioList = viewModel.filterOverviewData(portfolioCacheData)
            }
            withContext(Dispatchers.Main) {

                for (portfolio in portfolioList) {
                    val key = portfolio.KEY
                    if (key != null) {
                        // Keys with a dash and no pipe go to the feed and reach the overview only
                        // through ticks. Keys with neither character go straight to the overview.
                        // Keys with a pipe skip both but still count toward gainers and losers.
                        if (key.contains("-") && !key.contains("|")) {
                            tempScripMap[key] = portfolio
                            stockTokenList.add(portfolio.KEY!!)
                        } else if (!key.contains("|")) {
                            onOverviewValuesChange(key, portfolio)
                        }
                    }

                    if (isUnrealizeGainLossSelected) {
                        onGainerLosersValueChange(portfolio.KEY, CgPortfolio.getUnrealisedAbsoluteChangeInDouble(portfolio.QTY, portfolio.LTP, portfolio.INV), CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP), portfolio.INV)
                    } else { //Refreshes the Gain, Loss and portfolio overview values
                        onGainerLosersValueChange(portfolio.KEY, CgPortfolio.getTodaysAbsoluteChangeInDouble(portfolio.QTY, portfolio.CV), CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP), portfolio.INV)
                    }
                }
                // Subscribes after the key list is built; subscribing earlier would send an empty
                // list and do nothing.
                subscribeToScripFeeds()
                filterAndUpdateAdapter()
            }
        }
    }

    /**
     * Hides the progress bar after a fixed two-second pause and re-applies the current tab, which
     * sorts the new list and hands it to the adapter.
     */
    internal fun filterAndUpdateAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            binding.progressBar.visibility = View.GONE
            handleGainerLoserTabSelection()
        }
    }


    private fun setUpAdapter() {
        mLayoutManager = LinearLayoutManager(activity)
        simpleDividerItemDecoration = SimpleDividerItemDecoration(activity)
        // The saved expandable state is given to the manager at creation, so it is restored only
        // if eimSavedState was set before this call.
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)
        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        mRecyclerViewTouchActionGuardManager!!.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager!!.setEnabled(true)
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()

        // Setup Adapter
        portfolioAdapter = PortfolioOverViewGainLossAdapter(
            requireActivity(),
            mRecyclerViewExpandableItemManager,
            isGainerSelected,
            isUnrealizeGainLossSelected,
            portfolioList,
            this
        )

        // The list is wrapped twice, first by the expandable manager and then by the swipe
        // manager, and the outer layer is what the RecyclerView gets.
        val myItemAdapter =
            mRecyclerViewExpandableItemManager!!.createWrappedAdapter(portfolioAdapter!!)
        wrappedAdapter = myItemAdapter
        wrappedAdapter = mRecyclerViewSwipeManager!!.createWrappedAdapter(myItemAdapter)

        binding.recyclerUnrealizedGainLoss.addItemDecoration(simpleDividerItemDecoration)
        binding.recyclerUnrealizedGainLoss.setLayoutManager(mLayoutManager)
        binding.recyclerUnrealizedGainLoss.setAdapter(wrappedAdapter) // requires *wrapped* adapter
        binding.recyclerUnrealizedGainLoss.setHasFixedSize(false)

        // All three managers attach only after the RecyclerView has its wrapped adapter.
        mRecyclerViewTouchActionGuardManager!!.attachRecyclerView(binding.recyclerUnrealizedGainLoss)
        mRecyclerViewSwipeManager!!.attachRecyclerView(binding.recyclerUnrealizedGainLoss)
        mRecyclerViewExpandableItemManager!!.attachRecyclerView(binding.recyclerUnrealizedGainLoss)
    }

    //Subscribes to websocket feeds
    internal fun subscribeToScripFeeds() {
        // Uses the request type and screen code that unSubscribeScripFeeds uses with the same key
        // list.
        if (!stockTokenList.isEmpty()) {
            // The request type and screen code must match the one used in unSubscribeScripFeeds.
            subscribeToWSFeeds(
                socketListener,
                stockTokenList.toTypedArray<String>(),
                TAG, WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.PORTFOLIO_GAIN_LOSS
            )
        }
    }

    /**
     * Runs on pause; it needs the same keys that were subscribed, so stockTokenList must not be
     * cleared between the two calls.
     */
    private fun unSubscribeScripFeeds() {
        if (!stockTokenList.isEmpty()) {
            unSubscribeFeed(
                stockTokenList.toTypedArray<String>(),
                WS_REQUEST_TYPE.SubscribeTouchLine, WS_SCREEN_CODES.PORTFOLIO_GAIN_LOSS
            )
        }
    }

    override fun onPause() {
        super.onPause()
        unSubscribeScripFeeds()
    }

    override fun onResume() {
        super.onResume()
        // Re-subscribes the keys from the last load when returning; on first resume the list is
        // empty and nothing is sent.
        subscribeToScripFeeds()
    }

    /**
     * Resets both tabs to their unselected colours, then highlights the chosen one, sorts
     * portfolioList and passes the selected group's size to the adapter.
     */
    private fun handleGainerLoserTabSelection() {
        binding.layoutUnrealizedGainers.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.txtGainer.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_green
            )
        )
        binding.txtGainerCount.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_green
            )
        )
        binding.txtGainerPercentage.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_green
            )
        )
        binding.txtGainerValue.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )

        binding.layoutUnrealizedLosers.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.txtLosers.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.net_pos_real_unreal_value
            )
        )
        binding.txtLosersCount.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.net_pos_real_unreal_value
            )
        )
        binding.txtLosersPercentage.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.net_pos_real_unreal_value
            )
        )
        binding.txtLosersValue.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )

        if (isGainerSelected) {
            binding.layoutUnrealizedGainers.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.app_green
                )
            )
            binding.txtGainer.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.txtGainerCount.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.txtGainerPercentage.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.txtGainerValue.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

            if (isUnrealizeGainLossSelected) {
                // Gainers are sorted largest change first, using totalGL in unrealised mode and
                // todayGL otherwise; lists of one or zero items are left as they are.
                if (portfolioList.size > 1) portfolioList.sortByDescending { it.totalGL }
            } else {
                if (portfolioList.size > 1) portfolioList.sortByDescending { it.todayGL }
            }

            // A group size of 0 is passed when the map has not been built yet.
            portfolioAdapter?.updateFilteredAdapter(hashMapGainers?.size ?: 0, portfolioList)
        } else {
            binding.layoutUnrealizedLosers.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.net_pos_real_unreal_value
                )
            )
            binding.txtLosers.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.txtLosersCount.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.txtLosersPercentage.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.txtLosersValue.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

            if (isUnrealizeGainLossSelected) {
                // Losers are sorted smallest change first, so the largest losses lead the list.
                if (portfolioList.size > 1) portfolioList.sortBy { it.totalGL}
            } else {
                if (portfolioList.size > 1) portfolioList.sortBy { it.todayGL}
            }

            portfolioAdapter?.updateFilteredAdapter(hashMapLosers?.size ?: 0, portfolioList)
        }
        checkGainersLosersDataList()
    }


    companion object {

        /**
         * Stores the mode under the same argument key that onCreate reads; true selects unrealised
         * gain and loss and false selects today's change.
         */
        fun newInstance(isUnrealize: Boolean): PortfolioGainLossFragment {
            val fragment = PortfolioGainLossFragment()
            val args = Bundle()
            args.putBoolean("PORTFOLIO_UNREALISE", isUnrealize)
            fragment.arguments = args
            return fragment
        }
    }
}
