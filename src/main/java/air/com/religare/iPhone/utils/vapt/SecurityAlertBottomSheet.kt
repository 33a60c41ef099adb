/*
 * Shows a bottom sheet that warns about a device security finding and lets the user either skip it
 * or close the app. Callers build it with newInstance, which packs the alert type, message and
 * force-close flag into arguments that onCreate reads back. setCallback supplies the
 * HandleDevicePolicyCallback that receives the choice. Each button reports true for close or false
 * for skip, dismisses the sheet and logs the choice under the alert type.
 */
package air.com.religare.iPhone.utils.vapt

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.DialogSecurityAlertBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@StabilityInferred(parameters = 0)
class SecurityAlertBottomSheet : BottomSheetDialogFragment() {

    private var _binding: DialogSecurityAlertBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var alertType: String
    private lateinit var message: String
    private var isForceClose: Boolean = false
    private var callback: HandleDevicePolicyCallback? = null

    companion object {
        private const val ARG_ALERT_TYPE = "alertType"
        private const val ARG_MESSAGE = "message"
        private const val ARG_FORCE_CLOSE = "isForceClose"

        fun newInstance(alertType: String, message: String, isForceClose: Boolean): SecurityAlertBottomSheet {
            val fragment = SecurityAlertBottomSheet()
            val args = Bundle()
            args.putString(ARG_ALERT_TYPE, alertType)
            args.putString(ARG_MESSAGE, message)
            args.putBoolean(ARG_FORCE_CLOSE, isForceClose)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Back press cannot dismiss the sheet, so the user has to pick a button.
        setCancelable(false)
        arguments?.let {
            // A missing string argument becomes empty text instead of null.
            alertType = it.getString(ARG_ALERT_TYPE) ?: ""
            message = it.getString(ARG_MESSAGE) ?: ""
            isForceClose = it.getBoolean(ARG_FORCE_CLOSE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSecurityAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment object lives
        // on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set on the dialog once it exists, so that tapping outside the sheet also does not close
        // it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = message

        // With force close, only the close button is shown. Otherwise both buttons are shown.
        if (isForceClose) {
            binding.btnCancel.visibility = View.GONE
            binding.btnCloseApp.visibility = View.VISIBLE
        } else {
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnCloseApp.visibility = View.VISIBLE
        }

        binding.btnCancel.setOnClickListener {
            // If no callback was set, the choice is only logged and the sheet dismissed.
            callback?.onPolicyEnforced(false)
            dismiss()
            EventTracking.sendVAPTVulnerabilityLog(context, alertType, "SKIP")
        }

        binding.btnCloseApp.setOnClickListener {
            callback?.onPolicyEnforced(true)
            dismiss()
            EventTracking.sendVAPTVulnerabilityLog(context, alertType, "CLOSE")
        }
    }

    fun setCallback(cb: HandleDevicePolicyCallback) {
        this.callback = cb
    }
}
