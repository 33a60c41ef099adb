/*
 * Builds the market overview screen and coordinates its child fragments, carousels and tabs.
 * onViewCreated takes the CleverTap manager, sets up the layout for guest or logged-in users,
 * wires listeners and the snapshot observer, then shows a progress bar for one second before
 * adding the research, portfolio and indices fragments for non-guests. The bottom part loads at
 * once for guests, and otherwise loads once the user scrolls past half the content: the news list,
 * the bottom carousel and a snapshot request. CleverTap native display units are polled up to
 * three times and split by their "type" extra into a large and a bottom carousel. Each carousel
 * advances every four seconds, and each slide name is reported at most once. The tab labels swap
 * between the news list and a market mover list, and selectedTab and selectedExchange carry the
 * choice into mover fragments.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentMarketOverviewBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.ViewBindingAdapter
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsFragment
import air.com.religare.iPhone.markets.equity.MarketMoverFragment
import air.com.religare.iPhone.markets.equity.overview.snapshot.MarketSnapshotFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status
import air.com.religare.iPhone.markets.hrv.HrvListFragment
import air.com.religare.iPhone.markets.news.AllNewsPagerFragment
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchDashboardFragment
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fields below are shared by the click listeners, the scroll listener, the CleverTap coroutine
 * and the carousel callbacks, so a change to one path usually touches another.
 */
class MarketOverViewFragment : BaseFragment<MarketViewModel>() {

    // ---------------- LOCAL VARIABLE --------------------
    var selectedTab = 1
    lateinit var marketViewModel: MarketViewModel
    /**
     * Either "NSE" or "BSE", set from the exchange switch and passed to mover fragments under the
     * key "echangeSelected".
     */
    var selectedExchange: String = "NSE"
    private lateinit var _binding: FragmentMarketOverviewBinding
    val binding: FragmentMarketOverviewBinding
        get() = _binding
    var TAG: String = MarketOverViewFragment::class.java.simpleName
    /**
     * True while one of the mover tabs is shown. It decides whether the screener icon opens the
     * full MarketMoverFragment or AllNewsPagerFragment.
     */
    var selectedScreenerTab = false
    /**
     * For guests this is the guest number, otherwise the stored "uname". It is sent as userId in
     * banner view events and handed to both banner adapters.
     */
    var clientId = ""

    internal lateinit var sharedPreferences: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor

    /**
     * Set once in initComponents and read again by loadOverViewData and setUpCarouselBanner.
     */
    private var isGuestLogin: Boolean = false

    // ---------------- Clever Tap Carousel Banner Attributes --------------------

    private var isBottomFragmentsLoaded = false

    /**
     * Stays null until the coroutine in onViewCreated fills it. setUpCarouselBanner reads it again
     * before building the carousels.
     */
    private var allNativeDisplayFromCleverTap: ArrayList<CleverTapDisplayUnit>? = null
    private lateinit var largeCarouselBannersModel: MarketOverviewBannerModel
    /**
     * setUpBottomCarouselBanner checks this with isInitialized, because the bottom fragments can
     * load before the CleverTap data has been mapped.
     */
    private lateinit var bottomcarouselBannersModel: MarketOverviewBannerModel
    private lateinit var largeCarouselBannersAdapter: MarketOverviewBannerPagerAdapter
    private lateinit var bottomCarouselBannersAdapter: MarketOverviewBannerPagerAdapter
    /**
     * Kept in fields so onDestroy can unregister them, and only if they were ever created.
     */
    private lateinit var vpPageChangeCallback: ViewPager2.OnPageChangeCallback
    private lateinit var vpPageChangeCallbackBottomBanner: ViewPager2.OnPageChangeCallback

    private var largeCarouselBanners: List<BannerData> = emptyList()
    private var bottomCarouselBanners: List<BannerData> = emptyList()
    private var ctLargeBannerUnitId = ""
    private var ctSmallBannerUnitId = ""
    /**
     * Compared with the "type" custom extra of each display unit to sort units into the large or
     * the bottom carousel.
     */
    private var largeDashboardBannerTag = "largeDashboardBanner"
    private var smallDashboardBottomBannerTag = "smallDashboardBottomBanner"

    /**
     * Zero-based current page of each carousel, updated by the page callbacks and by the
     * auto-scroll loops. Event positions are this value plus one.
     */
    private var largeBannerPage = 0
    private var smallBannerPage = 0

    /**
     * At most one auto-scroll job per carousel: each restart cancels the old job first, and
     * onDestroy cancels both.
     */
    private var largeBannerJob: Job? = null
    private var smallBannerJob: Job? = null

    /**
     * Slide names already reported to CleverTap. It lives as long as this fragment instance, so a
     * slide reached again by swiping or auto-scroll is not reported twice.
     */
    private val ctViewedSlides = mutableSetOf<String>()

    lateinit var cleverTapInstance: CleverTapManager

    // ---------------------------------------------------------------------------

    override fun getViewModel(): MarketViewModel {
        // Scoped to this fragment. The result is also stored in marketViewModel, which setObserver
        // and loadBottomFragments use directly.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    /**
     * Hides the spinner at once, asks for a socket reconnect, then hides it again after two
     * seconds. The later step checks activity because the coroutine runs in the fragment's scope,
     * not the view's.
     */
    private val swipeRefreshOnRefresh = SwipeRefreshLayout.OnRefreshListener {
        if (binding.swipeRefreshOverview != null) binding.swipeRefreshOverview.isRefreshing =
            false
        reconnectSocketOnRefresh()
        lifecycleScope.launch {
            delay (2000)
            if (activity != null && binding.swipeRefreshOverview != null) {
                binding.swipeRefreshOverview.isRefreshing = false
            }
        }
    }

    /**
     * One listener shared by several views, dispatched on the clicked view's id. Detail screens
     * are opened through MainActivity.handleMarketSwitchContent with this fragment's TAG.
     */
    private val clickListener = View.OnClickListener { view ->
        if (view.id == R.id.iv_mrkt_snapshot) {
            val marketSnapshotFragment = MarketSnapshotFragment()
            (context as MainActivity).handleMarketSwitchContent(marketSnapshotFragment,
                    TAG,
                    true)
        } else if (view.id == R.id.ivCloseSignUp) {
            // Hides the sign-up strip only for the current view. Nothing is saved, so
            // initComponents shows it again for guests the next time the view is created.
            binding.layoutSignUp.visibility = View.GONE
        } else if (view.id == R.id.tvSignUp) {
            // Guarded because redirectToGuestOpenAccountURl receives activity, which is null once
            // the fragment is detached.
            if (activity != null) {
                CgUtils.redirectToGuestOpenAccountURl(activity, "MarketOverviewButton")
                EventTracking.sendOpenAccountBannerClick(requireActivity(),
                        "GUEST MARKET OVERVIEW")
            }
        } else if (view.id == R.id.iv_fii_dii) {
            // Opens the FII/DII details with tabSelected 0.
            val fiiDiiDetailsFragment: Fragment = FiiDiiDetailsFragment()
            val args = Bundle()
            args.putInt("tabSelected", 0)
            fiiDiiDetailsFragment.setArguments(args)
            (context as MainActivity).handleMarketSwitchContent(fiiDiiDetailsFragment, TAG, true)

        } else if (view.id == R.id.iv_screener) {

            // When a mover tab is shown, the full list opens with isLimitCount false and the
            // current tab and exchange. This contrasts with the embedded list, which
            // setMarketMoverFragment builds with isLimitCount true.
            if (selectedScreenerTab) {
                val marketMoverFragment: Fragment = MarketMoverFragment()
                val args = Bundle()
                args.putBoolean("isLimitCount", false)
                args.putInt("marketMoverType", selectedTab)
                args.putString("echangeSelected", selectedExchange)
                args.putInt("indicesTokenIndex", 0)
                marketMoverFragment.setArguments(args)
                (context as MainActivity).handleMarketSwitchContent(
                        marketMoverFragment,
                        TAG,
                        true
                )
            } else {
                // Opens AllNewsPagerFragment with the same "from" and hrvListType arguments that
                // setNewsListFragment gives the embedded HrvListFragment.
                val hrvListFragment: Fragment = AllNewsPagerFragment()
                val args = Bundle()
                args.putString("from", "MARKET_EQUITY")
                args.putInt("hrvListType", 2)
                hrvListFragment.setArguments(args)
                (context as MainActivity).handleMarketSwitchContent(hrvListFragment,
                        TAG,
                        true)
            }
        }
    }

    /**
     * Marks exactly one of the four tab labels green and the other three white. 1 is news, 2 is
     * tvGL, 3 is most active and 4 is high/low; any other value changes nothing.
     */
    private fun checkedONClick(type: Int) {
        when (type) {
            1 -> {
                binding.tvNews.setBackgroundResource(R.drawable.rect_bg_green)
                binding.tvGL.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvMostActive.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvHightLow.setBackgroundResource(R.drawable.rounded_white_card)
            }

            2 -> {
                binding.tvNews.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvGL.setBackgroundResource(R.drawable.rect_bg_green)
                binding.tvMostActive.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvHightLow.setBackgroundResource(R.drawable.rounded_white_card)
            }

            3 -> {
                binding.tvNews.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvGL.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvMostActive.setBackgroundResource(R.drawable.rect_bg_green)
                binding.tvHightLow.setBackgroundResource(R.drawable.rounded_white_card)
            }

            4 -> {
                binding.tvNews.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvGL.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvMostActive.setBackgroundResource(R.drawable.rounded_white_card)
                binding.tvHightLow.setBackgroundResource(R.drawable.rect_bg_green)
            }
        }
    }


    /**
     * Hides the content behind a progress bar for one second, then shows it again and adds the top
     * child fragments. Both steps check isAdded because the fragment may have been removed during
     * the delay.
     */
    private fun fetchOverviewData() {
        binding.llParent.visibility = View.GONE
        binding.mainProgressBar.visibility = View.VISIBLE

        lifecycleScope.launch {
            //a little delay
            delay(1000)
            if (isAdded && binding.llParent != null && binding.mainProgressBar != null) {
                binding.llParent.visibility = View.VISIBLE
                binding.mainProgressBar.visibility = View.GONE
            }
            if (isAdded) {
                loadOverViewData()
            }
        }
    }

    /**
     * Runs on each large-carousel page selection. It reads the banner at largeBannerPage, restarts
     * the four-second timer so a manual swipe gets a full interval, and reports the slide view.
     * Example: with 3 banners on page 2, the next tick goes to (2 + 1) % 3 = 0, and the event
     * position is 3.
     */
    private fun handleLargeBannerAutoScroll() {
        if (largeCarouselBanners.isNotEmpty()) {
                // Relies on largeBannerPage being a valid index, which holds while it comes from
                // onPageSelected or the modulo step below.
                val currentBanner = largeCarouselBanners[largeBannerPage]
                val positionNumber = largeBannerPage + 1
                val slideName =
                        MarketUtils.getSlideNameByIndex(largeCarouselBannersModel, positionNumber)
                // Cancelling before launching keeps a single timer per carousel, no matter how
                // many page selections occur.
                largeBannerJob?.cancel()
                largeBannerJob = viewLifecycleOwner.lifecycleScope.launch {
                    // The job runs in the view lifecycle scope, so it also stops when the view is
                    // destroyed. The loop ends early if the fragment detaches or the list becomes
                    // empty.
                    while (isAdded && largeCarouselBanners.isNotEmpty()) {
                        delay(4000)
                        largeBannerPage = (largeBannerPage + 1) % largeCarouselBanners.size
                        binding.vpCarousel.setCurrentItem(largeBannerPage, true)
                    }
                }
                // TRACK CLEVER TAP EVENT
                sendCTBannerViewEvent(
                    data = currentBanner,
                    campaignName = largeCarouselBannersModel.type_name,
                    slideName = slideName,
                    position = positionNumber
                )
        }
    }

    /**
     * Bottom-carousel counterpart of handleLargeBannerAutoScroll. It uses smallBannerPage,
     * smallBannerJob and the bottom banner model. Example: with 2 banners on page 1, the next tick
     * goes to (1 + 1) % 2 = 0.
     */
    private fun handleSmallBannerAutoScroll() {

        if (bottomCarouselBanners.isNotEmpty()) {
                val currentBanner = bottomCarouselBanners[smallBannerPage]
                val positionNumber = smallBannerPage + 1
                val slideName =
                        MarketUtils.getSlideNameByIndex(bottomcarouselBannersModel, positionNumber)
                smallBannerJob?.cancel()
                smallBannerJob = viewLifecycleOwner.lifecycleScope.launch {
                    while (isAdded && bottomCarouselBanners.isNotEmpty()) {
                        delay(4000)
                        smallBannerPage = (smallBannerPage + 1) % bottomCarouselBanners.size
                        binding.vpBottomCarousel.setCurrentItem(smallBannerPage, true)
                    }
                }
                // TRACK CLEVER TAP EVENT
                sendCTBannerViewEvent(
                    data = currentBanner,
                    campaignName = bottomcarouselBannersModel.type_name,
                    slideName = slideName,
                    position = positionNumber
                )
        }
    }

    /**
     * Records the exchange, then rebuilds the embedded mover list for the current tab. Example:
     * with selectedTab 5 and the switch on, the exchange becomes "BSE" and
     * setMarketMoverFragment(4) runs. A selectedTab outside 1, 3 and 5 returns without rebuilding.
     */
    private fun handleExchangeSwitchToggle(isChecked: Boolean) {
        selectedExchange = if (isChecked) "BSE" else "NSE"
        val tabType = when (selectedTab) {
            1 -> 2
            3 -> 3
            5 -> 4
            else -> return
        }
        setMarketMoverFragment(tabType)
    }

    /**
     * Guests get the sign-up strip, lose the mover tabs, the screener icon and the research
     * section, and load the bottom part at once. Logged-in users instead wait for the scroll
     * threshold in setupListeners.
     */
    private fun initComponents() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        editor = sharedPreferences.edit()

        isGuestLogin = CgUtils.isGuestLogin(requireActivity())
        if (isGuestLogin) {
            clientId = CgUtils.getGuestUserNumber(requireActivity())
            binding.layoutSignUp.visibility = View.VISIBLE
            binding.tvGL.visibility = View.GONE

            binding.tvMostActive.visibility = View.GONE
            binding.tvHightLow.visibility = View.GONE

            binding.ivScreener.visibility = View.GONE

            binding.fragmentInvestIdea.visibility = View.GONE

            loadBottomFragments()

        } else {
            // Falls back to "DEFAULT" when no uname is stored.
            clientId = sharedPreferences.getString("uname", "DEFAULT")!!
            binding.layoutSignUp.visibility = View.GONE
        }

        binding.ivMrktSnapshot.setOnClickListener(clickListener)
        binding.ivCloseSignUp.setOnClickListener(clickListener)
        binding.tvSignUp.setOnClickListener(clickListener)
        binding.ivScreener.setOnClickListener(clickListener)
        // Both carousel spinners stay visible until setUpCarouselBanner hides them after the
        // CleverTap data arrives.
        binding.progressLargeCarousel.visibility = View.VISIBLE
        binding.progressBottomCarousel.visibility = View.VISIBLE
    }


    /**
     * Adds the news list and tries to build the bottom carousel, which only happens if its model
     * is already mapped. It then requests snapshots, whose result arrives through the
     * mrktSnapshotLD observer set in setObserver.
     */
    private fun loadBottomFragments() {
        setNewsListFragment()
        //Load carousel banner data
        setUpBottomCarouselBanner()
        // Call the snapshot API
        marketViewModel.getMarketSnapshots()
    }

    /**
     * Resets the scroll guard so the bottom part can load after this reload. Only non-guests get
     * the research, portfolio and indices fragments.
     */
    private fun loadOverViewData() {
        isBottomFragmentsLoaded = false
        if (!isGuestLogin) {
            setInvestmentIdeaFragment()
            setUpPortfolioFragment()
            setOverviewIndicesFragment()
        }
    }

    // -------------------------------------------- Clever Tap Changes --------------------------------------------

    /**
     * Call CleverTap event when a native display banner is viewed
     *
     * @param data          Banner being shown
     * @param campaignName  Unit name (type_name from response)
     * @param slideName     Slide name (slide_name from response)
     * @param position      Slide position
     */

    private fun sendCTBannerViewEvent(
        data: BannerData?,
        campaignName: String?,
        slideName: String?,
        position: Int
    ) {
        // Slides with no name are never reported and never added to the viewed set.
        if (slideName.isNullOrEmpty()) return
        if (ctViewedSlides.contains(slideName)) return

        CgUtils.showLog("DashBoardBanner",
                "${campaignName} position-${position} slide name-${slideName}")
        // Every value is sent as a string. The url falls back to an empty value when no banner
        // data is passed, and clientId is sent as userId.
        CleverTapManager.getInstance(requireContext()).pushEvent(
                eventName = "NATIVE_DISPLAY_BANNERS_VIEWED",
                map = mapOf(
                        "CampaignName" to campaignName.toString(),
                        "position" to position.toString(),
                        "url" to (data?.bannerImageUrl ?: ""),
                        "slide_name" to slideName.toString(),
                        "userId" to clientId
                )
        )
        // Recorded only after the event is pushed, so any later call for this slide name returns
        // at the check above.
        ctViewedSlides.add(slideName)

    }

    /**
     * Only stores the CleverTap manager. It must run before the banner coroutine and
     * setUpCarouselBanner, which both read cleverTapInstance.
     */
    private fun sendCleverTapEvents() {
        cleverTapInstance = CleverTapManager.getInstance(requireActivity())
    }
    private fun setInvestmentIdeaFragment() {
        // The tag lookup adds the research dashboard only once per child fragment manager. The
        // portfolio, indices, news and mover fragments are replaced on every call instead.
        val existingFragment = childFragmentManager.findFragmentByTag("ResearchDashboardFragment")

        if (existingFragment == null) { // Fragment is not yet added, add it now

            val fragment = ResearchDashboardFragment.newInstance("")
            val fragmentTransaction = childFragmentManager.beginTransaction()

            fragmentTransaction.replace(R.id.fragment_invest_idea,
                            fragment,
                            "ResearchDashboardFragment")
                            .commitAllowingStateLoss()
        }
    }

    /**
     * type is sent as moverTypeFromDashBoard (2, 3 or 4), and the current selectedTab and
     * selectedExchange are sent alongside it. The fragment replaces whatever is in
     * fragment_mover_container.
     */
    private fun setMarketMoverFragment(type: Int) {
        val marketMoverFragment = MarketMoverFragment()
        val args = Bundle()
        args.putBoolean("isLimitCount", true)
        args.putInt("moverTypeFromDashBoard", type)
        args.putInt("marketMoverType", selectedTab)
        args.putString("echangeSelected", selectedExchange)
        marketMoverFragment.setArguments(args)

        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_mover_container, marketMoverFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Places HrvListFragment in fragment_news_container, the news tab's content, with from
     * "MARKET_EQUITY" and hrvListType 2.
     */
    private fun setNewsListFragment() {
        val hrvListFragment: Fragment = HrvListFragment()
        val args = Bundle()
        args.putString("from", "MARKET_EQUITY")
        args.putInt("hrvListType", 2)
        hrvListFragment.setArguments(args)

        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_news_container, hrvListFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Registers the snapshot observer on the view lifecycle and the click handlers for the four
     * tabs and the exchange switch.
     */
    private fun setObserver() {
        marketViewModel.mrktSnapshotLD.observe(viewLifecycleOwner) { snapshotResponse ->
            if (snapshotResponse != null && snapshotResponse.status == Status.SUCCESS) {
                // Responses that are not SUCCESS leave the outlook section as it was. An empty or
                // null list hides it.
                val dataList = snapshotResponse.data
                if (dataList != null && dataList.size > 0) {
                    binding.layoutOutlook.visibility = View.VISIBLE
                    //Get the last Snapshot and display it
                    val ms = dataList[dataList.size - 1]
                    binding.tvSnapshot.text = ms.NS
                    binding.tvSnapshotType.text = ms.SUB
                    ViewBindingAdapter.setSnapshotDate(binding.tvSnapshotTime, ms.TS)
                } else {
                    binding.layoutOutlook.visibility = View.GONE
                }
            }
        }
        // Each mover tab hides the news, rebuilds the mover list, shows the NSE/BSE switch and
        // stores its code in selectedTab. The tabs map as tvGL to 1, most active to 3 and high/low
        // to 5.
        binding.tvGL.setOnClickListener { view: View ->
            binding.fragmentNewsContainer.visibility = View.GONE
            setMarketMoverFragment(2)
            binding.fragmentMoverContainer.visibility = View.VISIBLE
            checkedONClick(2)
            selectedScreenerTab = true
            binding.llNSEBSE.visibility = View.VISIBLE
            selectedTab = 1
        }

        // The news tab hides the mover list and the NSE/BSE switch without touching selectedTab or
        // the mover fragment.
        binding.tvNews.setOnClickListener { view: View ->
            binding.fragmentNewsContainer.visibility = View.VISIBLE
            binding.fragmentMoverContainer.visibility = View.GONE
            checkedONClick(1)
            selectedScreenerTab = false
            binding.llNSEBSE.visibility = View.GONE
        }

        binding.tvMostActive.setOnClickListener { view: View ->
            binding.fragmentNewsContainer.visibility = View.GONE
            setMarketMoverFragment(3)
            binding.fragmentMoverContainer.visibility = View.VISIBLE
            checkedONClick(3)
            selectedScreenerTab = true
            binding.llNSEBSE.visibility = View.VISIBLE
            selectedTab = 3
        }

        binding.tvHightLow.setOnClickListener { view: View ->
            binding.fragmentNewsContainer.visibility = View.GONE
            setMarketMoverFragment(4)
            binding.fragmentMoverContainer.visibility = View.VISIBLE
            checkedONClick(4)
            selectedScreenerTab = true
            binding.llNSEBSE.visibility = View.VISIBLE
            selectedTab = 5
        }

        // Every change of the switch rebuilds the mover list through handleExchangeSwitchToggle.
        binding.switchButtonSummary.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    handleExchangeSwitchToggle(isChecked)
                }
    }

    /**
     * A new indices fragment replaces the old one on each overview load.
     */
    private fun setOverviewIndicesFragment() {
        val indicesFragment = OverviewIndicesFragment()
        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_index_container, indicesFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Builds the bottom carousel only once the CleverTap model is mapped. It is called both from
     * loadBottomFragments and from setUpCarouselBanner, so whichever of the two runs second builds
     * it. Errors are printed rather than thrown.
     */
    private fun setUpBottomCarouselBanner() {
        try {
            if (isAdded && ::bottomcarouselBannersModel.isInitialized) {
                bottomCarouselBannersAdapter =
                        MarketOverviewBannerPagerAdapter(requireActivity(),
                                bottomCarouselBanners,
                                clientId,
                                "BOTTOM",
                                bottomcarouselBannersModel)

                binding.vpBottomCarousel.setAdapter(bottomCarouselBannersAdapter)
                // The empty strategy leaves tab labels unset, so the tab layout only tracks the
                // pager position.
                TabLayoutMediator(binding.tabLayoutBottomCarousel,
                                binding.vpBottomCarousel,
                                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> })
                                .attach()
                // On each page selection the current page is stored, and the bottom auto-scroll
                // timer restarts.
                vpPageChangeCallbackBottomBanner = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        smallBannerPage = position
                        try {
                            handleSmallBannerAutoScroll()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                binding.vpBottomCarousel
                        .registerOnPageChangeCallback(vpPageChangeCallbackBottomBanner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides both carousel spinners and reads the display units again. It sorts them by "type" into
     * large and bottom lists, maps each list through MarketUtils, and builds the large adapter
     * with its tab mediator. It then pushes viewed events for both unit ids and registers the page
     * callback that drives auto-scroll.
     */
    private fun setUpCarouselBanner() {
        if (isAdded) {
            //hide progress bar;
            binding.progressLargeCarousel.visibility = View.GONE
            binding.progressBottomCarousel.visibility = View.GONE
            allNativeDisplayFromCleverTap = cleverTapInstance.getAllNativeDisplayFromCleverTap()
            if (allNativeDisplayFromCleverTap != null) {
                allNativeDisplayFromCleverTap?.forEach { currentUnit ->
                    val customKv = currentUnit.getCustomExtras()
                    val key = customKv?.get("type")

                    // When several units share a type, the unit id from the last matching unit is
                    // kept.
                    if (key == largeDashboardBannerTag) {
                        ctLargeBannerUnitId = currentUnit.unitID.toString()
                        CgUtils.showLog("DashBoardBanner",
                                "largeDashboardBanner UnitId- ${ctLargeBannerUnitId}")
                    } else if (key == smallDashboardBottomBannerTag) {
                        ctSmallBannerUnitId = currentUnit.unitID.toString()
                        CgUtils.showLog("DashBoardBanner",
                                "smallDashboardBottomBanner UnitId- ${ctSmallBannerUnitId}")
                    }
                }
            }
            // A null unit list gives empty lists here, so the mapping gets no units.
            val displayUnitsLarge: List<CleverTapDisplayUnit> =
                    allNativeDisplayFromCleverTap?.filter {
                        it.getCustomExtras()?.get("type") == largeDashboardBannerTag
                    } ?: emptyList()

            val displayUnitsSmall: List<CleverTapDisplayUnit> =
                    allNativeDisplayFromCleverTap?.filter {
                        it.getCustomExtras()
                                ?.get("type") == smallDashboardBottomBannerTag
                    } ?: emptyList()

            // Pass the collected list to your mapping function
            largeCarouselBannersModel =
                    MarketUtils.mapCleverTapNativeDisplayToMarketOverview(displayUnitsLarge)
            // Extract the data list from carousel model
            largeCarouselBanners = (largeCarouselBannersModel.data ?: emptyList()) as List<BannerData>

            // Mapped here even while the bottom part is not yet loaded, so a later
            // loadBottomFragments can find the initialized model.
            bottomcarouselBannersModel =
                    MarketUtils.mapCleverTapNativeDisplayToMarketOverview(displayUnitsSmall)
            // Extract the data list from carousel model
            bottomCarouselBanners = (bottomcarouselBannersModel.data ?: emptyList()) as List<BannerData>

            largeCarouselBannersAdapter =
                    MarketOverviewBannerPagerAdapter(requireActivity(),
                            largeCarouselBanners,
                            clientId,
                            "LARGE",
                            largeCarouselBannersModel)
            binding.vpCarousel.setAdapter(largeCarouselBannersAdapter)
            TabLayoutMediator(binding.tabLayoutCarousel,
                    binding.vpCarousel,
                    TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> }).attach()
            // getDefaultInstance can return null, and the safe call then skips the impression.
            val clevertapDefaultInstance =
                    CleverTapAPI.getDefaultInstance(context)
            // Register the view for impression tracking
            clevertapDefaultInstance?.pushDisplayUnitViewedEventForID(ctLargeBannerUnitId)

            // On each page selection largeBannerPage is stored and the large auto-scroll timer
            // restarts. Errors are printed rather than thrown.
            vpPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    largeBannerPage = position
                    try {
                        startAutoScrollBanners()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            binding.vpCarousel.registerOnPageChangeCallback(vpPageChangeCallback)
            val clevertapDefaultInstanceBottombanner =
                    CleverTapAPI.getDefaultInstance(context)
            // Register the view for impression tracking
            clevertapDefaultInstanceBottombanner?.pushDisplayUnitViewedEventForID(
                    ctSmallBannerUnitId)
            // Guests, and users who already passed the scroll threshold, get the bottom carousel
            // now. Everyone else gets it when loadBottomFragments runs.
            if (isGuestLogin || isBottomFragmentsLoaded) setUpBottomCarouselBanner()
        }
    }

    /**
     * A new portfolio fragment replaces the one in fragment_portfolio on each overview load.
     */
    private fun setUpPortfolioFragment() {
        val portfolioFragment = PortfolioDashboardFragment()
        childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_portfolio, portfolioFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Sets up pull-to-refresh, the scroll-to-top button and the scroll listener that loads the
     * bottom part.
     */
    private fun setupListeners() {
        binding.swipeRefreshOverview.setColorSchemeResources(R.color.app_green,
                        R.color.app_green,
                        R.color.app_green)
        binding.swipeRefreshOverview.setOnRefreshListener(swipeRefreshOnRefresh)
        binding.floatingButton.setOnClickListener { v: View? ->
            binding.nestedScrollView.smoothScrollTo(0, 0)
            EventTracking.sendFloatingScrollButtonEvent()
        }
        binding.floatingButton.visibility = View.GONE
        binding.floatingButton.setImageResource(R.drawable.sort_up_button_on)
        // The button appears on any downward scroll and hides at the very top. The bottom part
        // loads once scrollY passes half of the scrollable range. Example: with content 3000 and
        // view 1000, the half is (3000 - 1000) / 2 = 1000, so scrollY 1001 triggers the load.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView,
                                                                                                     scrollX: Int,
                                                                                                     scrollY: Int,
                                                                                                     oldScrollX: Int,
                                                                                                     oldScrollY: Int ->
            if (binding.floatingButton != null && scrollY > oldScrollY) {
                binding.floatingButton.visibility = View.VISIBLE
            }
            if (binding.floatingButton != null && scrollY == 0) {
                CgUtils.showLog(TAG, "TOP SCROLL")
                binding.floatingButton.visibility = View.GONE
            }
            val viewHeight = v.getMeasuredHeight()
            val contentHeight = v.getChildAt(0).getMeasuredHeight()
            // Only logs when the view is scrolled exactly to the end.
            if (scrollY == contentHeight - viewHeight) {
                CgUtils.showLog(TAG, "BOTTOM SCROLL")
            }

            //Load Fragments view when user scrolls to half bottom
            val halfContentHeight: Int = (contentHeight - viewHeight) / 2
            if (!isBottomFragmentsLoaded && scrollY > halfContentHeight) {
                CgUtils.showLog(TAG, "MID SCROLL")
                isBottomFragmentsLoaded = true
                loadBottomFragments()
            }
        })
    }

    /**
     * Start Auto Scroll for large Carousel
     */
    private fun startAutoScrollBanners() {
        // Exceptions from the large-carousel restart are printed so a page change cannot crash the
        // screen.
        try {
            handleLargeBannerAutoScroll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The binding stays in _binding for the life of this fragment and is read through binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMarketOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. sendCleverTapEvents sets cleverTapInstance before the coroutine below
     * reads it, and initComponents sets isGuestLogin and clientId before the listeners, the
     * observer and fetchOverviewData use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendCleverTapEvents()
        initComponents()
        setupListeners()
        setObserver()
        fetchOverviewData()

        // Reads the display units up to three times: once at once, again after 2.5 s and a last
        // time after another 1 s, stopping when a non-empty list appears. setUpCarouselBanner runs
        // either way, even with no units.
        lifecycleScope.launch {
            allNativeDisplayFromCleverTap = cleverTapInstance.getAllNativeDisplayFromCleverTap()
            if (allNativeDisplayFromCleverTap.isNullOrEmpty()) {
                delay(2500)  //Wait for Carousel banner Unit IDs response
                allNativeDisplayFromCleverTap = cleverTapInstance.getAllNativeDisplayFromCleverTap()
            }
            if (allNativeDisplayFromCleverTap.isNullOrEmpty()) {
                //try again for second time
                delay(1000)  //Wait for Carousel banner Unit IDs response
                allNativeDisplayFromCleverTap = cleverTapInstance.getAllNativeDisplayFromCleverTap()
            }
            //fetch all Carousel banner data from Clever Tap
            setUpCarouselBanner()
        }
    }

    /**
     * Unregisters only the page callbacks that were created, and cancels both auto-scroll jobs.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::vpPageChangeCallback.isInitialized) {
            binding.vpCarousel.unregisterOnPageChangeCallback(vpPageChangeCallback)
        }
        if (::vpPageChangeCallbackBottomBanner.isInitialized) {
            binding.vpBottomCarousel
                    .unregisterOnPageChangeCallback(vpPageChangeCallbackBottomBanner)
        }
        largeBannerJob?.cancel()
        smallBannerJob?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //Intentionally skips saving the fragment state
    }
}
