/*
 * Keeps the research-call screen's Compose state and drives it from the user's segment and
 * category choices to a report request. Each successful response is enriched, then indexed by a
 * segment-token-plus-call-id key in a full map and in a filtered map for search. A sort step
 * writes the display order into a key list. Live price updates and alert-socket tip messages then
 * change those same entry objects in place. The alert socket is opened after each non-empty
 * successful fetch, and its collector is started before the socket request. Segment and category
 * selections are persisted through the use case.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel
import air.com.religare.iPhone.mvvm.domain.ResearchUseCase
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CloseCallStatus
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SortType
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.getExpectedReturnPercentage
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.getFormattedSymbolName
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.getResearchSegmentMapping
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.data.ActiveTips
import air.com.religare.iPhone.websocket.data.ResearchAlertModel
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketRepository

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Segment and category selections are read from and saved through researchUseCase, and tip
 * messages come in through alertRepository.
 */
@HiltViewModel
class ResearchViewModel @Inject constructor(
    private val researchUseCase: ResearchUseCase,
    private val alertRepository: ResearchAlertSocketRepository
) : ViewModel() {

    /**
     * Holds the latest fetch so that a new request can cancel it first, which keeps a slower,
     * older response from overwriting newer results.
     */
    private var currentJob: Job? = null
    /**
     * Holds the socket collector; while it is active, socketResponseObserver starts no second
     * collector.
     */
    private var socketJob: Job? = null
    /**
     * Full result of the last fetch, keyed as segmentToken + "#" + callid, for example "A-10#5".
     * The filtered map holds the same EntryItem instances, so in-place updates show through both
     * maps.
     */
    private val _researchDataMap = mutableStateMapOf<String, EntryItem>()

    /**
     * Starts as Loading, is set to Loading again at each fetch, then holds the use-case result, or
     * null if the fetch block throws.
     */
    var researchDataState: MutableState<RestAPIResult<ResearchDataModel>?> =
        mutableStateOf(RestAPIResult.Loading)
        private set

    // Text for search bar
    var searchQuery = mutableStateOf("")
        private set

    // Default value of sort ID is -1. No sorting
    val sortID = mutableIntStateOf(-1)

    // Map after search bar and filter are applied
    private var _filteredResearchDataMap = mutableStateMapOf<String, EntryItem>()

    // Categories stored for the selected segments
    private val storedUiResearchCategoryState = mutableStateOf<List<ReasearchCatItem>>(emptyList())

    // Categories available for the selected segments
    private val researchCategoryState = mutableStateOf<List<ReasearchCatItem>>(emptyList())

    // Close Call Status type
    var selectedStatus = mutableStateOf("Open Calls")

    // Close call type selected
    var closeCallType = mutableStateOf("Last Week")

    // Selected close call status
    val selectCloseCallStatus = mutableStateOf(CloseCallStatus.LAST_WEEK)

    // Segment selected
    private val _selectedSegmentOptions = mutableStateOf(researchUseCase.getResearchSegments())
    /**
     * Segment names the user can choose from. These same strings are matched in
     * generateAPICallRequestData.
     */
    val allOptions = listOf("EQUITY", "DERIVATIVE", "COMMODITY")

    /**
     * Display order of the filtered entries as keys. Only sortResearchData rebuilds it, and
     * getSelectedResearchCall empties it before each fetch.
     */
    private val _orderedKeys = mutableStateListOf<String>()

    // Research Socket Resources
    private val socketFlow = alertRepository.socketFlow
    /**
     * Tips from the latest socket message only; each parsed message replaces the whole list.
     */
    var alertMessageList: MutableList<ActiveTips> = mutableListOf()

    /**
     * The categories the user has chosen, which are a subset of researchCategory.
     * getJamoonCategoryNames reads them to build the request.
     */
    var storedUiResearchCategory: List<ReasearchCatItem>
        get() = storedUiResearchCategoryState.value
        set(value) {
            storedUiResearchCategoryState.value = value
        }

    /**
     * Every category offered for the currently selected segments, without duplicates by uicat.
     */
    val researchCategory: List<ReasearchCatItem>
        get() = researchCategoryState.value

    val filteredResearchDataMap: SnapshotStateMap<String, EntryItem>
        get() = _filteredResearchDataMap

    val orderedItems: List<String>
        get() = _orderedKeys

    val selectedSegmentOptions: State<Set<String>>
        get() = _selectedSegmentOptions

    private fun connectToAlertsSocket(token: String = "2817", count: Int = 1) {
        // Listening (started at once) before the socket is asked: the flow keeps no answer for later.
        socketResponseObserver()
        alertRepository.initializeSocket(token, count)
    }

    /**
     * Rebuilds the filtered map from the full map. A match on symbol or uiCategoryName is enough,
     * and case is ignored. A one-character query returns at once and leaves the previous filtered
     * contents as they were, so typing "r" changes nothing and typing "re" filters.
     */
    private fun filterSearchedEntries() {
        val query = searchQuery.value.lowercase()
        if (query.length == 1) return
        _filteredResearchDataMap.clear()
        if (query.isEmpty()) {
            _filteredResearchDataMap.putAll(_researchDataMap)
        } else {
            val filtered = _researchDataMap.filter { (_, item) ->
                item.symbol.contains(query, ignoreCase = true) ||
                        item.uiCategoryName.contains(query, ignoreCase = true)
            }
            _filteredResearchDataMap.putAll(filtered)
        }
    }

    /**
     * Turns the segment set into report names and a screen segment, then fetches newest-first.
     * isOpenCall and closeCallStatus choose closed reports only when one segment is selected. For
     * example, {"EQUITY"} with isOpenCall = false falls to the else branch, giving
     * "standard_closed" and "NSECASH".
     */
    private fun generateAPICallRequestData(
        userID: String,
        filterSegmentOptions: Set<String>,
        isOpenCall: Boolean = true,
        closeCallStatus: CloseCallStatus = CloseCallStatus.LAST_WEEK
    ) {
        val showEq = filterSegmentOptions.contains("EQUITY")
        val showFo = filterSegmentOptions.contains("DERIVATIVE")
        val showCM = filterSegmentOptions.contains("COMMODITY")
        var segmentName = ""
        var reportName = ""
        var screenSegment = ""

        // Branches are checked in order, so the three-segment case must come before the
        // two-segment ones. An empty set lands in else and is treated like equity.
        when {
            showCM && showFo && showEq -> {
                segmentName = "commodity_open"
                reportName = "standard_open"
            }

            showCM && showFo -> {
                segmentName = "commodity_open"
                reportName = "standard_open"
                screenSegment = "NSEFUT,NSEPUT,NSECALL"
            }

            showCM && showEq -> {
                segmentName = "commodity_open"
                reportName = "standard_open"
                screenSegment = "NSECASH"
            }

            showFo && showEq -> {
                segmentName = ""
                reportName = "standard_open"
            }

            showCM -> {
                reportName = if (!isOpenCall) "commodity_closed" else "commodity_open"
                screenSegment = ""
            }

            showFo -> {
                reportName = if (!isOpenCall) "standard_closed" else "standard_open"
                screenSegment = "NSEFUT,NSEPUT,NSECALL"
            }

            else -> {
                reportName = if (!isOpenCall) "standard_closed" else "standard_open"
                screenSegment = "NSECASH"
            }
        }

        // screenSegment goes in as the positional segment argument. segmentName goes in as
        // reportName2.
        getSelectedResearchCall(
            userID, reportName, screenSegment, getJamoonCategoryNames(), SortType.LastUpdatedDesc.value,
            reportName2 = segmentName, closeCallStatus = closeCallStatus
        )
    }

    /**
     * Keeps only the categories flagged defaultMap for these segments, one per id.
     */
    private fun getDefaultCategoryList(researchSegments: Set<String>): List<ReasearchCatItem> {
        val uiCategoryList = MarketUtils.getUICategoryNamesForSegment(researchSegments)
        return uiCategoryList.filter {
            it.defaultMap
        }.distinctBy { it.id }
    }

    /**
     * Defaults come first, so when distinctBy uicat finds a duplicate it keeps the default entry.
     * Stored categories are kept only if their segment is one of the selected ones.
     */
    private fun getStoredAndDefaultCategoryList(researchSegments: Set<String>): List<ReasearchCatItem> {
        val defaultCategoryList = getDefaultCategoryList(researchSegments)
        val storedCategoryList =
            researchUseCase.getSelectedCategoryList(defaultCategoryList)
                .filter { researchSegments.contains(it.segments) }
        return (defaultCategoryList + storedCategoryList).distinctBy { it.uicat }
    }

    private fun setResearchCategory(researchCategoryList: List<ReasearchCatItem>) {
        researchCategoryState.value = researchCategoryList
    }

    // Socket Observer Methods
    private fun socketResponseObserver() {
        // The guard stops a second collector from being added each time connectToAlertsSocket runs
        // again.
        if (socketJob?.isActive == true) return
        socketJob = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Each message is parsed as a JSON array of alerts. If parsing fails, the failure is
            // logged, alertMessageList is left as it was, and collection goes on with the next
            // message.
            socketFlow.collect { fullMessage ->
                try {
                    val type = object : TypeToken<List<ResearchAlertModel>>() {}.type
                    val alertsResponseModel: List<ResearchAlertModel> =
                        Gson().fromJson(fullMessage, type)

                    alertMessageList.clear()
                    alertMessageList.addAll(alertsResponseModel.map { it.activeTips })

                    updateEntryItemsWithTips()
                } catch (ex: Exception) {
                    CgUtils.showLog("ResearchTraderFragment", "Error parsing data: ${ex.localizedMessage}")
                }
            }
        }
    }

    /**
     * Matches tips to entries in the filtered map by tipId, read as an integer, against callid.
     * Tips are sorted by createdOn first, so each group is in time order and its last element is
     * the newest. tipIds that are not integers group under a null key.
     */
    internal fun updateEntryItemsWithTips() {
        if (alertMessageList.isEmpty()) return
        val sortedAlerts = alertMessageList.sortedBy { it.tips.createdOn }
        val groupedAlerts = sortedAlerts.groupBy { it.tipId.toIntOrNull() }

        _filteredResearchDataMap.values.forEach { entryItem ->
            groupedAlerts[entryItem.callid]?.let { alerts ->
                val sortedTips = alerts.map { it.tips }
                // An entry with only one matching tip is left unchanged. With two or more, its tip
                // history is replaced and the newest message is copied to both alertMessage
                // fields.
                if (sortedTips.size > 1) {
                    entryItem.alertMessageList.also {
                        it.clear()
                        it.addAll(sortedTips)
                    }
                    val latestTip = sortedTips.last()
                    // Writing only when the text differs avoids a state write when nothing
                    // changed.
                    if (entryItem.alertMessage != latestTip.tipMessage) {
                        entryItem.alertMessageState = latestTip.tipMessage
                        entryItem.alertMessage = latestTip.tipMessage
                    }
                }
            }
        }
        CgUtils.showLog("ResearchTraderFragment", "Updated Entry Items with Tips")
    }

    /**
     * Disconnecting does not cancel socketJob, so the existing collector stays in place for the
     * next connect.
     */
    fun disconnectAlertSocket() {
        alertRepository.disconnectSocket()
    }

    /**
     * Stores the chosen categories and saves them, then fetches again for the current segments.
     */
    fun filterBasedOnCategorySelection(
        userId: String,
        uiSelectedCategory: List<ReasearchCatItem>,
        isOpenCall: Boolean = true,
        segment: String = "",
        closeCallStatus: CloseCallStatus = CloseCallStatus.LAST_WEEK
    ) {
        val selectedItems = uiSelectedCategory.distinctBy { it.id }
        storedUiResearchCategory = selectedItems

        // With a segment given, only that segment's saved categories are replaced. Say the saved
        // list holds EQUITY and COMMODITY items and segment is "COMMODITY": the EQUITY items stay
        // and the COMMODITY items become the new selection. With no segment, the selection
        // overwrites the whole saved list.
        if (segment.isNotEmpty()) {
            val previousSelectedList =
                researchUseCase.getSelectedCategoryList(emptyList()).filter {
                    it.segments != segment
                }
            val currentSelectedList = uiSelectedCategory.distinctBy { it.id }
            researchUseCase.saveSelectedCategory(previousSelectedList + currentSelectedList)
        } else {
            researchUseCase.saveSelectedCategory(storedUiResearchCategory)
        }
        generateAPICallRequestData(userId, selectedSegmentOptions.value, isOpenCall, closeCallStatus)
    }

    /**
     * Picks one uicat for each distinct jamcat, joins them with commas, and has MarketUtils
     * convert that string for the selected segments.
     */
    fun getJamoonCategoryNames(): String {
        return MarketUtils.getJamoonCategoryNamesFromUICategory(
            storedUiResearchCategory.distinctBy { it.jamcat }
                .joinToString(",") { it.uicat },
            selectedSegmentOptions.value
        )
    }

    /**
     * Fetches one report and fills both maps and the order list. The maps and list are cleared
     * before the request, so while Loading the screen shows no stale entries.
     */
    fun getSelectedResearchCall(
        userId: String, reportName: String = "", segment: String = "",
        categorySelected: String = "", sortId: Int = SortType.CompanyNameAsc.value,
        reportName2: String = "",
        screenSegment: String = "",
        closeCallStatus: CloseCallStatus = CloseCallStatus.LAST_WEEK
    ) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            try {
                researchDataState.value = RestAPIResult.Loading
                _researchDataMap.clear()
                _filteredResearchDataMap.clear()
                _orderedKeys.clear()

                val response = researchUseCase.getResearchCall(
                    userId,
                    reportName,
                    reportName2,
                    segment,
                    categorySelected,
                    closeCallStatus
                )
                researchDataState.value = response

                when (response) {
                    is RestAPIResult.Success -> {
                        CgUtils.showLog("ResearchDashboardFragment", "LazyRow API Success")
                        val entries = response.apiData?.entries?.entry
                        // A success with no entries ends the job with both maps empty. Sorting
                        // does not run and the socket is not connected.
                        if (entries.isNullOrEmpty()) return@launch
                        entries.forEach { data ->
                            data.segmentToken =
                                getResearchSegmentMapping(data.subsegment) + "-${data.secToken}"
                            data.expReturn1 = getExpectedReturnPercentage(
                                data.entryprice1,
                                data.targetprice1,
                                data.calltype
                            )
                            data.uiName =
                                if (data.instrument == "EQ") data.symbol else getFormattedSymbolName(
                                    data.symbol,
                                    data.contractexpiry,
                                    data.optiontype,
                                    data.instrument,
                                    data.subsegment,
                                    data.strikeprice
                                )
                            data.uiCategoryName =
                                MarketUtils.getItemUICategoryNameFromJamoonName(
                                    data.category,
                                    screenSegment
                                )
                            // This key is what updateResearchMatchingItems matches against. If two
                            // entries have the same key, the later one replaces the earlier in
                            // both maps.
                            data.segmentTokenAndCallid = data.segmentToken + "#${data.callid}"
                            _researchDataMap[data.segmentTokenAndCallid] = data
                            _filteredResearchDataMap[data.segmentTokenAndCallid] = data
                            // Puts tips that arrived before this fetch onto the new entries. The
                            // call runs once per entry and each time scans the whole filtered map
                            // built so far.
                            if (alertMessageList.isNotEmpty()) updateEntryItemsWithTips()
                        }
                        // Orders by the sortId passed in, not by the sortID state.
                        sortResearchData(sortId)
                        // This runs after every non-empty success. Each run calls initializeSocket
                        // again; socketFlow is collected only when not already collecting.
                        connectToAlertsSocket()
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception thrown in this block, including a parse failure from sorting,
                // leaves the state null rather than Loading.
                researchDataState.value = null
            }
        }
    }

    /**
     * Toggles one segment in or out of the selection. Removing the only selected segment is
     * refused: with {"COMMODITY"}, tapping COMMODITY shows the toast and changes nothing. With
     * {"EQUITY","COMMODITY"}, tapping EQUITY leaves {"COMMODITY"}.
     */
    fun handleDashboardSegmentSelection(
        userId: String,
        segment: String,
        onShowToast: () -> Unit
    ) {
        val currentSegmentSelectionList = _selectedSegmentOptions.value
        if (currentSegmentSelectionList.contains(segment) && currentSegmentSelectionList.size == 1) {
            onShowToast.invoke() // Show toast and return
            return
        }
        val selectedSegmentList = when (currentSegmentSelectionList.contains(segment)) {
            true -> currentSegmentSelectionList - segment
            else -> currentSegmentSelectionList + segment
        }.also { updatedSet ->
            _selectedSegmentOptions.value = updatedSet
            researchUseCase.setResearchSegments(updatedSet)
            val categoryList =
                MarketUtils.getResearchCategoryList().filter { updatedSet.contains(it.segments) }
                    .distinctBy { it.uicat }
            setResearchCategory(categoryList)
            storedUiResearchCategory = getStoredAndDefaultCategoryList(updatedSet)
        }
        // Fetches with the default open-call, last-week settings, whatever closed-call status is
        // selected.
        generateAPICallRequestData(userId, selectedSegmentList)
    }

    /**
     * Restores the saved segments and categories on entry and runs the first fetch.
     */
    fun loadDashboardResearchSegments(userId: String) {
        val savedSelectionList = researchUseCase.getResearchSegments()
        _selectedSegmentOptions.value = savedSelectionList
        val categoryList =
            MarketUtils.getResearchCategoryList()
                .filter { savedSelectionList.contains(it.segments) }
                .distinctBy { it.uicat }
        setResearchCategory(categoryList)
        storedUiResearchCategory = getStoredAndDefaultCategoryList(savedSelectionList)
        generateAPICallRequestData(userId, savedSelectionList)
    }

    /**
     * Updates the selection and the category lists but neither saves the segments nor fetches.
     */
    fun loadResearchCategoryBasedOnSegment(segment: String) {
        // The comma-split set becomes the selection, and the category filter below compares
        // against each segment in that set.
        _selectedSegmentOptions.value = segment.split(",").toSet()
        var categoryList = MarketUtils.getResearchCategoryList().filter {
                _selectedSegmentOptions.value.contains(it.segments)
            }.distinctBy { it.uicat }
        setResearchCategory(categoryList)
        storedUiResearchCategory = getStoredAndDefaultCategoryList(selectedSegmentOptions.value)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the fetch job is cancelled here. viewModelScope is cancelled when the ViewModel is
        // cleared, and that also stops the socket collector.
        currentJob?.cancel()
    }

    /**
     * Rebuilds _orderedKeys from the filtered map. An unknown sortId returns at once and keeps the
     * previous order.
     */
    fun sortResearchData(
        sortId: Int
    ) {
        val sortOption = SortType.fromValue(sortId) ?: return
        // Used only by the LastUpdated options, where callsenttime is parsed into a Date. A string
        // in another format makes parse throw.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        fun getSortableValue(item: EntryItem): Comparable<Any?>? {
            return when (sortOption) {
                SortType.CompanyNameAsc, SortType.CompanyNameDesc -> item.symbol;
                SortType.TargetPriceAsc, SortType.TargetPriceDesc -> item.targetprice1;
                SortType.LastUpdatedAsc, SortType.LastUpdatedDesc -> sdf.parse(item.callsenttime)
                SortType.ExpectedReturnAsc, SortType.ExpectedReturnDesc -> item.expReturn1
                else -> item.callsenttime
            } as Comparable<Any?>?
        }

        // The direction comes from the enum name: LastUpdatedDesc is read newest first, and
        // CompanyNameAsc is read A to Z by symbol. compareBy puts null values first, so after
        // reversal they come last.
        val descending = sortOption.name.endsWith("Desc")
        val comparator = compareBy { item: EntryItem -> getSortableValue(item) }
        val sortedList = _filteredResearchDataMap.values
            .sortedWith(if (descending) comparator.reversed() else comparator)
        _orderedKeys.clear()
        _orderedKeys.addAll(sortedList.map { it.segmentTokenAndCallid })
        CgUtils.showLog("ResearchTraderFragment", "Sorted")
    }

    /**
     * Only records the chosen labels; no fetch is started here.
     */
    fun updateCloseCallType(
        callType: String,
        callSubType: String
    ) {
        selectedStatus.value = callType
        closeCallType.value = callSubType
        CgUtils.showLog("ResearchTraderFragment", "updateCloseCallType $callType - $callSubType ")
    }

    /**
     * Applies a live quote to every filtered entry for this segment token. The "#" in the prefix
     * stops partial matches: "X-22" matches "X-22#7" but not "X-220#7".
     */
    fun updateResearchMatchingItems(
        segmentToken: String,
        ltp: Double,
        cp: Double,
        cv: Double
    ) {
        val prefix = "$segmentToken#"
        val selectedElements =
            _filteredResearchDataMap.filter { (key, _) -> key.startsWith(prefix) }

        if (selectedElements.isNotEmpty()) {
            selectedElements.forEach { (_, value) ->
                if (value.LTP != ltp) {
                    value.ltpState = ltp
                    value.LTP = ltp
                    val expectedReturn = getExpectedReturnPercentage(
                        ltp, value.targetprice1, value.calltype
                    )
                    value.expReturn1State = expectedReturn
                    value.expReturn1 = expectedReturn
                    // A targetprice2 of 0.0 means no second target is set, so expReturn2 is left
                    // unchanged.
                    if (value.targetprice2 != 0.0) {
                        val expectedReturn2 = getExpectedReturnPercentage(
                            ltp, value.targetprice2, value.calltype
                        )
                        value.expReturn2State = expectedReturn2
                        value.expReturn2 = expectedReturn2
                    }
                }
                if (value.CP != cp) {
                    value.changePercentState = cp
                    value.CP = cp
                }
                if (value.CV != cv) {
                    value.changeValueState = cv
                    value.CV = cv
                }
            }
        }
    }

    /**
     * Filtering runs as soon as the query changes, but the sort order is not rebuilt here.
     */
    fun updateSearchQuery(query: String) {
        searchQuery.value = query
        filterSearchedEntries()
    }

    /**
     * Only stores the choice; sortResearchData must be called with the ID to reorder the list.
     */
    fun updateSortID(newSortID: Int) {
        sortID.intValue = newSortID
    }
}
