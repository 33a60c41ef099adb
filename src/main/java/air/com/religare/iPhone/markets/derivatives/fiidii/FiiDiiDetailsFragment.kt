/*
 * Shows a swipeable tab pager, one tab per entry of a string array, with the tab labels taken from
 * the same array. In onCreate it reads the starting tab from the arguments. When the view is
 * created it builds the adapter, links the tabs to the pager and opens that tab. On every resume
 * it sets up the toolbar views shared through MainActivity, and on every stop it posts an event on
 * the default EventBus. The binding exists only between onCreateView and onDestroyView, so the
 * pager setup must run after inflation.
 */
package air.com.religare.iPhone.markets.derivatives.fiidii

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentFiiDiiPagerBinding
import air.com.religare.iPhone.markets.SinglePageViewPager
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
class FiiDiiDetailsFragment : BaseFragment<MarketViewModel>() {

    lateinit var marketViewModel: MarketViewModel
    var binding: FragmentFiiDiiPagerBinding? = null
    lateinit var pagerAdapter: SinglePageViewPager
    /**
     * Starting tab index, 0 unless the "tabSelected" argument is present. Swipes never update it,
     * so a recreated view reopens the tab given in the arguments.
     */
    var currentPosition = 0


    /**
     * Runs on each resume because these toolbar views are static members of MainActivity that
     * other screens also change. The cast throws if the host activity is not a MainActivity.
     */
    private fun setUpToolbar() {
        val mainActivity: MainActivity = activity as MainActivity
        mainActivity.drawer.setDrawerLockMode(1)
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
        CgUtils.isDrawerOpen = false
        MainActivity.mainTitleTextView.text = requireActivity().resources.getString(R.string.str_fii_dii)
    }

    private fun setupPagerAdapter() {
        val tabArr =
            requireActivity().resources.getStringArray(R.array.array_fii_dii_details)
        pagerAdapter =
            SinglePageViewPager(this, tabArr, 7, false)
        binding!!.fullViewPager.adapter = pagerAdapter
        // Labels come from tabArr by position, so the adapter must never report more pages than
        // the array has entries, or this lambda throws ArrayIndexOutOfBoundsException.
        TabLayoutMediator(binding!!.tabGenericTl, binding!!.fullViewPager) { tab, position ->
            tab.text = tabArr[position]
        }.attach()
        // Set after the adapter is attached, because ViewPager2 does not apply a position while it
        // has no adapter; without a smooth scroll, which stops while no page is laid out yet.
        binding!!.fullViewPager.setCurrentItem(currentPosition, false)
        // The layout holds two pagers; only the full one is used here, so the generic one is
        // hidden.
        binding!!.fullViewPager.visibility = View.VISIBLE
        binding!!.genericViewPager.visibility = View.GONE
    }


    /**
     * Scoped to this fragment, so each instance gets its own MarketViewModel. As a side effect,
     * the field is assigned here.
     */
    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFiiDiiPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPagerAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not kept alive; any binding!! after this point throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onStop() {
        super.onStop()
        // Fires on every stop, for example when the app goes to the background or another screen
        // covers this one, not only on back navigation.
        EventBus.getDefault().post(MessageTokenEvent.MarketBackPressEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent, the current value, 0, is kept.
            currentPosition = it.getInt("tabSelected",currentPosition)
        }
    }


}
