/*
 * Hosts a tabbed pager of corporate-event lists that runs in one of two modes, chosen by the
 * "isLimitCount" argument read in onCreate. With the flag set, the fragment keeps its own header
 * row and uses the wrapping pager; without it, it takes over the activity toolbar, uses the
 * full-height pager and posts a back-press event when stopped. onCreate must run before
 * onViewCreated and onResume, because both read the flag. The header arrow reopens this same
 * fragment in full mode on the tab that is currently selected.
 */
package air.com.religare.iPhone.markets.equity.corporatevents

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentGenericPagerContainerBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.fiiAndii.GenericMarketPagerAdapter
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.markets.news.AllNewsPagerFragment
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import org.greenrobot.eventbus.EventBus

class CorporateActionsFragment : BaseFragment<MarketViewModel>() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below must run
     * inside that window.
     */
    var binding: FragmentGenericPagerContainerBinding? = null
    lateinit var marketViewModel: MarketViewModel
    lateinit var genericPagerAdapter: GenericMarketPagerAdapter
    /**
     * Index of the page to show first, taken from "tabSelected"; it stays 0 when no arguments are
     * supplied.
     */
    private var selectedTab = 0
    /**
     * When false (the default if the key is missing), the fragment runs full-screen; when true, it
     * runs in the compact embedded layout.
     */
    private var shouldLimitCount = false
    private lateinit var dynamicViewPager: ViewPager
    var TAG: String = CorporateActionsFragment::class.java.simpleName

    /**
     * Each call scopes the view model to this fragment; marketViewModel is assigned only here.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    /**
     * Runs from onResume so the toolbar is set again every time the fragment comes back to the
     * front.
     */
    private fun setUpToolBarTitle() {
        if (!shouldLimitCount) {
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            MainActivity.mainTitleTextView.text = requireActivity().resources.getString(R.string.str_corporate_events)
            // The activity title already shows the name in full mode, so the fragment's own header
            // is hidden.
            binding!!.rlHeader.visibility = View.GONE
        } else {
            // In compact mode the activity toolbar is left alone and the title goes into the
            // fragment's own header row.
            binding!!.tvTitle.text = requireActivity().resources
                    .getString(R.string.str_corporate_events)
            binding!!.rlHeader.visibility = View.VISIBLE
        }
    }

    private fun setupPagerAdapter() {
        // Only one of the two pagers is shown; dynamicViewPager points at whichever one is
        // visible, so the lines below bind to the right view.
        if (shouldLimitCount) {
            dynamicViewPager = binding!!.pagerWrap
            binding!!.pagerWrap.visibility = View.VISIBLE
            binding!!.pagerFull.visibility = View.GONE
        } else {
            dynamicViewPager = binding!!.pagerFull
            binding!!.pagerFull.visibility = View.VISIBLE
            binding!!.pagerWrap.visibility = View.GONE
        }
        // The string array supplies the tab labels that the adapter serves as page titles.
        val array_corporate_actions = requireActivity().resources.getStringArray(R.array.array_corporate_actions)
        // The child fragment manager ties the pager pages to this fragment's lifecycle, not the
        // activity's.
        val fragmentManager = childFragmentManager
        genericPagerAdapter = GenericMarketPagerAdapter(fragmentManager, array_corporate_actions,
                2,
                false)
        dynamicViewPager.adapter = genericPagerAdapter
        // The page is selected before the tabs are attached, so setupWithViewPager highlights the
        // matching tab.
        dynamicViewPager.setCurrentItem(selectedTab)
        val tabLayout = binding!!.tabLayout
        // Builds one tab per adapter page from its titles and keeps tab and page selection in
        // step.
        tabLayout.setupWithViewPager(dynamicViewPager)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields keep their defaults: compact mode is off and the first
        // tab is shown.
        if (arguments != null) {
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
            selectedTab = requireArguments().getInt("tabSelected")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = FragmentGenericPagerContainerBinding.inflate(inflater, container,
                false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold onto a
        // destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolBarTitle()
    }

    override fun onStop() {
        super.onStop()
        // Only the full-screen instance signals the market screen on stop; an embedded compact
        // instance does not.
        if (!shouldLimitCount) {
            EventBus.getDefault()
                    .post(MessageTokenEvent.MarketBackPressEvent())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPagerAdapter()

        // Sets the header text again here, since in full mode setUpToolBarTitle only writes the
        // activity title.
        binding!!.tvTitle.text = activity?.resources?.getString(R.string.str_corporate_events)
        binding!!.tvViewNews.visibility = View.VISIBLE

        binding!!.tvViewNews.setOnClickListener {
            // The news link opens the news pager, passing its source and list type as arguments.
            val fragment: Fragment = AllNewsPagerFragment()
            val bundle = Bundle()
            bundle.putString("from", "MARKET_EQUITY")
            bundle.putInt("hrvListType", 5)
            fragment.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(
                fragment,
                TAG,
                true
            )
        }

        // Opens the full, unlimited list on the currently selected tab
        binding!!.ivHeaderArrow.setOnClickListener {
            val fragment: Fragment = CorporateActionsFragment()
            val bundle = Bundle()
            bundle.putInt("tabSelected",binding!!.tabLayout.selectedTabPosition)
            // Forcing the flag false sends the new instance down the full-screen branches of
            // setUpToolBarTitle and setupPagerAdapter, and makes its onStop post the back-press
            // event.
            bundle.putBoolean("isLimitCount",false)
            bundle.putInt("from",2)
            fragment.arguments = bundle
            (context as MainActivity).handleMarketSwitchContent(
                fragment,
                TAG,
                true
            )
        }
    }
}
