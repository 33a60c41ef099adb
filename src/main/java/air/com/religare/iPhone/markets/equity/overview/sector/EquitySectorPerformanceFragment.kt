/*
 * Hosts the sector performance screen: a view pager with a tab strip. GlobalMarketPagerAdapter
 * fills the pager from the array_sect_perf_item titles, and the pager opens at the page given by
 * the "tabPosition" argument. onResume sets up MainActivity's shared toolbar for this screen, and
 * onStop posts EventBus events that include the page the user left on.
 */
package air.com.religare.iPhone.markets.equity.overview.sector

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentEquitySectorPerfBinding
import air.com.religare.iPhone.markets.equity.overview.globalmarket.GlobalMarketPagerAdapter
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus

class EquitySectorPerformanceFragment : Fragment() {

    var binding: FragmentEquitySectorPerfBinding? = null
    lateinit var marketsAdapter: GlobalMarketPagerAdapter
    /**
     * Index of the first page shown, which is 0 when no arguments are given.
     */
    var selectedTab = 0

    private fun setUpToolBarTitle() {
        val activity = activity as MainActivity
        // Locks the drawer closed, hides the hamburger and shows a back icon. Because this runs
        // from onResume, it is reapplied every time the fragment resumes.
        activity.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.text =requireActivity().resources.getString(R.string.str_sector_perf)

    }

    private fun setUpViewPager() {
        val tabTitles =
            requireActivity().resources.getStringArray(R.array.array_sect_perf_item).toList()
        marketsAdapter =
            GlobalMarketPagerAdapter(
                childFragmentManager,
                tabTitles.toTypedArray(),
                Bundle(),
                false
            )
        binding!!.pagerIndex.adapter = marketsAdapter
        // The current item is set before setupWithViewPager, so the tab strip starts on the same
        // page.
        binding!!.pagerIndex.currentItem = selectedTab
        binding!!.slidingTabExch.setupWithViewPager(binding!!.pagerIndex)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            selectedTab = requireArguments().getInt("tabPosition", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEquitySectorPerfBinding.inflate(inflater, container, false)
        return binding?.root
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
        // onStop runs before onDestroyView, so binding is still set here. The second event carries
        // the current page index.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
        if (binding!!.pagerIndex != null) {
            EventBus.getDefault().post(MessageTokenEvent.SectorPerfDetailEvent(binding!!.pagerIndex.currentItem))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewPager()
    }

}
