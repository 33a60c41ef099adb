/*
 * Shows the open-account and login prompt as an ordinary embedded fragment, reusing the same
 * layout binding as the bottom sheet. Its arguments are read only in onViewCreated, after the
 * binding exists. The sign-up and login taps go through CgUtils, and each logs an event tagged
 * "MarketDepth".
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.databinding.BottomSheetOpenAccountBinding
import air.com.religare.iPhone.utils.CgUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

class GuestMarketDepthFragment : Fragment() {

    var isGuestUser = false
    var from: String = ""
    var binding: BottomSheetOpenAccountBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetOpenAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding exists only between onCreateView and onDestroyView, and every binding!!
        // access relies on that window.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isGuestUser = it.getBoolean("isGuestUser")
            // The !! throws if "from" is missing from the arguments, so creation should go through
            // newInstance, which always sets it.
            from = it.getString("from")!!
            // Here groupTop is hidden whenever arguments exist, whatever the value of isGuestUser.
            binding!!.groupTop.visibility = View.GONE
        }

        binding!!.ivSignUp.setOnClickListener {
            CgUtils.redirectToGuestOpenAccountURl(activity,from)
            EventTracking.sendOpenAccountBannerClick(
                requireActivity(),
                "MarketDepth"
            )
        }


        binding!!.btnLogin.setOnClickListener {

            CgUtils.callPreLoginActivity(
                activity,
                "",
                PreferenceManager.getDefaultSharedPreferences(requireActivity())
            )
            EventTracking.sendLoginScreen(requireActivity(), "MarketDepth")
        }
    }


    companion object {
        /**
         * Storing both values in the arguments Bundle lets them survive fragment recreation, and
         * onViewCreated reads them back.
         */
        fun newInstance(isGuestUser: Boolean, from: String) = GuestMarketDepthFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isGuestUser", isGuestUser)
                putString("from", from)
            }
        }
    }
}
