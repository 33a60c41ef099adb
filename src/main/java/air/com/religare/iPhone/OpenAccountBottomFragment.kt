/*
 * Shows the open-account and login prompt as a bottom-sheet dialog, with the top group visible
 * only to non-guest users. The sign-up, login and cancel buttons each dismiss the sheet, and the
 * first two also route through CgUtils and log "BOTTOM OPEN ACCOUNT DIALOG". A dismiss listener
 * set on the dialog in onViewCreated runs the fragment's normal dismissal. It also finishes the
 * host when that host is OrderProcessingActivity.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.databinding.BottomSheetOpenAccountBinding
import air.com.religare.iPhone.utils.CgUtils
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OpenAccountBottomFragment : BottomSheetDialogFragment() {
    var isGuestUser = false
    var binding: BottomSheetOpenAccountBinding? = null
    var from: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only has an effect before the dialog is built, so it is called in onCreate
        // rather than in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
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
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isGuestUser = it.getBoolean("isGuestUser")
            from = it.getString("from")!!
            // Guests get groupTop hidden and other users get it shown; without arguments the
            // layout's own visibility is left unchanged.
            if (isGuestUser) {
                binding!!.groupTop.visibility = View.GONE
            } else {
                binding!!.groupTop.visibility = View.VISIBLE
            }
        }


        // The sheet is dismissed right after the redirect is started, and the banner-click event
        // is logged last.
        binding!!.ivSignUp.setOnClickListener {
            CgUtils.redirectToGuestOpenAccountURl(activity,from)
            dismiss()
            EventTracking.sendOpenAccountBannerClick(requireActivity(), "BOTTOM OPEN ACCOUNT DIALOG")
        }


        binding!!.btnLogin.setOnClickListener {

            CgUtils.callPreLoginActivity(
                activity,
                "",
                PreferenceManager.getDefaultSharedPreferences(requireActivity())
            )
            dismiss()
            EventTracking.sendLoginScreen(requireActivity(), "BOTTOM OPEN ACCOUNT DIALOG")
        }


        // Unlike the other two buttons, cancel only dismisses the sheet, with no redirect and no
        // event.
        binding!!.ivCancel.setOnClickListener {
            dismiss()

        }
        // The listener fires for back or a tap outside; the sheet's own dismiss() (cancel,
        // sign-up, login) clears it first.
        val dialog: Dialog? = dialog
        dialog?.setOnDismissListener { di: DialogInterface? ->
            // This listener stands in for the fragment's own, so the fragment is removed here.
            onDismiss(di!!)
            // Only when the host is OrderProcessingActivity does a back press or outside tap close
            // the host screen as well as the sheet.
            if (activity is OrderProcessingActivity) {
                val activity = activity
                activity?.finish()
            }
        }

    }


    companion object {
        /**
         * This works the same way as the embedded fragment's factory: both values go into the
         * arguments, and onViewCreated reads them back.
         */
        fun newInstance(isGuestUser: Boolean, from: String) = OpenAccountBottomFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isGuestUser", isGuestUser)
                putString("from", from)
            }
        }
    }
}
