/*
 * Shows a static IPO information page. Five text views share one click listener that maps the
 * tapped view's id to a menu code and opens it through CgUtils.openMFWebView. A detail view shows
 * a bulleted list of four benefits. onViewCreated wires the listeners and fills the text, onResume
 * restyles the shared MainActivity toolbar, and the binding is valid only between onCreateView and
 * onDestroyView.
 */
package air.com.religare.iPhone.markets.ipo

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentAboutIpoBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class NewIPOFragment:Fragment() {

     var binding: FragmentAboutIpoBinding? = null

    /**
     * Clicks from views with any other id match no branch and do nothing. requireActivity throws
     * if a click arrives while the fragment is detached.
     */
    private val clickListener = View.OnClickListener {view ->
        when(view.id){
            R.id.tvCurrentIpo -> CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.CURRENT_IPO.code)
            R.id.tvListedIpo -> CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.LISTED_IPO.code)
            R.id.tvListingSoonIpo -> CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.LISTING_SOON_IPO.code)
            R.id.tvUpcomingIpo -> CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.UPCOMING.code)
            R.id.tvIPOOrderBook -> CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.ORDERBOOK_IPO.code)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutIpoBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained; binding!! used after this
        // throws.
        binding = null
    }


    override fun onResume() {
        super.onResume()

        CgUtils.isDrawerOpen = true
        MainActivity.imgHamburger.visibility = View.VISIBLE
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)

        // The plain cast throws unless the host activity is a MainActivity.
        if(activity != null){
            (activity as MainActivity).imgSearch.visibility =View.VISIBLE
            (activity as MainActivity).setBellIconVisibility(View.VISIBLE)
            MainActivity.mainTitleTextView.setText(getString(R.string.nav_IPO))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.tvCurrentIpo.setOnClickListener(clickListener)
        binding!!.tvListedIpo.setOnClickListener(clickListener)
        binding!!.tvListingSoonIpo.setOnClickListener(clickListener)
        binding!!.tvUpcomingIpo.setOnClickListener(clickListener)
        binding!!.tvIPOOrderBook.setOnClickListener(clickListener)

        // If building the list throws, the exception is printed and the detail text keeps its
        // inflated value.
        try {
            binding!!.tvIPODetail.text = MarketUtils.toBulletedList(listOf("Lower Application amount for Retail Investor Participation",
                "Funds debit from Bank account only in case of allotment, continuing Savings account interest",
                "Long term wealth generation along with benefit from Listing Gains",
                "Liquidity through Stock Market after listing of Company"
               ))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
