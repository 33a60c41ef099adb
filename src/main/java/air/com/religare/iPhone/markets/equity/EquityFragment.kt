/*
 * Builds the equity market overview screen by putting a child fragment into each container of
 * FragmentEquityBinding through childFragmentManager. Some children get an "isLimitCount" flag,
 * and the HrvListFragment children get an "hrvListType". onViewCreated wires the click, scroll and
 * swipe-to-refresh listeners, then calls loadFragmentsData to fill the nine containers, and a
 * swipe refresh calls that same method again. The listeners dereference binding with !!, so they
 * depend on it being set between onCreateView and onDestroyView.
 */
package air.com.religare.iPhone.markets.equity

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentEquityBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsFragment
import air.com.religare.iPhone.markets.equity.bulkblockdeal.BulkBlockDealFragment
import air.com.religare.iPhone.markets.equity.corporatevents.CorporateActionsFragment
import air.com.religare.iPhone.markets.equity.fiiAndii.FIIAndDiiFragment
import air.com.religare.iPhone.markets.equity.heatmap.HeatMapFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.hrv.HrvListFragment
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class EquityFragment : BaseFragment<MarketViewModel>() {
    /**
     * Non-null only from onCreateView until onDestroyView; each binding!! use below relies on
     * running inside that window.
     */
    var binding: FragmentEquityBinding? = null

    lateinit var marketViewModel: MarketViewModel
    var TAG = EquityFragment::class.java.simpleName
    override fun getViewModel(): MarketViewModel {
        // ViewModelProvider scoped to this fragment returns the same MarketViewModel on every
        // call, and this call also fills the lateinit field, so marketViewModel must not be read
        // before getViewModel has run.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEquityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view tree; it also
        // lets the delayed refresh callback see that the view is gone.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated and only once binding exists, because setClickListeners
        // dereferences it with !!.
        setClickListeners()
        loadFragmentsData()
    }

    /**
     * Every setter uses replace, so a second call from swipe refresh swaps fresh children into the
     * same containers instead of stacking them; commit is asynchronous, so the children appear
     * after this returns.
     */
    private fun loadFragmentsData() {
        setIndicesFragment()
        setMarketMoverFragment()
        setFIIDIIFragment()
        setCorporateActionFragment()
        setUpHeatMapFragment()
        setBulkBlockFragment()
        setNewsListFragment()
        setHotpursuitNewFragment()
        setEventsListFragment()

    }

    private fun setBulkBlockFragment() {
        val frag = BulkBlockDealFragment.newInstance(true,0)
        val manager = childFragmentManager.beginTransaction()
        manager.replace(R.id.fragment_bulk_block, frag).commit()
    }

    private fun setClickListeners() {
        binding!!.ivFiiDii.setOnClickListener(clickListener)
        binding!!.swipeRefreshOverview.setColorSchemeResources(
            R.color.app_green,
            R.color.app_green,
            R.color.app_green
        )
        binding!!.swipeRefreshOverview.setOnRefreshListener(swipeRefreshOnRefresh)
        binding!!.floatingButton.setOnClickListener {
            binding!!.nestedScrollView.smoothScrollTo(0, 0)
        }
        // The scroll-to-top button starts hidden and only the scroll listener below shows it.
        binding!!.floatingButton.visibility = View.GONE
        binding!!.floatingButton.setImageResource(R.drawable.sort_up_button_on)
        // Scrolling down (scrollY above oldScrollY) shows the button and reaching scrollY 0 hides
        // it; scrolling up without reaching the top leaves it as it is. For example, 0 to 120
        // shows it, 120 to 40 keeps it, and 40 to 0 hides it.
        binding!!.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            if (binding!!.floatingButton != null && scrollY > oldScrollY) {
                binding!!.floatingButton.visibility = View.VISIBLE
            }
            if (binding!!.floatingButton != null && scrollY == 0 ) {
                CgUtils.showLog(TAG, "TOP SCROLL")
                binding!!.floatingButton.visibility = View.GONE
            }
            // Bottom is reached when scrollY equals the content height minus the viewport height,
            // for example 2400 - 1800 = 600; this case is only logged.
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                CgUtils.showLog(TAG, "BOTTOM SCROLL")
            }

        })
    }

    private fun setCorporateActionFragment() {
        val frag: Fragment = CorporateActionsFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        frag.arguments = bundle
        val manager = childFragmentManager.beginTransaction()
        manager.replace(R.id.fragment_corporate_actions, frag).commit()
    }

    private fun setEventsListFragment() {
        val frag: Fragment = HrvListFragment()
        val bundle = Bundle()
        // The same "from" value with hrvListType 0 here, 2 for news and 3 for hot pursuit makes
        // HrvListFragment serve three different lists.
        bundle.putString("from", "MARKET_EQUITY")
        bundle.putInt("hrvListType", 0)
        frag.arguments = bundle
        val managerUpEvent = childFragmentManager.beginTransaction()
        managerUpEvent.replace(R.id.fragment_events_container, frag).commit()
    }

    private fun setFIIDIIFragment() {
        val frag =  FIIAndDiiFragment()
        val manager = childFragmentManager.beginTransaction()
        manager.replace(R.id.fragment_fii_dii, frag).commit()
    }

    private fun setHotpursuitNewFragment() {
        val frag: Fragment = HrvListFragment()
        val bundle = Bundle()
        bundle.putString("from", "MARKET_EQUITY")
        bundle.putInt("hrvListType", 3)
        frag.arguments = bundle
        val managerUpEvent = childFragmentManager.beginTransaction()
        managerUpEvent.replace(R.id.fragment_hotpur_container, frag).commit()
    }

    private fun setIndicesFragment() {
        val frag =  EquityIndexFragment()
        val manager = childFragmentManager.beginTransaction()
        manager.replace(R.id.fragment_index_container, frag).commit()
    }

    private fun setMarketMoverFragment() {
        val frag: Fragment = MarketMoverFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        frag.arguments = bundle
        val managerHeatMap = childFragmentManager.beginTransaction()
        managerHeatMap.replace(R.id.fragment_mover_container, frag).commit()
    }

    private fun setNewsListFragment() {
        val frag: Fragment = HrvListFragment() // marketnews
        val bundle = Bundle()
        bundle.putString("from", "MARKET_EQUITY")
        bundle.putInt("hrvListType", 2) // marketnews
        frag.arguments = bundle
        val manager = childFragmentManager.beginTransaction()
        manager.replace(R.id.fragment_news_container, frag).commit()
    }

    private fun setUpHeatMapFragment() {
        val fragHeatMap: Fragment = HeatMapFragment()
        val bundle = Bundle()
        bundle.putBoolean("isLimitCount", true)
        fragHeatMap.arguments = bundle
        val managerHeatMap = childFragmentManager.beginTransaction()
        managerHeatMap.replace(R.id.fragment_heat_map, fragHeatMap).commit()
    }

    /**
     * The spinner is turned off at once, the children are reloaded, and after 3000 ms it is turned
     * off again if the fragment still has an activity and a view.
     */
    private val swipeRefreshOnRefresh =
        SwipeRefreshLayout.OnRefreshListener {
            if (binding!!.swipeRefreshOverview != null) {
                binding!!.swipeRefreshOverview.isRefreshing = false
            }
            loadFragmentsData()
            // A no-argument Handler posts to the current thread's looper, so the delayed block
            // runs on the same thread as the refresh callback.
            Handler().postDelayed({
                // activity is null once the fragment is detached, so the whole block is skipped in
                // that case.
                activity?.let {
                    // the view may have been destroyed during the delay
                    if (binding?.swipeRefreshOverview != null) {
                        binding!!.swipeRefreshOverview.isRefreshing = false
                    }

                }
            }, 3000)
        }

    private val clickListener =
        View.OnClickListener { v: View ->
            when (v.id) {
                // Only the FII/DII icon is registered with this listener; any other id falls
                // through the when and does nothing.
                R.id.iv_fii_dii ->
                {
                    // The detail screen opens on tab 0 and is handed to the host, whose context is
                    // cast directly to MainActivity, along with this fragment's TAG.
                    val frag =  FiiDiiDetailsFragment()
                    val bundle = Bundle()
                    bundle.putInt("tabSelected", 0)
                    frag.arguments = bundle
                    (context as MainActivity).handleMarketSwitchContent(frag, TAG, true)
                }
            }
        }






}
