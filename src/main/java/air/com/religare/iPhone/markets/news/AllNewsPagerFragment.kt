/*
 * Hosts a tabbed ViewPager of news pages. When "from" is MARKET_EQUITY it shows the equity tabs,
 * scrollable, with page index 5. Any other value gives the global tabs with page index 4. onCreate
 * reads the arguments, onViewCreated builds the pager, and onResume configures the main toolbar:
 * drawer locked, back icon, title. When the fragment is destroyed, it posts MarketBackPressEvent
 * on the default EventBus.
 */
package air.com.religare.iPhone.markets.news

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentAllNewsPagerBinding
import air.com.religare.iPhone.markets.equity.fiiAndii.GenericMarketPagerAdapter
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
class AllNewsPagerFragment : Fragment() {

    var binding: FragmentAllNewsPagerBinding? = null
    lateinit var marketsAdapter: GenericMarketPagerAdapter
    var selectedTab: Int = 0
    /**
     * If arguments exist without a "from" key, onCreate replaces this with "". That empty value
     * falls through to the global tabs, index 4, the global title and the layout's own tab mode.
     */
    var fromTab: String = "MARKET_OVERVIEW"

    private fun setUpToolBarTitle() {
        (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        // Only MARKET_EQUITY gets the equity title; every other value shows the global title.
        if(fromTab == "MARKET_EQUITY") {
            MainActivity.mainTitleTextView.setText(requireActivity().resources.getString(R.string.str_equity_news))
        }else{
            MainActivity.mainTitleTextView.setText(requireActivity().resources.getString(R.string.str_global_news))
        }
    }

    private fun setUpViewPager() {
        // Starting with the global array makes it the fallback for any fromTab that is neither of
        // the two checked values.
        var array: Array<String> = requireActivity().resources.getStringArray(R.array.array_all_global_news_tab)
        // Passed to GenericMarketPagerAdapter to pick the kind of pages. 4 is also
        // AllNewsFragment's default fromPage.
        var fromPageIndex : Int = 4
        if(fromTab == "MARKET_OVERVIEW"){
            array = requireActivity().resources.getStringArray(R.array.array_all_global_news_tab)
            binding!!.slidingTabExch.tabMode = TabLayout.MODE_FIXED
        }else if(fromTab == "MARKET_EQUITY"){
            array = requireActivity().resources.getStringArray(R.array.array_all_equity_news_tab)
            binding!!.slidingTabExch.tabMode = TabLayout.MODE_SCROLLABLE
            fromPageIndex = 5
        }
        marketsAdapter = GenericMarketPagerAdapter(
            childFragmentManager,array,fromPageIndex,false
        )
        binding!!.pagerIndex.adapter = marketsAdapter
        if(fromTab == "MARKET_EQUITY") {
            // hrvListType is treated as 1-based here: for example, 3 opens page index 2. No
            // starting page is set for the global tabs.
            binding!!.pagerIndex.currentItem = selectedTab - 1
        }
        // Called after the adapter is attached, so the tabs are built from the adapter's pages.
        binding!!.slidingTabExch.setupWithViewPager(binding!!.pagerIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            selectedTab = requireArguments().getInt("hrvListType", 0)
            fromTab = requireArguments().getString("from","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllNewsPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewPager()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so the toolbar is set up again whenever this
        // fragment returns to the front.
        setUpToolBarTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {

        super.onDestroy()
       // Posted after super.onDestroy, so subscribers are told that the pager has been torn down.
       EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }
}
