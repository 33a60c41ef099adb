/*
 * Shows the static NCD screen, which has a bulleted list of NCD benefits and two buttons that pass
 * different menu codes to CgUtils.openMFWebView. The binding is held only between onCreateView and
 * onDestroyView. onViewCreated wires the clicks and fills the list. onResume resets the shared
 * MainActivity drawer flag, toolbar, bell icon and title each time the fragment comes back to the
 * front.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentNewNcdBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class NewNCDFragment : Fragment() {
    var binding: FragmentNewNcdBinding? = null


    /**
     * A single listener serves both buttons and dispatches on the clicked view's id; clicks from
     * any other id do nothing.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvApplyNow -> {
                CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.NCDOngoing.code)
            }

            R.id.tvTrackNow -> {
                CgUtils.openMFWebView(requireActivity(), CgConstants.MF_MENU_ID.NCD_Order_book.code)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNewNcdBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed views. The !! uses in onViewCreated
        // depend on onCreateView having set it first.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // These are static MainActivity members that other screens can change, so they are set
        // again on every resume. The activity null check covers only the bell icon and the title.
        CgUtils.isDrawerOpen = true;
        MainActivity.imgHamburger.visibility = View.VISIBLE;
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        if(activity != null){
            (activity as MainActivity).setBellIconVisibility(View.VISIBLE)
            MainActivity.mainTitleTextView.text = getString(R.string.nav_NCD)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.tvApplyNow.setOnClickListener(clickListener)
        binding!!.tvTrackNow.setOnClickListener(clickListener)


        //Set Bulleted list for NCD details--------------------------------------------------------
        try {
            val ncdListDetails = listOf(
                "Potential to earn high fixed interest based on credit rating of the NCD",
                "Flexibility to choose from Multiple Tenure and Interest payment frequency",
                "Lower Application amount for Retail Investor Participation",
                "Continue earning savings account interest till fund debited for allotment",
                "Liquidity through Exchange after listing of the NCD",
            )

            // If building or setting the bulleted text throws, the exception is printed and the
            // detail view keeps its layout text.
            binding!!.tvNCDDetail.text = MarketUtils.toBulletedList(ncdListDetails)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
