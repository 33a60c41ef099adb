/*
 * Hosts a tabbed pager of deal lists in one of two modes, set by the isLimitCount argument.
 * Limited mode is embedded: it uses the wrap-height pager and shows its own header, whose arrow
 * opens a full-mode copy on the same tab. Full mode uses the full-height pager. It takes over the
 * activity's toolbar and drawer, and it posts a back-press event when it stops. onCreate must read
 * the arguments before onViewCreated and onResume, because both branch on shouldLimitCount and
 * selectedTab.
 */
package air.com.religare.iPhone.markets.equity.bulkblockdeal

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentBulkBlockPagerBinding
import air.com.religare.iPhone.markets.SinglePageViewPager
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus

class BulkBlockDealFragment : BaseFragment<MarketViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses hold only while the
     * view exists.
     */
    var binding: FragmentBulkBlockPagerBinding? = null
    lateinit var marketViewModel: MarketViewModel
    lateinit var bulkBlockPagerAdapter: SinglePageViewPager
    /**
     * True selects the compact embedded mode. It decides which pager and header are shown and
     * whether onStop posts an event.
     */
    private var shouldLimitCount = false
    /**
     * Page index that is applied once the pager adapter is attached.
     */
    private var selectedTab = 0
    lateinit var dynamicViewPager: ViewPager2

    var TAG = BulkBlockDealFragment::class.java.simpleName

    companion object {
        /**
         * The keys written here must match the ones read in onCreate. A missing argument reads
         * back as false and 0.
         */
        fun newInstance(isLimitCount: Boolean, tabSelected: Int): BulkBlockDealFragment {
            val bulkBlockDeal = BulkBlockDealFragment()
            val bundle = Bundle()
            bundle.putBoolean("isLimitCount", isLimitCount)
            bundle.putInt("tabSelected", tabSelected)
            bulkBlockDeal.arguments = bundle
            return bulkBlockDeal
        }
    }

    override fun getViewModel(): MarketViewModel {
        // Scoped to this fragment, so each BulkBlockFragment page, which asks with its own owner,
        // gets a separate model.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            shouldLimitCount = getBoolean("isLimitCount")
            selectedTab = getInt("tabSelected")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentBulkBlockPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolBarTitle()
    }

    override fun onStop() {
        super.onStop()
        // Only the full-mode instance reports leaving, so an embedded copy stopping alongside its
        // screen posts nothing.
        if (!shouldLimitCount) {
            EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBulkBlockPagerAdapter()
        // Opens a new full-mode instance on the tab selected now. If the second tab (position 1)
        // is showing, the full screen opens on position 1.
        binding!!.ivHeaderArrow.setOnClickListener {
            var fragment = newInstance(false, binding!!.tabLayout.selectedTabPosition)
            (context as MainActivity).handleMarketSwitchContent(fragment, TAG, true)
        }
    }

    private fun setUpToolBarTitle() {
        // Full mode locks the drawer closed, hides the hamburger, shows a back icon and puts the
        // title in the activity toolbar, so the fragment's own header is hidden. Limited mode
        // shows the title in that header instead.
        if (!shouldLimitCount) {
            // To remove HamBUrger from View!!
            (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            MainActivity.imgHamburger.visibility = View.INVISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            CgUtils.isDrawerOpen = false
            MainActivity.mainTitleTextView.text = getString(R.string.str_bulk_block)
            binding!!.rlHeader.visibility = View.GONE
        } else {
            binding!!.tvTitle.text = getString(R.string.str_bulk_block)
            binding!!.rlHeader.visibility = View.VISIBLE
        }
    }

    private fun setupBulkBlockPagerAdapter() {
        // The layout holds two pagers and only one is made visible. dynamicViewPager points at
        // that one so the rest of the setup applies to it alone.
        if (shouldLimitCount) {
            dynamicViewPager = binding!!.pagerWrap
            binding!!.pagerFull.visibility = View.GONE
            binding!!.pagerWrap.visibility = View.VISIBLE
        } else {
            dynamicViewPager = binding!!.pagerFull
            binding!!.pagerWrap.visibility = View.GONE
            binding!!.pagerFull.visibility = View.VISIBLE
        }

        val tabs = requireActivity().resources.getStringArray(R.array.array_bulk_block)
        // The same tab array feeds both the page adapter and the tab titles, which keeps the tab
        // count and page count in step.
        bulkBlockPagerAdapter = SinglePageViewPager(this, tabs, 8, shouldLimitCount)

        dynamicViewPager.adapter = bulkBlockPagerAdapter
        TabLayoutMediator(binding!!.tabLayout,
            dynamicViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabs[position]
            }).attach()
        // Posted to the view's queue so the page switch runs after the adapter and
        // TabLayoutMediator are attached in this call.
        dynamicViewPager.post {
            dynamicViewPager.currentItem = selectedTab
        }
    }
}
