/*
 * Shows research entries in a Compose screen backed by ResearchViewModel. onCreate reads the user
 * id, guest and dormant flags and the saved sort id from SharedPreferences. onViewCreated requests
 * research calls, and ResearchInvestorList then renders a loader, the list or a no-data view
 * depending on the ViewModel's result state. The header bar sends search text to the ViewModel and
 * lets the user re-sort, saving the choice. Whenever the filtered map changes, the websocket
 * touchline subscription is swapped to the tokens taken from its keys, and incoming ticks are
 * scaled and pushed back into the ViewModel; the subscription is dropped in onPause and restored
 * in onResume.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchDashboardAction
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SortType
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowLoader
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowNoData
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchCardView
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchSortBottomSheet
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SearchDesignForResearch
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.getResearchReportNameTab
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.getResearchSegmentTab
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.openChartActivity
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.openGetQuoteFragment
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.openWatchlistDialog
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

/**
 * Fragment responsible for displaying the Research Investor List in a Jetpack Compose UI.
 *
 * - Observes real-time research data via [ResearchViewModel]
 * - Displays researches in a LazyColumn via [ResearchCardView]
 * - Supports actions like chart, watchlist, get quote, invest and download
 */
@AndroidEntryPoint
class ResearchInvestorFragment : Hilt_ResearchInvestorFragment<ResearchViewModel>() {

    /**
     * Used as the log tag and as the prefix of messages recorded to Crashlytics.
     */
    var TAG = ResearchInvestorFragment::class.java.simpleName
    /**
     * Feeds both the report-name and the segment lookup in fetchResearchCall.
     */
    var selectedTab = 0
    /**
     * Chooses the report name together with selectedTab, and is passed to each card as isAdvisory.
     */
    var callStatusIsOpen = true

    var selectedCategoryFilter = ""

    var userId = ""
    /**
     * Tokens currently subscribed on the socket; the listener also uses it to drop ticks for other
     * scrips, so it must match what was subscribed.
     */
    internal var priceFeedTokenList = listOf<String>()
    /**
     * Set in onCreate when the GUEST_USER preference is non-empty; passed with isDormantClient to
     * the invest action.
     */
    private var isGuestLogin = false
    private var isDormantClient: Boolean = false


    /** Sorting Variable For Current Selection */
    var sortID = -1

    /** Shared Preference variables */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Created once in onCreate and reused by sortResearchData to save the sort choice.
     */
    private lateinit var editor: SharedPreferences.Editor


    companion object {
        /**
         * Stores the given value under the "key" argument; nothing in this class reads it back.
         */
        fun newInstance(key: String): ResearchInvestorFragment {
            val fragment = ResearchInvestorFragment()
            val bundle = Bundle()
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Composable function to display the search bar and sort/filter options
     * for the research investor list.
     *
     * - Allows user to enter search text
     * - Provides bottom sheets for Sort
     * - Updates viewModel search query and sorts list accordingly
     */
    @Composable
    fun SearchHeaderBar() {
        // Reading searchQuery.value below makes this composable recompose when the ViewModel
        // changes the query.
        val searchQuery = viewModel.searchQuery
        val isFilteringSheetOpen = remember { mutableStateOf(false) }
        val isSortingSheetOpen = remember { mutableStateOf(false) }

        SearchDesignForResearch(
            query = searchQuery.value, onQueryChanged = {
                viewModel.updateSearchQuery(it)
            }, onFilterClick = {
                isFilteringSheetOpen.value = true
            }, onSortClick = {
                isSortingSheetOpen.value = true
            })

        isFilteringSheetOpen.value

        // The sheet is composed only while the flag is true; on apply it closes, and the sort runs
        // only when the chosen id differs from sortID, so reapplying the same option neither
        // re-sorts nor rewrites the preference.
        if (isSortingSheetOpen.value) ResearchSortBottomSheet(
            onDismiss = { isSortingSheetOpen.value = false }, onApplyBtnClick = {
                isSortingSheetOpen.value = false
                CgUtils.showLog(TAG, "selectedSorting ${it}")
                if (it != sortID) {
                    // Assigned first because sortResearchData reads sortID for both the sort and
                    // the saved value.
                    sortID = it
                    sortResearchData()
                }
            }, sortID = sortID
        )
    }

    /**
     * Composable function to render the list of research items in a LazyColumn.
     *
     * - Handles click events (CARD, CHART, WATCHLIST, INVEST, DOWNLOAD)
     */
    @Composable
    fun ShowResearchItems() {

        val searchQuery = remember { viewModel.searchQuery }
        val researchListMap = viewModel.filteredResearchDataMap
        val listState = rememberLazyListState()

        // Returning early here skips the effects below, so an empty map leaves priceFeedTokenList
        // and its subscription as they were.
        if (researchListMap.isEmpty()) {
            ShowNoData()
            return
        }

        // Scroll to top when the search is cleared
        LaunchedEffect(searchQuery.value)
        {
            // Scrolls only when the query becomes empty; typing text does not move the list.
            if (searchQuery.value.isEmpty()) listState.scrollToItem(0)
        }

        // Keyed on a copy of the order, so any change in content or order, such as after a
        // re-sort, restarts the effect and scrolls to the top.
        LaunchedEffect(viewModel.orderedItems.toList())
        {
            listState.scrollToItem(0)
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(0.dp), state = listState
        ) {

            val orderedItems = viewModel.orderedItems
            // orderedItems holds map keys used as stable item keys, so rows keep identity as
            // prices update; a key missing from the map renders nothing.
            items(orderedItems, key = { it }) { key ->

                val item = researchListMap[key]

                CgUtils.showLog(TAG, "LazyColumn Item Updated - Key: $key")

                item?.let { researchItem ->
                    ResearchCardView(
                        data = researchItem,
                        isAdvisory = callStatusIsOpen,
                        onClick = { action, entryItem ->
                            handleCardAction(action, entryItem)
                        })
                }

            }

        }

        // Restarts whenever the map instance changes; the old tokens are unsubscribed before the
        // list is overwritten, otherwise they could not be removed. Example: keys "123#A",
        // "123#B", "456#C" give tokens ["123", "456"].
        LaunchedEffect(researchListMap) {
            if (researchListMap.isNotEmpty()) {
                unsubscribeResearchToken()
                priceFeedTokenList = researchListMap.keys.map { it.substringBefore("#") }.distinct()
                subscribeResearchToken()
            }
        }

    }


    /** Handles click parameter and navigation */
    internal fun handleCardAction(
        action: ResearchDashboardAction, item: EntryItem
    ) {
        // Every action gets the tapped EntryItem; the quote, chart and watchlist paths all pass
        // the same source string.
        when (action) {
            ResearchDashboardAction.CARD_CLICK -> {
                openGetQuoteFragment(
                    mainActivity = requireActivity() as MainActivity,
                    data = item,
                    fromSource = "TRADER RESEARCH ",
                )
            }

            ResearchDashboardAction.CHART_CLICK -> {
                openChartActivity(
                    mainActivity = requireActivity() as MainActivity,
                    data = item,
                    fromSource = "TRADER RESEARCH ",
                )
            }

            ResearchDashboardAction.WATCHLIST_CLICK -> {
                openWatchlistDialog(
                    fragment = this@ResearchInvestorFragment,
                    data = item,
                    fromSource = "TRADER RESEARCH "
                )
            }

            ResearchDashboardAction.INVEST_CLICK -> {
                CgUtils.investNowOrderClick(
                    this@ResearchInvestorFragment, item, userId, isDormantClient, isGuestLogin
                )
            }

            ResearchDashboardAction.DOWNLOAD_CLICK -> {
                CgUtils.researchDownloadPDF(requireContext(), item)
            }
        }
    }

    /**
     * Passed to subscribeToWSFeeds; receives raw feed messages on the socket's callback thread.
     */
    private var socketListener: SocketConnection.ServerListener? = object :
        SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                // A null parse result throws at the !! and is handled by the catch below.
                val scrip = WSConstants.parseCompactFeedData(message)
                if (!priceFeedTokenList.contains(scrip!!.KEY)) return

                // Prices arrive scaled by DL; example: LTP 150000 with DL 100 becomes 1500.
                scrip.LTP = scrip.LTP / scrip.DL
                // A zero previous close would divide by zero, so change and percent are forced to
                // 0.
                if (scrip.PC == 0.0f) {
                    scrip.CV = 0.0f
                    scrip.CP = 0.0f
                } else {
                    // Example: PC 120000 / 100 = 1200, CV = 1500 − 1200 = 300, CP = 300 / 1200 ×
                    // 100 = 25.
                    scrip.PC = scrip.PC / scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = scrip.CV / scrip.PC * 100
                }

                // A tick arriving after the fragment is detached is dropped before it reaches the
                // ViewModel.
                if (activity == null || !isAdded) return

                // Update ViewModel data
                viewModel.updateResearchMatchingItems(scrip.KEY, scrip.LTP.toDouble(), scrip.CP.toDouble(), scrip.CV.toDouble())

            } catch (e: Exception) {
                // Errors are logged and recorded with the thread name but not rethrown, so one bad
                // message does not break the listener.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception(TAG + "Current Thread: " + Thread.currentThread().name + e.message))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
            /** Not in use [Override Function] */
        }
    }


    /**
     * Fetches selected research call data from the ViewModel based on current tab,
     * call status (open/closed), and category filter.
     *
     * Uses user ID, segment tab, report type, and sort ID to request matching research data.
     */
    private fun fetchResearchCall() {
        // Called from onViewCreated; the ViewModel's result drives researchDataState, which
        // ResearchInvestorList observes.
        viewModel.getSelectedResearchCall(
            userId = userId,
            reportName = getResearchReportNameTab(selectedTab, callStatusIsOpen),
            segment = getResearchSegmentTab(selectedTab),
            categorySelected = selectedCategoryFilter,
            sortId = sortID
        )
    }

    /**
     * Triggers sorting of the currently loaded research list using the current sort ID,
     * and persists the selected sort order in SharedPreferences.
     */
    private fun sortResearchData() {
        // Sorts in the ViewModel, then saves synchronously with commit under the same key onCreate
        // reads.
        viewModel.sortResearchData(sortID)
        editor.putInt("researchSortId", sortID).commit()
    }

    /** Subscribe the list of Token as per current Card data */
    internal fun subscribeResearchToken() {
        // Skipped when no tokens are known yet, e.g. on the first onResume before the list has
        // loaded.
        if (priceFeedTokenList.isNotEmpty()) {
            subscribeToWSFeeds(
                socketListener,
                priceFeedTokenList.toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeTouchLine,
                31
            )
        }
    }

    /** UnSubscribe the list of token */
    private fun unsubscribeResearchToken() {
        // Uses the same request type and value as the subscribe call so it matches that
        // subscription.
        if (priceFeedTokenList.isNotEmpty()) {
            unSubscribeFeed(
                priceFeedTokenList.toTypedArray(),
                WS_REQUEST_TYPE.SubscribeTouchLine,
                31
            )
        }
    }

    @Composable
    fun ResearchInvestorList() {

        // Delegated state read; any change in the result recomposes this function.
        val uiState by viewModel.researchDataState

        when (uiState) {

            is RestAPIResult.Loading -> {
                ShowLoader()
            }

            is RestAPIResult.Success -> {
                // A Success with null apiData renders neither the list nor the no-data view.
                val data = (uiState as RestAPIResult.Success<ResearchDataModel>).apiData
                if (data != null) ShowResearchItems()
            }

            else -> {
                // Api Error State
                ShowNoData()
            }
        }
    }

    /************************** Scaffold Target Area ****************************************** */
    @Composable
    override fun ScreenContent() {

        // innerPadding is applied to the column so content stays clear of the Scaffold's insets.
        Scaffold { innerPadding ->

            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header
                SearchHeaderBar()
                // Placed after the header so the list fills the space below the search bar.
                ResearchInvestorList()
            }
        }
    }

    override val viewModelClass: KClass<ResearchViewModel> get() =
        ResearchViewModel::class

    /************************* All initializations ******************************************** */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up here, before any composable or sort action uses sharedPreferences or editor.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()

        // The "" default makes the !! hold unless a null string was stored.
        userId = sharedPreferences.getString("uname", "")!!
        isGuestLogin =
            !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        // Compares two constants and takes no input from preferences.
        isDormantClient = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS

        // Restores the last applied sort, defaulting to LastUpdatedDesc when none was saved.
        sortID =
            sharedPreferences.getInt("researchSortId", SortType.LastUpdatedDesc.value)
    }

    override fun onPause() {
        super.onPause()
        // Stops live updates while the screen is not visible.
        unsubscribeResearchToken()
    }

    override fun onResume() {
        super.onResume()
        // Resubscribes with the last token list; if it is still empty, subscription waits for the
        // list effect.
        subscribeResearchToken()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so the composables that observe researchDataState can show
        // the result.
        fetchResearchCall()
    }

}
