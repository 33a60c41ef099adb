/*
 * Shows the OFS screen as two tabs, active offers at position 0 and the order book at position 1,
 * in a ViewPager linked to a tab layout. The view binding exists only between onCreateView and
 * onDestroyView. The fragment listens on the default EventBus only between onStart and onStop, so
 * tab-switch events reach it only while it is started. On resume it sets the main activity's
 * toolbar title, logo and icons for this screen.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentNcdBinding
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OFSFragment : Fragment() {
    private lateinit var ofsPagerAdapter: OFSPagerAdapter
    private val TAG = OFSFragment::class.java.simpleName
    /**
     * Null outside the onCreateView to onDestroyView window; every use dereferences it with !!.
     */
    var binding: FragmentNcdBinding? = null

    companion object {
        var ORDER_TYPE_NEW = 1
        var ORDER_TYPE_MODIFY = 2
        var ORDER_TYPE_CANCEL = 3
        /**
         * Each read builds a new fragment with an empty arguments bundle, not a shared instance.
         */
        val instance: OFSFragment
            get() {
                val fragment = OFSFragment()
                fragment.arguments = Bundle()
                return fragment
            }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNcdBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (activity!=null){
            // Runs only while attached to an activity, and sets the static toolbar views of
            // MainActivity to this screen's title and icons.
            CgUtils.isDrawerOpen = true
            MainActivity.imgHamburger.visibility = View.VISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
            MainActivity.mainTitleTextView.text = activity?.resources?.getText(R.string.nav_ofs)
            (activity as MainActivity?)?.imgSearch?.visibility = View.VISIBLE
            (activity as MainActivity?)?.setBellIconVisibility(View.VISIBLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; without it the subscriber would never receive
        // SwitchViewPagerEvent.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: MessageTokenEvent.SwitchViewPagerEvent) {
        // The event position is the tab index, for example 1 selects the order book tab built from
        // the items list in onViewCreated.
        binding!!.ncdViewPager.currentItem = event.position
        ofsPagerAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order of this list fixes the tab positions used by SwitchViewPagerEvent.
        val items = listOf(getString(R.string.str_ofs_active), getString(R.string.str_order_book))
        ofsPagerAdapter = OFSPagerAdapter(childFragmentManager, items)
        binding!!.ncdViewPager?.adapter = ofsPagerAdapter
        binding!!.tabLayout.setupWithViewPager(binding!!.ncdViewPager)
    }
}
