/*
 * Hosts the NCD screen as a tab layout over a view pager with two pages, active issues and the
 * order book. The pager adapter is built from the child fragment manager with the two tab labels,
 * and the tabs are linked to the pager. On each resume the fragment sets the shared MainActivity
 * toolbar to its own title and icons.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentNcdBinding
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class NCDFragment : Fragment() {


    private lateinit var demoCollectionAdapter: NCDPagerAdapter

    private lateinit var binding: FragmentNcdBinding

    private val TAG = NCDFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNcdBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every resume, so returning from another screen restores this screen's toolbar
     * title, logo, search and bell icons.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Sets a shared static flag in CgUtils that other screens can also read or change.
            CgUtils.isDrawerOpen = true
            MainActivity.imgHamburger.visibility = View.VISIBLE
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
            MainActivity.mainTitleTextView.text =
                activity?.resources?.getText(R.string.str_ncd_title)
            (activity as MainActivity?)?.imgSearch?.visibility = View.VISIBLE
            (activity as MainActivity?)?.setBellIconVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Uses childFragmentManager because the pager pages are nested inside this fragment and
        // must follow its lifecycle.
        demoCollectionAdapter =
            NCDPagerAdapter(childFragmentManager,
                listOf(
                    getString(R.string.str_ncd_active),
                    getString(R.string.str_order_book)
                )
            )
        binding.ncdViewPager?.adapter = demoCollectionAdapter

        val tabLayout = binding.tabLayout
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in sync.
        tabLayout.setupWithViewPager(binding.ncdViewPager)
    }

    companion object {
        fun getInstance(): NCDFragment {
            return NCDFragment()
        }
    }
}
