/*
 * Shows the dashboard's research top picks: segment chips, category filter chips and a horizontal
 * row of research cards, with card prices kept live from a websocket feed. ScreenContent builds
 * the layout through ResearchView. SegmentDesign loads segments once, and ResearchContent picks
 * loader, cards or empty view from viewModel.researchDataState. When the view model's filtered map
 * changes, ShowResearchItems rebuilds researchFeedTokenList and resubscribes. socketListener
 * scales matching feed ticks and pushes them back to the view model. onResume and onPause
 * subscribe and unsubscribe the same token list, so every feed call must go through that one
 * field.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ComposeUtil
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.DashboardCategoryChipGroupDynamic
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.DynamicComposeIcon
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.MediumText
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchDashboardAction
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchDashboardCardView
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchFilterBottomSheet
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SegmentChipGroup
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowLoader
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowNoData
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.openChartActivity
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.openGetQuoteFragment
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.openWatchlistDialog
import air.com.religare.iPhone.mvvm.presentation.viewmodel.ResearchViewModel
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import air.com.religare.iPhone.websocket.WSConstants.WS_REQUEST_TYPE
import air.com.religare.iPhone.websocket.WSConstants.WS_SCREEN_CODES
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

@AndroidEntryPoint
class ResearchDashboardFragment : Hilt_ResearchDashboardFragment<ResearchViewModel>() {
    /**
     * Read in onCreate from a comparison of account status constants and passed to the invest-now
     * handler on each INVEST_CLICK.
     */
    var isDormantClient = false
    /**
     * True when the GUEST_USER preference holds a non-empty string; also passed to the invest-now
     * handler.
     */
    var isGuestLogin = false
    var TAG: String = ResearchDashboardFragment::class.java.simpleName
    /**
     * Taken from the "uname" preference in onCreate and passed to every view model load, filter
     * and segment call.
     */
    var userId: String = ""
    /**
     * Feed tokens for the cards on screen, built from the item map keys with everything from the
     * first '#' removed and duplicates dropped. The socket listener filters on it, and the
     * subscribe and unsubscribe calls send it, so it must only be replaced between an unsubscribe
     * and a subscribe.
     */
    var researchFeedTokenList = emptyList<String>()
    private var selectedCategory = 0
    /**
     * Loaded from the INVEST_SUB_CAT preference, then overwritten with the tab index chosen in
     * openResearchIdeasPage.
     */
    private var selectedSubCategory = 0
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Receives raw feed messages for this screen; ticks for tokens not in researchFeedTokenList
     * are ignored, the rest update matching cards in the view model.
     */
    private var socketListener: SocketConnection.ServerListener? = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
            try {
                val scrip = WSConstants.parseCompactFeedData(message)
                // The socket may deliver ticks for other screens' subscriptions, so only keys this
                // fragment subscribed are processed.
                if (!researchFeedTokenList.contains(scrip.KEY)) {
                    return
                }
                // Raw prices arrive as scaled numbers and are divided by the tick's own DL; for
                // example LTP 12500 with DL 100 becomes 125.
                scrip.LTP = scrip.LTP / scrip.DL
                // A previous close of zero would make the percentage a division by zero, so change
                // and percent are forced to 0 instead.
                if (scrip.PC == 0f) {
                    scrip.CV = 0f
                    scrip.CP = 0f
                } else {
                    // Example: LTP 12500, PC 12000, DL 100 gives LTP 125, PC 120, CV 5 and CP 5 /
                    // 120 * 100 ≈ 4.17.
                    scrip.PC = scrip.PC / scrip.DL
                    scrip.CV = scrip.LTP - scrip.PC
                    scrip.CP = scrip.CV / scrip.PC * 100
                }

                // Ticks can arrive after the fragment is detached, and viewModel must not be
                // touched then, so the update is skipped in that case.
                if (activity != null && isAdded) {
                    viewModel.updateResearchMatchingItems(
                        scrip.KEY,
                        scrip.LTP.toDouble(),
                        scrip.CP.toDouble(),
                        scrip.CV.toDouble()
                    )
                }
            } catch (e: Exception) {
                // A bad message is dropped and reported to Crashlytics with the thread name; the
                // listener keeps receiving later messages.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        TAG + "Current Thread: " + Thread.currentThread().name + e.message
                    )
                )
            }

        }

        // Connection status changes are ignored here; resubscription happens only through onResume
        // and the item-map effect.
        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {

        }
    }

    /**
     * Runs on every recomposition of the screen, so the category colour generation and the
     * resource logging repeat each time.
     */
    @Composable
    override fun ScreenContent() {
        ComposeUtil.generateCategoryColors(MarketUtils.researchCategoryList)
        val context = requireContext()
        logDeviceResourceInfo(context)
        ResearchView()
    }


    /**
     * Layout: a header row with the title and a forward icon, the segment chips, then a white
     * rounded card holding the category chips above the research content.
     */
    @Composable
    private fun ResearchView() {
        Scaffold { paddingValues ->
            Column(
                Modifier
                    .padding(paddingValues),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF7F7F7))
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 5.dp, top = 5.dp, end = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MediumText(
                            text = "Research Top Picks",
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            color = Color(0xFF505050),
                            fontSize = 14.sp,
                            bold = true,
                        )
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Tapping the forward icon leaves the dashboard for the full research
                            // page, preselecting a tab from the current segments.
                            DynamicComposeIcon(
                                painter = painterResource(id = R.drawable.img_forward),
                                size = dimensionResource(id = R.dimen.dimen_researchIconSize25),
                                paddingStart = 5,
                                paddingTop = 5,
                                tint = Color.DarkGray,
                                onClick = {
                                    openResearchIdeasPage()
                                }
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                        }
                    }
                    SegmentDesign()
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 0.dp),
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                        color = Color.White,
                        shadowElevation = 6.dp,
                    ) {
                        Column(
                            Modifier
                                .fillMaxSize()
                                .padding(2.dp)
                        ) {
                            DashboardCategoryScreen()
                            ResearchContent()
                        }
                    }
                }
            }

        }
    }


    /**
     * Maps the segment selection to the research page tab index. Exactly one segment gives
     * DERIVATIVES or DERIVATIVE → 1, COMMODITY → 2 and anything else → 0. Several segments or none
     * give 0. Example: {" commodity "} trims and uppercases to COMMODITY, giving tab 2.
     */
    private fun openResearchIdeasPage() {
        val selectedSet = viewModel.selectedSegmentOptions.value

        val fragment = ResearchParentFragment()
        val bundle = Bundle()
        // The same "DASHBOARD RESEARCH " string, trailing space included, tags the source in every
        // navigation and event call in this fragment.
        bundle.putString("from", "DASHBOARD RESEARCH ")
        bundle.putInt("ResearchType", 1)

        val researchViewPagerSelectedPosition = when {
            selectedSet.size == 1 -> {
                when (selectedSet.first().trim().uppercase()) {
                    "DERIVATIVES", "DERIVATIVE" -> 1
                    "COMMODITY" -> 2
                    else -> 0
                }
            }

            selectedSet.size > 1 -> {
                // Multiple options selected
                0
            }

            else -> {
                // Nothing selected
                0
            }
        }
        // Remembers the chosen tab in the fragment as well as passing it in the bundle.
        selectedSubCategory = researchViewPagerSelectedPosition
        bundle.putInt("ResearchViewpagerSelectedPosition", researchViewPagerSelectedPosition)
        // Arguments must be set before switchContent hands the fragment to MainActivity, which
        // replaces the content and passes TAG with true.
        fragment.arguments = bundle

        (requireActivity() as MainActivity).switchContent(
            fragment,
            TAG,
            true
        )

    }


    /**
     * showFilter is local remembered state, so the bottom sheet is open only while this composable
     * stays in composition. The chip group shows the stored selected categories against the total
     * category count, and "more" opens the sheet.
     */
    @Composable
    fun DashboardCategoryScreen() {
        var showFilter by remember { mutableStateOf(false) }
        val selectedFilters = viewModel.storedUiResearchCategory
        DashboardCategoryChipGroupDynamic(
            totalCount = viewModel.researchCategory.size,
            chipItems = selectedFilters,
            onMoreClick = {
                showFilter = true
            }
        )
        if (showFilter) {
            // On apply the sheet closes and the view model refilters by the chosen categories.
            // Then the filter event is sent with the current segments, the status value and a
            // fixed duration of "None".
            ResearchFilterBottomSheet(
                isdashboard = true,
                onDismiss = { showFilter = false },
                allResearchCategory = viewModel.researchCategory,
                selectedCategory = selectedFilters,
                selectedStatus = (viewModel.selectedStatus),
                selectCloseCallStatus = (viewModel.selectCloseCallStatus),
                onApplyBtnClick = { statusFilterParam, closeCallParam, finalFilterParam ->
                    showFilter = false
                    viewModel.filterBasedOnCategorySelection(
                        userId = userId,
                        uiSelectedCategory = finalFilterParam
                    )
                    EventTracking.sendResearchFilterClick(
                        context = requireActivity(),
                        productTypeList = finalFilterParam,
                        segments = viewModel.selectedSegmentOptions.value,
                        status = statusFilterParam.value,
                        duration = "None",
                        from = "DASHBOARD RESEARCH "
                    )
                },
            )
        }

    }

    /**
     * LaunchedEffect(Unit) loads the segments for userId once each time this composable enters
     * composition, not on recomposition. Reading selectedSet through the delegate makes the chips
     * recompose when the selection changes.
     */
    @Composable
    fun SegmentDesign() {
        val context = LocalContext.current
        val selectedSet by viewModel.selectedSegmentOptions
        LaunchedEffect(Unit) {
            viewModel.loadDashboardResearchSegments(userId)
        }

        Column(modifier = Modifier.padding(start = 5.dp, end = 5.dp)) {
            // Segment Chips
            SegmentChipGroup(
                selectedOptions = selectedSet.toList(),
                allOptions = viewModel.allOptions,
                onOptionClick = { option ->
                    viewModel.handleDashboardSegmentSelection(
                        userId,
                        option,
                        onShowToast = {
                            CgUtils.showToast(context, "Please select at least one segment!")
                        }
                    )
                    EventTracking.sendResearchSegmentSelection(
                        context = requireActivity(),
                        segments = viewModel.selectedSegmentOptions.value
                    )
                }
            )
        }
        // Logs the selection on every recomposition of this composable.
        CgUtils.showLog("SegmentChipSelection", "Selected options: $selectedSet")
    }

    /**
     * Loading shows the loader. Success whose apiData is a ResearchDataModel with a non-empty
     * entries.entry list shows the cards, and one with a null or empty list shows the empty view.
     * Success whose apiData is not a ResearchDataModel draws nothing. Every other state shows the
     * empty view.
     */
    @Composable
    fun ResearchContent() {
        val state = viewModel.researchDataState.value
        when (state) {
            is RestAPIResult.Loading -> {
                ShowLoader()
            }
            is RestAPIResult.Success<*> -> {
                val dataModel = state.apiData as? ResearchDataModel
                dataModel?.let {
                    if (!it.entries?.entry.isNullOrEmpty()) {
                        ShowResearchItems()
                    } else {
                        ShowNoData()
                    }
                }
            }
            else -> {
                ShowNoData()
            }
        }
    }

    /**
     * Card order comes from viewModel.orderedItems and card data from filteredResearchDataMap
     * looked up by the same key; a key missing from the map renders nothing at that position.
     */
    @Composable
    fun ShowResearchItems() {
        CgUtils.showLog(TAG, "ShowResearchItems - Recomposition Triggered")

        val itemMap = viewModel.filteredResearchDataMap
        LazyRow {
            CgUtils.showLog(TAG, "LazyRow - Recomposition triggered")
            val items = viewModel.orderedItems
            // Each item's string is used as its LazyRow key, so cards keep their identity while
            // prices update and the list reorders.
            itemsIndexed(
                items = items,
                key = { _, item -> item }
            ) { index, key ->
                val item = itemMap[key]
                CgUtils.showLog(TAG, "LazyRow Item Updated - Key: $key")
                item?.let {
                    // Each card action is dispatched first, then one card-click event records the
                    // item name, its index in the row and the action name.
                    ResearchDashboardCardView(
                        it
                    ) { action, entryItem ->
                        when (action) {
                            ResearchDashboardAction.CARD_CLICK -> {
                                openGetQuoteFragment(
                                    requireActivity() as MainActivity,
                                    entryItem,
                                    "DASHBOARD RESEARCH "
                                )
                            }

                            ResearchDashboardAction.CHART_CLICK -> {
                                openChartActivity(
                                    requireActivity() as MainActivity,
                                    entryItem,
                                    "DASHBOARD RESEARCH "
                                )
                            }

                            ResearchDashboardAction.WATCHLIST_CLICK -> {
                                openWatchlistDialog(this@ResearchDashboardFragment, entryItem,"DASHBOARD RESEARCH ")
                            }

                            ResearchDashboardAction.INVEST_CLICK -> {
                                // Invest-now receives the user id plus the dormant and guest flags
                                // read in onCreate.
                                CgUtils.investNowOrderClick(
                                    this@ResearchDashboardFragment,
                                    entryItem,
                                    userId,
                                    isDormantClient,
                                    isGuestLogin
                                )

                            }

                            ResearchDashboardAction.DOWNLOAD_CLICK -> {
                                CgUtils.researchDownloadPDF(requireContext(), entryItem)
                            }
                        }
                        EventTracking.sendResearchCardClick(
                            context = requireActivity(),
                            name = entryItem.uiName,
                            position = index,
                            action = action.name,
                            from = "DASHBOARD RESEARCH "
                        )
                    }
                }
            }
        }
        // Keyed on the map instance, so it reruns whenever the view model supplies a new map. An
        // empty map leaves the existing subscription untouched. Example: keys "500#A", "500#B" and
        // "7#C" give tokens ["500", "7"]; a key without '#' is kept whole.
        LaunchedEffect(itemMap) {
            if (itemMap.isNotEmpty()) {
                // The old tokens must be unsubscribed before the list is replaced, or they would
                // stay subscribed with nothing left to remove them.
                unsubscribeFutureToken()
                researchFeedTokenList = itemMap.keys
                    .map { it.substringBefore("#") }
                    .distinct()
                subscribeResearchToken()
            }
        }
    }

    /**
     * Subscribe All Scrips
     */
    internal fun subscribeResearchToken() {
        // An empty token list sends no request, so on the first onResume nothing subscribes until
        // the item-map effect fills the list.
        if (researchFeedTokenList.isNotEmpty()) {
            // The same request type and feed id are passed in unsubscribeFutureToken. Keep both calls in
            // step so pause removes what resume added.
            this.subscribeToWSFeeds(
                listener = this.socketListener,
                subscribedTokenArray = researchFeedTokenList.toTypedArray(),
                TAG,
                WS_REQUEST_TYPE.SubscribeTouchLine,
                feedId = WS_SCREEN_CODES.RESEARCH_DASHBOARD
            )
        }
    }

    /**
     * Tells the base fragment which view model class to supply as viewModel.
     */
    override val viewModelClass: KClass<ResearchViewModel> get() {
        return ResearchViewModel::class
    }

    /**
     * UnSubscribe All Keys
     */
    private fun unsubscribeFutureToken() {
        // Sends the current token list with the same request type and screen code used to
        // subscribe.
        if (researchFeedTokenList.isNotEmpty()) {
            unSubscribeFeed(researchFeedTokenList.toTypedArray(), WS_REQUEST_TYPE.SubscribeTouchLine, feedId = WS_SCREEN_CODES.RESEARCH_DASHBOARD)
        }
    }

    /**
     * Only logs device details; nothing else reads these values. Density buckets: 420 dpi →
     * xxhdpi, 160 → mdpi, above 640 → unknown. The smallest width picks the likely values folder,
     * for example 600 → values-sw600dp and 411 → default values.
     */
    fun logDeviceResourceInfo(context: Context) {
        val dpi = context.resources.displayMetrics.densityDpi

        // Identify drawable density bucket
        val drawableDir = when (dpi) {
            in 0..160 -> "mdpi"
            in 161..240 -> "hdpi"
            in 241..320 -> "xhdpi"
            in 321..480 -> "xxhdpi"
            in 481..640 -> "xxxhdpi"
            else -> "unknown"
        }

        // Get smallest screen width in dp
        val widthDp = context.resources.configuration.smallestScreenWidthDp

        // Guess the values-sw<width>dp folder
        val swFolder = when {
            // The 720 check must come first, since any width of 720 or more also passes the 600
            // check.
            widthDp >= 720 -> "values-sw720dp"
            widthDp >= 600 -> "values-sw600dp"
            else -> "default values/"
        }

        // Resolve the actual dimension value
        val resolvedSize = context.resources.getDimension(R.dimen.dimen_researchValue_textSize)

        CgUtils.showLog("DeviceInfo", "DPI: $dpi ($drawableDir)")
        CgUtils.showLog("DeviceInfo", "Smallest Width DP: $widthDp (likely $swFolder)")
        CgUtils.showLog("DeviceInfo", "Resolved dimen_researchValue_textSize: $resolvedSize px")
    }

    /**
     * Reads saved category positions, user name and guest flag from the default shared preferences
     * before any view is built, so the composables and feed calls see userId already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        selectedCategory = sharedPreferences.getInt("INVEST_CAT", 0)
        selectedSubCategory = sharedPreferences.getInt("INVEST_SUB_CAT", 0)
        userId = sharedPreferences.getString("uname", "")!!
        isGuestLogin = !TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))
        // Fixed at creation from the two constants; a later change to the account status is not
        // seen by this fragment.
        isDormantClient = CgConstants.Dormant == CgConstants.CMC_ACCOUNT_CSTATUS
    }

    /**
     * The view model's alert socket is closed with the view, while the feed subscription is
     * handled in onPause.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.disconnectAlertSocket()
    }

    /**
     * Pairs with onResume: the feed stops while the screen is not in the foreground and the same
     * token list is resubscribed on return.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeFutureToken()
    }

    override fun onResume() {
        super.onResume()
        subscribeResearchToken()
    }

    companion object {
        /**
         * Builds the fragment with the given string stored under the "key" argument.
         */
        fun newInstance(key: String): ResearchDashboardFragment {
            val fragment = ResearchDashboardFragment()
            val bundle = Bundle()
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }
}
