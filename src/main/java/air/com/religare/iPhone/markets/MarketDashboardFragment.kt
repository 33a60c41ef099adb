/*
 * Builds the markets dashboard: once its view exists it reads the default shared preferences,
 * derives the tab list from the stored allowed exchange segments, and wires a ViewPager2 with
 * swiping turned off to a TabLayout through MarketsPagerAdapter. Between onStart and onStop it is
 * registered on the EventBus. Each MarketBackPressEvent makes it inspect the last fragment in its
 * fragment manager. It then either restores the dashboard toolbar or turns the shared MainActivity
 * toolbar into a back-arrow bar titled for that fragment. The binding exists only between
 * onCreateView and onDestroyView, and initComponents must set sharedPreferences before
 * exchangeAllowAssetList is read.
 */
package air.com.religare.iPhone.markets

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentMarketBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.derivatives.DerivativeTrendingFragment
import air.com.religare.iPhone.markets.derivatives.OptionChainFragment
import air.com.religare.iPhone.markets.derivatives.PremiumDiscountFragment
import air.com.religare.iPhone.markets.derivatives.PutCallRatioFragment
import air.com.religare.iPhone.markets.equity.MarketMoverFragment
import air.com.religare.iPhone.markets.equity.events.MarketEventsFragment
import air.com.religare.iPhone.markets.equity.heatmap.HeatMapFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.index.IndexDetailFragment
import air.com.religare.iPhone.markets.index.IndexDetailListFragment
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.markets.news.AllNewsPagerFragment
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.FragmentEnum

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.flutter.embedding.android.FlutterFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class MarketDashboardFragment : BaseFragment<MarketViewModel>() {
    private val TAG = MarketDashboardFragment::class.java.simpleName
    /**
     * Assigned in initComponents; reading it earlier, for example through exchangeAllowAssetList,
     * throws because it is lateinit.
     */
    internal lateinit var sharedPreferences: SharedPreferences
    internal lateinit var editor: SharedPreferences.Editor
    /**
     * Stays empty until initComponents runs, and is also empty when no "uname" key is stored.
     */
    internal var userId = ""
    lateinit var marketViewModel: MarketViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, so the !! uses below depend on being
     * called inside that window.
     */
    var binding: FragmentMarketBinding? = null
    lateinit var marketsPagerAdapter: MarketsPagerAdapter

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so later calls return the same
     * instance while the fragment's store lives; the result is also kept in marketViewModel.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    /**
     * Tab names for the pager: "OVERVIEW" always comes first, then one asset name per stored
     * segment id in stored order, with duplicates and blank names dropped. For example, if two ids
     * both map to "EQUITY", only one EQUITY tab appears after OVERVIEW.
     */
    private val exchangeAllowAssetList: List<String?>
        get() {
            val exchangeAssetsAllowList = java.util.ArrayList<String?>()
            val exchangeAllow =
                this.sharedPreferences.getString("LoginExchangeAllow", CgUtils.DEFAULT_EXCHANGES)
            val keys =
                exchangeAllow!!.split("$").toTypedArray()
            exchangeAssetsAllowList.add("OVERVIEW")
            // The single try covers the whole loop, so a non-numeric part or a null asset name
            // ends the loop at that point; names added before it are kept and the list is still
            // returned.
            try {
                for (key in keys) {
                    val assetName: String = CgUtils.getMarketAssetNameBySegmentId(key.toInt())!!
                    if (!exchangeAssetsAllowList.contains(assetName)) {
                        // The trim predicate strips every character up to and including the space,
                        // so names made only of control or space characters are skipped.
                        if (!TextUtils.isEmpty(assetName.trim { it <= ' ' })) {
                            exchangeAssetsAllowList.add(assetName)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return exchangeAssetsAllowList
        }

    /**
     * Must run before setUpViewPager, because the tab list is read from the preferences loaded
     * here.
     */
    private fun initComponents() {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.requireActivity())
        this.editor = this.sharedPreferences.edit()
        val currentFragment = FragmentEnum.DEFAULT
        CgUtils.currentFragment = currentFragment
        // With a non-null default, a missing key returns an empty string rather than null, so the
        // !! does not throw in that case.
        this.userId = this.sharedPreferences.getString("uname", "")!!
    }

    /**
     * Restores the dashboard state of the shared MainActivity toolbar and drawer. It is called on
     * every resume and whenever the back-press event finds the dashboard on top. The cast throws
     * if the fragment is not attached to a MainActivity.
     */
    private fun setToolBarTitle() {
        (activity as MainActivity).drawer.setDrawerLockMode(0)
        CgUtils.isDrawerOpen = true
        MainActivity.mainTitleTextView.text = getString(R.string.market_title)
        (activity as MainActivity).imgSearch.setVisibility(View.VISIBLE)
        (activity as MainActivity).setBellIconVisibility(View.VISIBLE)
        MainActivity.imgHamburger.setVisibility(View.VISIBLE)
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
    }

    private fun setUpViewPager() {
        // One list gives both the pages and the tab titles, so they stay in step by position.
        val tabName = exchangeAllowAssetList
        // The adapter and the mediator below read the same list, so tab i's title always names
        // page i.
        marketsPagerAdapter = MarketsPagerAdapter(this, tabName)
        binding!!.pagerMarket.adapter = marketsPagerAdapter

        TabLayoutMediator(
            binding!!.slidingTabMarket,
            binding!!.pagerMarket
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabName[position]
        }.attach()

        // Disabled swipe
        binding!!.pagerMarket.isUserInputEnabled = false
        // Keeps one page on each side of the current page created and held.
        binding!!.pagerMarket.offscreenPageLimit = 1
        // With saving off, the pager's current page and the adapter's saved page states are not
        // restored when the view is recreated, so it starts again on the first tab.
        binding!!.pagerMarket.isSaveEnabled = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentMarketBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }


    /**
     * Delivered on the main thread because it changes views, and only while registered, between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(marketBackPressEvent: MessageTokenEvent.MarketBackPressEvent) {
        if (fragmentManager != null) {
            val fragments = fragmentManager!!.fragments
            if (fragments.isNotEmpty()) {
                // The last fragment in the manager's list is taken as the one now on screen.
                val currentFragment = fragmentManager!!.fragments.last()
                val classPath = currentFragment::class.java.name
                // Glide's SupportRequestManagerFragment is a view-less fragment that can sit on
                // top of the list, so finding it also counts as the dashboard being visible.
                if (classPath == MarketDashboardFragment::class.java.name || classPath == SupportRequestManagerFragment::class.java.name) {
                    setToolBarTitle()
                } else {
                    (activity as MainActivity).drawer.setDrawerLockMode(1)
                    CgUtils.isDrawerOpen = false
                    MainActivity.imgHamburger.setVisibility(View.INVISIBLE)
                    MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)

                    // Fragments not matched below leave this empty, so the toolbar title is
                    // cleared.
                    var title = ""
                    if (classPath == AllNewsPagerFragment::class.java.name) {
                        title =
                            if ((currentFragment as AllNewsPagerFragment).fromTab == "MARKET_OVERVIEW") {
                                getString(R.string.str_global_news)
                            } else {
                                getString(R.string.str_equity_news)
                            }
                    } else if (classPath == MarketEventsFragment::class.java.name) {
                        title =
                            if ((currentFragment as MarketEventsFragment).selectedTab == 1)
                                getString(R.string.str_events_announce)
                            else
                                getString(R.string.str_corporate_events)
                    } else if (currentFragment::class.java.name == DerivativeTrendingFragment::class.java.name) {
                        title = getString(R.string.str_trending_now)
                    } else if (currentFragment::class.java.name == MarketMoverFragment::class.java.name) {
                        title = getString(R.string.str_market_mover)
                    } else if (currentFragment::class.java.name == HeatMapFragment::class.java.name) {
                        title = getString(R.string.str_heat_map)
                    } else if (currentFragment::class.java.name == OptionChainFragment::class.java.name) {
                        title = getString(R.string.str_option_chain)
                    } else if (currentFragment::class.java.name == PutCallRatioFragment::class.java.name) {
                        title = getString(R.string.str_put_call_ratio)
                    } else if (currentFragment::class.java.name == PremiumDiscountFragment::class.java.name) {
                        title = getString(R.string.str_prem_disc)
                    } else if (currentFragment::class.java.name == IndexDetailListFragment::class.java.name) {
                        title = getString(R.string.str_indices)
                    } else if (currentFragment::class.java.name == FlutterFragment::class.java.name) {
                        title = getString(R.string.str_net_margin)
                    } else if (currentFragment::class.java.name == IndexDetailFragment::class.java.name) {
                        // An IndexDetailFragment without arguments keeps the empty title; one with
                        // arguments but no INDEX_NAME string throws at the !!.
                        title = if (currentFragment is IndexDetailFragment) {
                            if (currentFragment.getArguments() != null) {
                                currentFragment.requireArguments()
                                    .getString(CgUtils.INDEX_NAME)!!
                            } else {
                                title
                            }
                        } else {
                            title
                        }
                    }

                    MainActivity.mainTitleTextView.setText(title)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-applied on each resume so the toolbar is correct again after returning to this
        // screen.
        setToolBarTitle()
    }


    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        // The rate-us check runs each time the view is created, before the pager is set up.
        if (CgUtils.shouldShowRateUsDialog(this.activity, true)) {
            CgUtils.showRateUsDialog(this.activity, R.id.rv_market_new)
        }
        // Runs after initComponents, which supplies the preferences the tab list is read from.
        setUpViewPager()
    }
}
