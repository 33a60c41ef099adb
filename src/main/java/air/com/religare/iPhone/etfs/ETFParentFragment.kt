/*
 * Hosts the tab strip for one ETF group, selected by the position argument. That position picks
 * the toolbar title from array_etf_nav on every resume and picks the tab-title array in
 * onViewCreated. The chosen array feeds an ETFPagerAdapter built on the child fragment manager,
 * which is bound to the custom pager and tab layout.
 */
package air.com.religare.iPhone.etfs

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentMarginMatrixBinding
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

class ETFParentFragment : Fragment() {

    var currentPagePosition = 0
    var binding: FragmentMarginMatrixBinding? = null
    lateinit var etfAdapter: ETFPagerAdapter

    companion object {
        fun newInstance(position: Int): ETFParentFragment? {
            val f = ETFParentFragment()
            val args = Bundle()
            args.putInt("position", position)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, so it must come from newInstance.
        currentPagePosition = arguments!!.getInt("position")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarginMatrixBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The shared toolbar views are reset on every resume so they match this screen whenever it
        // returns to the foreground.
        MainActivity.toolbar.visibility = View.VISIBLE
        MainActivity.imgHamburger.visibility = View.INVISIBLE
        CgUtils.isDrawerOpen = false

        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)

        if (activity != null) {
            (activity as MainActivity).imgSearch.visibility = View.VISIBLE
            (activity as MainActivity).setBellIconVisibility(View.VISIBLE)
            val navTitles = resources.getStringArray(R.array.array_etf_nav)
            // The position must be a valid index into array_etf_nav, or this lookup throws.
            val currentNav = navTitles[currentPagePosition]
            MainActivity.mainTitleTextView.text = currentNav
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Positions 1 to 4 choose sectoral, gold, debt and world; for example, 2 gives the
            // gold titles. Position 0 or any other value falls back to the index array.
            val etfTypes: Array<String> = when (currentPagePosition) {
                1 -> {
                    resources.getStringArray(R.array.array_etf_sectoral)
                }
                2 -> {

                    resources.getStringArray(R.array.array_etf_gold)
                }
                3 -> {

                    resources.getStringArray(R.array.array_etf_debt)
                }
                4 -> {

                    resources.getStringArray(R.array.array_etf_world)
                }
                else -> {

                    resources.getStringArray(R.array.array_etf_index)
                }
            }


            // The child fragment manager ties the tab fragments to this fragment's lifecycle.
            etfAdapter = ETFPagerAdapter(this.childFragmentManager, etfTypes)
            binding!!.customViewPager.adapter = etfAdapter
            binding!!.customViewPager.setPagingEnabled(false)
            binding!!.tabLayout.tabMode = TabLayout.MODE_FIXED
            // This runs after the adapter is set, so the tabs are built from the adapter's page
            // titles.
            binding!!.tabLayout.setupWithViewPager(binding!!.customViewPager)

        } catch (e: Exception) {
            // Any failure is only printed, which leaves the screen without tabs.
            e.printStackTrace()
        }


    }

}
