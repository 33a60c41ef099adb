/*
 * Hosts the global-market screen, a tab strip linked to a view pager that has one page per index
 * name passed in at creation. newInstance stores the names in the arguments, and onViewCreated
 * reads them back to build the pager. Every time the fragment resumes it locks the drawer closed
 * and sets a back icon and title on MainActivity's shared toolbar. When the fragment stops it
 * posts a MarketBackPressEvent on the default EventBus.
 */
package air.com.religare.iPhone.markets.equity.overview.globalmarket

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentGlobalMarketBinding
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
class EquityGlobalMarketFragment : Fragment() {
    private lateinit var binding: FragmentGlobalMarketBinding
    lateinit var marketsAdapter: GlobalMarketPagerAdapter

    companion object {
        /**
         * Copies the names into an ArrayList, because Bundle only stores string lists of that
         * type.
         */
        fun newInstance(indicesList: @ParameterName(name = "indicesList") MutableList<String>): EquityGlobalMarketFragment {
            val fragment: EquityGlobalMarketFragment = EquityGlobalMarketFragment()
            val bundle: Bundle = Bundle()
            bundle.putStringArrayList("Indices", ArrayList<String>(indicesList))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Casts the host to MainActivity and changes its static toolbar views, so this must run while
     * the fragment is attached to that activity.
     */
    private fun setUpToolBarTitle() {
        (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        MainActivity.imgHamburger.setVisibility(android.view.View.INVISIBLE)
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.setText(resources.getString(R.string.str_global_market))
    }

    /**
     * The pager gets an empty Bundle and the child fragment manager, so its pages live as children
     * of this fragment.
     */
    private fun setUpViewPager(indicesList: @ParameterName(name = "indicesList") Array<String>) {
        val bundle: Bundle = Bundle()
        marketsAdapter = GlobalMarketPagerAdapter(
            getChildFragmentManager(),
            indicesList,
            bundle,
            true
        )
        binding.pagerMarket.setAdapter(marketsAdapter)
        binding.slidingTabMarket.setupWithViewPager(binding.pagerMarket)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGlobalMarketBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Runs on every resume, so the toolbar is set again after returning from another screen that
     * changed it.
     */
    override fun onResume() {
        super.onResume()
        setUpToolBarTitle()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    /**
     * If the arguments hold no "Indices" list, no adapter is set and the pager stays empty.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val strings = arguments?.getStringArrayList("Indices")
        if (strings != null) {
            setUpViewPager(strings.toTypedArray())
        }
    }
}
