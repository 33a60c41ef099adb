/*
 * Shows the ETF categories screen and, when a category is tapped, replaces the current content
 * with ETFParentFragment opened on that category's tab. The view binding is inflated in
 * onCreateView and then used in onViewCreated to attach one shared click listener to all five
 * category views. onResume resets the hamburger, toolbar logo, search and bell icons and the title
 * each time the screen comes back.
 */
package air.com.religare.iPhone.etfs

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentAboutEtfBinding
import air.com.religare.iPhone.utils.CgUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ETFAboutFragment : Fragment() {
    private lateinit var binding: FragmentAboutEtfBinding


    private fun openETF(tabPos: Int) {
        val etfParentFragment = ETFParentFragment.newInstance(tabPos)
        (activity as MainActivity).switchContent(etfParentFragment, "ETFParentFragment", false)
    }
    /**
     * One listener serves all five views and picks the tab by view id: tvIndexETFs 0, tvsectETFs
     * 1, tvGoldETFs 2, tvDebtETFs 3, tvGlobalETFs 4; any other id does nothing.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvIndexETFs -> openETF(0)
            R.id.tvsectETFs -> openETF(1)
            R.id.tvGoldETFs -> openETF(2)
            R.id.tvDebtETFs -> openETF(3)
            R.id.tvGlobalETFs -> openETF(4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutEtfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        CgUtils.isDrawerOpen = true
        MainActivity.imgHamburger.visibility = View.VISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)

        // Only the MainActivity instance members below are guarded by this check; the static ones
        // above are set either way.
        if (activity != null) {
            (activity as MainActivity).imgSearch.visibility = View.VISIBLE
            (activity as MainActivity).setBellIconVisibility(View.VISIBLE)
            MainActivity.mainTitleTextView.text = this.getString(R.string.str_etf)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvIndexETFs.setOnClickListener(clickListener)

        binding.tvGoldETFs.setOnClickListener(clickListener)

        binding.tvsectETFs.setOnClickListener(clickListener)

        binding.tvDebtETFs.setOnClickListener(clickListener)

        binding.tvGlobalETFs.setOnClickListener(clickListener)

    }
}
