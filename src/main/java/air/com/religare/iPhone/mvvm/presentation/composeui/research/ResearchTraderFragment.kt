/*
 * Hosts a research screen that lists trade calls in three segment tabs, each with search, filter
 * and sort controls, and keeps the listed prices current from a socket feed. Choosing a tab sets
 * the segment and triggers a fetch through the view model. The filter and sort sheets write their
 * choices into fields on this fragment, and later fetches and filters read them back. Stored
 * preferences load in onViewCreated, and the preference editor must exist before a sort is
 * applied. Feed subscription follows onResume and onPause, and each socket message is recomputed
 * and passed to the view model.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CategoryFilterCardView
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchDashboardAction
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchFilterBottomSheet
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchSortBottomSheet
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SearchDesignForResearch
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SortType
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.MediumText
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowLoader
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowNoData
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

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

@AndroidEntryPoint
class ResearchTraderFragment : Hilt_ResearchTraderFragment<ResearchViewModel>() {
    /**
     * True means open calls. Each filter apply sets it by comparing the status label exactly with
     * "Open Calls", so any other label means closed calls. It is passed to
     * getResearchReportNameTab and to the category filter.
     */
    var callStatusIsOpen: Boolean = true
    /**
     * Stays -1 only until onViewCreated loads the stored sort, which defaults to
     * SortType.LastUpdatedDesc.value. The sort sheet compares its choice against this value.
     */
    var sortID: Int = -1
    /**
     * Holds the tab index. fetchResearchCall maps 1 to DERIVATIVE, 2 to COMMODITY and any other
     * value to EQUITY.
     */
    var selectedTab: Int = 0
    var selectedCategoryFilter: String = ""
    /**
     * Backed by Compose state, so composables that read this field recompose when a filter apply
     * changes it.
     */
    var closeCallType: String by  mutableStateOf("")
    var fromSelectedSegment: String = ""
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    var userId: String = ""
    private var isDormantClient = false
    private var isGuestLogin = false
    /**
     * Only these keys are subscribed and unsubscribed, and socket messages for any other key are
     * dropped. An empty list skips the socket calls completely.
     */
    var priceFeedTokenList = listOf<String>()
    var TAG = ResearchTraderFragment::class.java.simpleName

    companion object {
        /**
         * The tab index goes in the arguments bundle under "selectedTab", which is the key
         * onCreate reads back.
         */
        fun newInstance(selectedTab: Int): ResearchTraderFragment {
            val fragment = ResearchTraderFragment()
            val args = Bundle()
            args.putInt("selectedTab", selectedTab)
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModelClass: KClass<ResearchViewModel> get() = ResearchViewModel::class

    /**
     * If no arguments were supplied, selectedTab stays 0, which is the EQUITY tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedTab = it.getInt("selectedTab")
        }
    }

    /**
     * Pairs the view's teardown with closing the view model's alert socket, so each new view
     * starts without it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.disconnectAlertSocket()
    }

    /**
     * Draws the three fixed tab titles above the list for the chosen tab. The index of each title
     * matches the segment mapping in fetchResearchCall.
     */
    @Composable
    override fun ScreenContent() {
        val tabTitles = listOf("EQUITY", "DERIVATIVES", "COMMODITY")
        val selectedSegments = viewModel.selectedSegmentOptions.value

        // rememberSaveable keeps the chosen tab across configuration changes. It starts from the
        // field that onCreate set from the arguments.
        var selectedTabIndex by rememberSaveable { mutableStateOf(selectedTab) }

        // Copies the tab back into the field, because fetchResearchCall reads selectedTab rather
        // than this state.
        LaunchedEffect(selectedTabIndex) {
            selectedTab = selectedTabIndex
        }

        Scaffold { padding ->
            Column(modifier = Modifier.padding(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Tab Row
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    backgroundColor = Color(0xFFF5F5F5),
                    contentColor = Color(0xFF207C54),
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier
                                .tabIndicatorOffset(tabPositions[selectedTabIndex])
                        )
                    },
                    tabs = {
                        tabTitles.forEachIndexed { index, title ->
                            Tab(
                                selected = selectedTabIndex == index,
                                onClick = { selectedTabIndex = index },
                                text = {
                                    Text(
                                        text = title,
                                        fontSize = 14.sp
                                    )
                                }
                            )
                        }
                    }
                )

                // Passing the index makes the effect inside TraderTabItems restart each time the
                // tab changes.
                TraderTabItems(selectedTabIndex)
            }
        }
    }

    /**
     * The effect runs on first composition and again on each tab change. It clears the category
     * filter before fetching, so a category chosen in one segment is never carried into the next.
     */
    @Composable
    fun TraderTabItems(selectedTabIndex: Int) {
        LaunchedEffect(selectedTabIndex) {
            selectedCategoryFilter = ""
            fetchResearchCall()
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SearchHeaderBar()
            CgUtils.showLog("ResearchTraderFragment", "ScreenContent: check 2")
            ResearchTraderList()
        }
    }

    /**
     * The local closeCallType read from the view model hides the fragment field of the same name.
     * For that reason the apply lambda writes the field through this@ResearchTraderFragment.
     */
    @Composable
    fun SearchHeaderBar() {
        val query by viewModel.searchQuery
        var isFilterOpen by remember { mutableStateOf(false) }
        var isSortOpen by remember { mutableStateOf(false) }
        val closeCallType by viewModel.closeCallType
        val selectedStatus by viewModel.selectedStatus
        Row(modifier = Modifier.background( color = Color(0xFFF5F5F5)), verticalAlignment =  Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                MediumText(text = selectedStatus, modifier = Modifier.padding(start = 10.dp), color = Color.DarkGray)
                // The close-call type is shown as a second line only while the status label
                // contains "Closed Calls", checked without regard to case.
                if (selectedStatus.contains("Closed Calls", ignoreCase = true)) {
                    MediumText(text = closeCallType, modifier = Modifier.padding(start = 10.dp), color = Color.Gray, fontSize = 10.sp)
                }
            }

            // The lambdas are given in order: query change, open filter, open sort. Opening a
            // sheet only sets local state, and the sheet appears on the next recomposition.
            SearchDesignForResearch(query, { viewModel.updateSearchQuery(it) },
                { isFilterOpen = true }, { isSortOpen = true })

        }

        // Apply closes the sheet first, then stores the status and close-call label on the
        // fragment and in the view model. Only after that does it filter with the chosen
        // categories and close-call option.
        if (isFilterOpen) {
            ResearchFilterBottomSheet(false,
                onDismiss = { isFilterOpen = false },
                allResearchCategory = viewModel.researchCategory,
                selectedCategory = viewModel.storedUiResearchCategory,
                selectedStatus = viewModel.selectedStatus,
                selectCloseCallStatus = viewModel.selectCloseCallStatus,
                onApplyBtnClick = { statusFilter, closeCallFilter, finalFilter ->
                    isFilterOpen = false
                    callStatusIsOpen = statusFilter.value == "Open Calls"
                    CgUtils.showLog("closeCallParam", closeCallFilter.value.label)
                    this@ResearchTraderFragment.closeCallType = closeCallFilter.value.label
                    viewModel.updateCloseCallType(statusFilter.value, this@ResearchTraderFragment.closeCallType)

                    viewModel.filterBasedOnCategorySelection(userId, finalFilter, callStatusIsOpen, fromSelectedSegment, closeCallFilter.value)
                })
        }
        // A sort is applied only when the chosen id differs from the current one. For example,
        // with sortID 2 and a choice of 2, nothing is stored or re-sorted.
        if (isSortOpen) {
            ResearchSortBottomSheet(
                onDismiss = { isSortOpen = false },
                onApplyBtnClick = { sortID ->
                    isSortOpen = false
                    CgUtils.showLog(TAG, "selectedSorting $sortID")
                    if (sortID != this@ResearchTraderFragment.sortID) {
                        // The field is updated before sortResearchData runs, because that method
                        // reads the field to sort and to save.
                        this@ResearchTraderFragment.sortID = sortID
                        viewModel.updateSortID(this@ResearchTraderFragment.sortID)
                        sortResearchData()
                    } },
                sortID = this@ResearchTraderFragment.sortID)
        }
    }

    /**
     * A Success result whose apiData is null draws nothing at all. Any result other than Loading
     * or Success shows the no-data view.
     */
    @Composable
    private fun ResearchTraderList() {
        val state = viewModel.researchDataState.value
        when (state) {
            is RestAPIResult.Loading -> ShowLoader()
            is RestAPIResult.Success -> state.apiData?.let { ShowResearchItems() }
            else -> ShowNoData()
        }
    }

    /**
     * The effect keyed on orderedItems.toList() uses a snapshot of the list, so it restarts
     * whenever the order or contents change. Scrolling on order changes and on query changes is
     * passed to helpers.
     */
    @Composable
    fun ShowResearchItems() {
        val query by remember { viewModel.searchQuery }
        val filteredData = viewModel.filteredResearchDataMap
        val listState = rememberLazyListState()

        if (filteredData.isEmpty()) {
            ShowNoData()
        } else {
            LaunchedEffect(query) { scrollToTopOnQueryChange(listState, query) }
            LaunchedEffect(viewModel.orderedItems.toList()) { scrollOnOrderChange(listState) }
            CategoryFilterCardView()
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(0.dp),
                state = listState
            ) {
                // Each row is keyed by its title, so titles in orderedItems must be unique, since
                // LazyColumn rejects duplicate keys.
                itemsIndexed(viewModel.orderedItems, key = { _, item -> item }
                ) { _, title ->
                    ResearchItemRow(title, filteredData, this@ResearchTraderFragment)
                }
            }
            // Runs again each time filteredData changes, passing the map to syncFilteredData
            // together with this fragment.
            LaunchedEffect(filteredData) {  syncFilteredData(filteredData, this@ResearchTraderFragment) }
        }
    }

    /**
     * The call inside takes named arguments and resolves to the imported theme composable, not to
     * this parameterless member. selectedFilterCount receives the size of researchCategory.
     */
    @Composable
    private fun CategoryFilterCardView() {
        var isFilterBottomSheetVisible by remember { mutableStateOf(false) }
        val selectedResearchCategory = viewModel.storedUiResearchCategory
        val sortId = viewModel.sortID
        val totalCategories = viewModel.researchCategory.size
        CategoryFilterCardView(selectedFilterCount = totalCategories, categoryList = selectedResearchCategory,
            sortType = sortId.intValue,
            onDeleteCategory = { selected ->
            val updatedList = viewModel.storedUiResearchCategory.filter { it.id != selected.id }
            viewModel.filterBasedOnCategorySelection(userId, updatedList, callStatusIsOpen, fromSelectedSegment)
        },
            openFilterBottomSheet = { isFilterBottomSheetVisible = true })

        // Works like the header bar's filter sheet but also sends a tracking event. The close-call
        // value is sent as "None" when open calls are chosen.
        if (isFilterBottomSheetVisible) {
            ResearchFilterBottomSheet(false,
                onDismiss = { isFilterBottomSheetVisible = false },
                allResearchCategory = viewModel.researchCategory,
                selectedCategory = viewModel.storedUiResearchCategory,
                selectedStatus = viewModel.selectedStatus,
                selectCloseCallStatus = viewModel.selectCloseCallStatus,
                onApplyBtnClick = { statusFilter, closeCallFilter, finalFilter ->
                    isFilterBottomSheetVisible = false
                    callStatusIsOpen = statusFilter.value == "Open Calls"
                    CgUtils.showLog("closeCallParam", closeCallFilter.value.label)
                    closeCallType = closeCallFilter.value.label
                    viewModel.updateCloseCallType(statusFilter.value, closeCallType)

                    viewModel.filterBasedOnCategorySelection(userId, finalFilter, callStatusIsOpen, fromSelectedSegment, closeCallFilter.value)
                    EventTracking.sendResearchFilterClick(requireActivity(),
                        finalFilter, viewModel.selectedSegmentOptions.value,
                        statusFilter.value, if (callStatusIsOpen) {"None"} else {closeCallFilter.value.label},"RESEARCH DETAIL")
                })
        }
    }


    // Call API to get list as per setting filter
    private fun fetchResearchCall() {
        // Sets the segment first, because both the category load and the API call below receive
        // it.
        fromSelectedSegment = when(selectedTab) {
            1 -> "DERIVATIVE"
            2 -> "COMMODITY"
            else -> "EQUITY"
        }
        viewModel.loadResearchCategoryBasedOnSegment(fromSelectedSegment)
        // The category names returned here are passed to the API call, replacing the empty value
        // that TraderTabItems set.
        selectedCategoryFilter = viewModel.getJamoonCategoryNames()
        viewModel.getSelectedResearchCall(userId = userId,
            reportName = getResearchReportNameTab(selectedTab, callStatusIsOpen) , segment = getResearchSegmentTab(selectedTab),
            categorySelected = selectedCategoryFilter, sortId = sortID, screenSegment = fromSelectedSegment)
    }
    /**
     * Card, chart and invest actions need a MainActivity or this fragment. The cast throws if the
     * host activity is not a MainActivity.
     */
    fun handleCardAction(action: ResearchDashboardAction, item: EntryItem) {
        when (action) {
            ResearchDashboardAction.CARD_CLICK -> openGetQuoteFragment(requireActivity() as MainActivity, item, "TRADER RESEARCH ")
            ResearchDashboardAction.CHART_CLICK -> openChartActivity(requireActivity() as MainActivity, item, "TRADER RESEARCH ")
            ResearchDashboardAction.WATCHLIST_CLICK -> openWatchlistDialog(this, item, "TRADER RESEARCH ")
            ResearchDashboardAction.INVEST_CLICK ->  CgUtils.investNowOrderClick(this, item, userId, isDormantClient, isGuestLogin)
            ResearchDashboardAction.DOWNLOAD_CLICK -> CgUtils.researchDownloadPDF(requireContext(), item)
        }
    }

    /**
     * commit() writes the preference before returning. The editor is created in onViewCreated, so
     * this must not run before that.
     */
    private fun sortResearchData() {
        viewModel.sortResearchData(sortID)
        editor.putInt("researchSortId", sortID).commit()
    }

    // Live Feed
    fun subscribeResearchToken() {
        if (priceFeedTokenList.isNotEmpty())
            subscribeToWSFeeds(socketListener, priceFeedTokenList.toTypedArray(), TAG, WS_REQUEST_TYPE.SubscribeTouchLine, 31)
    }

    internal fun unsubscribeResearchToken() {
        if (priceFeedTokenList.isNotEmpty())
            unSubscribeFeed(priceFeedTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, 31)
    }

    /**
     * Subscribing on resume and unsubscribing on pause means feed updates reach this screen only
     * while it is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        subscribeResearchToken()
    }

    override fun onPause() {
        super.onPause()
        unsubscribeResearchToken()
    }

    /**
     * The listener filters each message by key, rescales it and passes it to the view model. Any
     * exception is logged and recorded rather than passed back to the socket.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try{
                val ws = WSConstants.parseCompactFeedData(message)
                if (!priceFeedTokenList.contains(ws.KEY)) { return }
                // The divisor is applied to LTP, and to PC when PC is not zero. For example, with
                // LTP 10500, PC 10000 and DL 100, LTP becomes 105 and PC becomes 100, so CV is 5
                // and CP is 5.
                ws.LTP = ws.LTP / ws.DL
                // When PC is zero, no division by PC is done, and CV and CP are both set to 0.
                if (ws.PC == 0F) { ws.CV = 0F; ws.CP = 0F
                } else {ws.PC = ws.PC / ws.DL; ws.CV = ws.LTP - ws.PC; ws.CP =  ws.CV / ws.PC * 100 }
                // The update is skipped when the fragment is detached, so no view model work
                // happens after it leaves its activity.
                if (activity != null && isAdded) { viewModel.updateResearchMatchingItems(ws.KEY, ws.LTP.toDouble(), ws.CP.toDouble(), ws.CV.toDouble()) }
            }catch (e: java.lang.Exception) {
                e.printStackTrace()
                // The record includes the thread name, since these callbacks can run off the main
                // thread.
                FirebaseCrashlytics.getInstance().recordException(Exception(TAG + "Current Thread: ${Thread.currentThread().name}" + e.message))
            }
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
        }
    }

    /**
     * Reads the user id with a default of "". A guest is any non-empty GUEST_USER value. The
     * stored sort id is loaded and passed to the view model, so its sort state matches this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        editor = sharedPreferences.edit()

        userId = sharedPreferences.getString("uname", "")!!
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        isDormantClient = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
        sortID = sharedPreferences.getInt("researchSortId", SortType.LastUpdatedDesc.value)
        viewModel.updateSortID(sortID)
    }
}
