/*
 * Runs the second login step for a client ID passed in the arguments, using either an OTP sent by
 * SMS or a biometric prompt. If fingerprint is enabled in the arguments, the biometric prompt
 * opens first and the OTP layout stays hidden until the user asks for an OTP; otherwise an OTP is
 * requested as soon as the view exists. A six-digit entry, an OTP read from SMS and a biometric
 * success all reach authenticate2FA, which posts the login request. A successful login passes a
 * risk-disclosure check, then handleLoginSuccess stores tokens and flags and, after one second,
 * opens MainActivity or the set-MPIN screen. The countdown timer and SMS listener are started by a
 * successful OTP send and released in onDestroy.
 */
package air.com.religare.iPhone.cloudganga.login

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.guestLogin.SmsBroadcastReceiver
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData
import air.com.religare.iPhone.cloudganga.login.mpin.BiometricAuthListener
import air.com.religare.iPhone.cloudganga.login.mpin.BiometricUtil
import air.com.religare.iPhone.cloudganga.login.mpin.SetMPinFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.codec.Decoder
import air.com.religare.iPhone.databinding.FragmentValidateOtpBinding
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

/**
 * Implements BiometricAuthListener so that showFingerPrintDialog can pass this fragment to
 * BiometricUtil both as the prompt host and as the callback for its result.
 */
class LoginValidateFragment : BottomSheetDialogFragment(), BiometricAuthListener {
    private val TAG = LoginValidateFragment::class.java.simpleName
    /**
     * Set in onCreateView and cleared in onDestroyView, so network and timer callbacks that arrive
     * after the view is gone go through safe calls and leave the UI alone.
     */
    var binding: FragmentValidateOtpBinding? = null
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds at most one running countdown, because startCounter cancels the previous timer before
     * it creates a new one.
     */
    private var counter: CountDownTimer? = null
    private var retryCount = 0
    /**
     * Both flags come from the arguments in onCreate and are written back to preferences on
     * success; isMpinEnable also decides whether the user lands in MainActivity or on the set-MPIN
     * screen.
     */
    var isFingerPrintEnable = false
    var isMpinEnable = false
    /**
     * An empty clientId makes sendOTPToUser log and return without sending a request.
     */
    var clientId = ""
    /**
     * Sent as the token in the login request and saved under "register_token" after a successful
     * login.
     */
    var regToken = ""
    var from = ""
    var loginMessage = ""
    var isFromForgotMPIN = false
    var isDiffUserLogin = false
    /**
     * Set to true once an OTP has been filled in from an SMS.
     */
    private var isSmsAutoRead = false

    fun getTAG() = TAG

    companion object {
        /**
         * The bundle becomes the fragment's arguments, so its keys are read in onCreate and later
         * reused by callMainActivity and showSetMPinScreen; a null bundle leaves every field at
         * its default.
         */
        fun newInstance(bundle: Bundle?): LoginValidateFragment {
            val fragment = LoginValidateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Arguments are read here, before the view exists, so onViewCreated can already choose between
     * biometric mode and OTP mode; missing keys fall back to empty strings and false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        arguments?.let {
            from = it.getString("from", "")
            isFromForgotMPIN = it.getBoolean("IsFromForgotMPIN", false)
            isDiffUserLogin = it.getBoolean("IsDiffUserLogin", false)
            loginMessage = it.getString(CgUtils.loginToast, "")
            isFingerPrintEnable = it.getBoolean("fingerprint_enabled", false)
            isMpinEnable = it.getBoolean("mpin_enabled", false)
            clientId = it.getString("uname", "")
            regToken = it.getString("register_token", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentValidateOtpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Cancelling the timer and unbinding the SMS listener here stops ticks and OTP callbacks from
     * reaching a fragment that has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        counter?.cancel()
        SmsBroadcastReceiver.unbindListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In fingerprint mode no OTP is sent up front, and the login-option layout lets the user
        // switch to OTP later with btnOtp.
        if (isFingerPrintEnable) {
            showFingerPrintDialog()
            binding?.layoutLoginOption?.visibility = View.VISIBLE
            binding?.layoutOtp?.visibility = View.GONE

            binding?.tvSubText?.text = getString(R.string.str_2fa)
        } else {
            // Passes false because this is the first request for the session, not a resend.
            sendOTPToUser(false)
            binding?.tvSubText?.text = getString(R.string.str_otp_header)
        }

        binding?.apply {

            // A resend passes true to the request generator and, if it succeeds, restarts the
            // 30-second countdown.
            tvResendOtp.setOnClickListener { sendOTPToUser(true) }

            etPin.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Submits as soon as the sixth character arrives, whether typed or set from
                    // SMS; for example, typing the last digit of "123456" calls
                    // authenticate2FA("123456"), and a non-empty code selects the OTP auth type.
                    if (editable?.length == 6) {
                        authenticate2FA(editable.toString())
                        CgUtils.hiddenKeyboard(requireActivity(), binding?.etPin)
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }
            })

            // When the host is OrderProcessingActivity, closing the sheet also finishes that
            // activity.
            val dialog = this@LoginValidateFragment.dialog
            dialog?.setOnDismissListener {
                if (activity is OrderProcessingActivity) {
                    activity?.finish()
                }
            }

            // Switches from the biometric layout to the OTP layout and sends a first-time OTP
            // request.
            btnOtp.setOnClickListener { sendOTPToUser(false) }
            btnFingerprint.setOnClickListener { showFingerPrintDialog() }
            ivClose.setOnClickListener { this@LoginValidateFragment.dismiss() }
        }
    }

    private fun sendOTPToUser(isResendOTP: Boolean) {
        // Checked first because the request below needs requireActivity, which throws if the
        // fragment is not attached.
        if (activity == null || !isAdded) {
            CgUtils.showLog("sendOTPToUser", "Failed")
            return
        }
        if (clientId.isNotEmpty()) {
            // The layouts switch before the request is sent, so the OTP field is already visible
            // while the response is still pending.
            binding?.layoutLoginOption?.visibility = View.GONE
            binding?.layoutOtp?.visibility = View.VISIBLE

            // The SMS listener is bound before the request goes out, so an SMS that arrives soon
            // after a successful send is not missed.
            setSMSReader()
            VolleyRequestQueue.getInstance(requireActivity()).addToRequestQueue(
                CgWebRequestGenerator.getGenerateOTPRequest(clientId, isResendOTP,
                    Response.Listener { response: String ->
                        try {
                            CgUtils.showLog("sendOTPToUser", "response  $response")
                            // The response can arrive after the fragment has been detached;
                            // returning here avoids calling requireActivity on a detached
                            // fragment.
                            if (activity == null || !isAdded) return@Listener
                            val btResponse =
                                Gson().fromJson(response, BaseRestResponse::class.java)

                            // Only HTTP-level status 200 is inspected; any other status, like a
                            // Volley error, is only logged or ignored, and nothing is shown to the
                            // user.
                            if (btResponse.status != null && btResponse.status == 200) {
                                when (btResponse.mcg_data?.code) {
                                    // The SMS retriever and the countdown start only on a success
                                    // code, so the resend link stays hidden for 30 seconds after
                                    // each successful send.
                                    CgConstants.ODIN_RESPONSE.SUCCESS.code -> {
                                        CgUtils.showToast(
                                            requireActivity(),
                                            "OTP sent successfully."
                                        )
                                        startSMSRetriever()
                                        startCounter()
                                        EventTracking.sendOTPLoginClick(requireActivity(), from)
                                    }
                                    CgConstants.ODIN_RESPONSE.FAILURE.code -> {
                                        CgUtils.showToast(requireActivity(), "Failed to send OTP.")
                                    }
                                    else -> {
                                        CgUtils.showLog(TAG, " Failed to send OTP: ")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    Response.ErrorListener { volleyError: VolleyError ->
                        CgUtils.showLog("sendOTPToUser", "volleyError $volleyError")
                    })
            )

        } else CgUtils.showLog("sendOTPToUser", "Failed")
    }

    private fun setSMSReader() {
        // The listener unbinds itself on the first OTP, so a later SMS cannot overwrite the field;
        // setText then fires the TextWatcher, which submits if the OTP is six characters long.
        SmsBroadcastReceiver.bindListener(true,
            object : SmsBroadcastReceiver.OTPReceiveListener {
                override fun onOTPReceived(otp: String) {
                    try {
                        SmsBroadcastReceiver.unbindListener()
                        binding!!.etPin?.text?.length
                        binding!!.etPin.setText(otp)
                        isSmsAutoRead = true
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // A timeout is ignored, and the user can still type the OTP by hand.
                override fun onOTPTimeOut() {}
            })
    }

    /**
     * An empty code means the call came from a biometric success. In that case the device UDID is
     * sent as the credential with auth type FINGERPRINT, and the same UDID also fills the
     * device-id field of the request.
     */
    private fun authenticate2FA(code: String) {
        var otp = code
        var authType: String
        // Fingerprint login sends the device UDID in place of an OTP
        if (otp.isEmpty()) {
            authType = "FINGERPRINT"
            otp = CgUtils.generateUDID(requireActivity())
        } else {
            authType = "OTP"
        }

        // Build.VERSION.RELEASE supplies the OS version, and the device registration ID is read
        // from preferences with an empty-string default.
        val data = LoginRequestData(
            clientId,
            "TOKEN",
            regToken,
            authType,
            otp,
            "MOBILEAPI",
            CgUtils.generateUDID(requireActivity()),
            "6009768", Build.VERSION.RELEASE, "",
            sharedPreferences.getString(CgUtils.DEVICE_REG_ID, "")!!,
            CgUtils.getDeviceDetails(), "", "Android"
        )
        VolleyRequestQueue.getInstance(activity)
            .addToRequestQueue(CgWebRequestGenerator.getRestLoginRequest(data,
                Response.Listener { response ->
                    response?.let {
                        try {
                            // The countdown is stopped on any response, even a rejection;
                            // CountDownTimer does not call onFinish when it is cancelled, so the
                            // timer views keep their last state.
                            stopCounter()
                            CgUtils.showLog(TAG, "Response authenticateEnteredOTP: $response")
                            val loginResponse = Gson().fromJson(
                                response.toString(),
                                LoginResponseData::class.java
                            )
                            // With status 200 and a non-success code, the server message is shown
                            // as a toast and the field is cleared; with any other status, the
                            // field is only cleared.
                            if (loginResponse.status == 200) {
                                if (loginResponse.mcg_data?.code == CgConstants.ODIN_RESPONSE.SUCCESS.code) {
                                    checkForRiskDisclosure(loginResponse)
                                } else {
                                    val message = loginResponse.mcg_data?.message
                                    message?.let {
                                        activity?.let {
                                            CgUtils.showToast(activity, message)
                                        }
                                        CgUtils.showLog(TAG, " Failed to auth OTP: $message")
                                    }
                                    // Clearing the field lets the user type a new OTP, and the
                                    // watcher submits again when six characters are reached.
                                    binding?.etPin?.text?.clear()
                                }
                            } else {
                                binding?.etPin?.text?.clear()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(Exception(TAG +" parsing Exception: ${e.message}"))
                        }
                    }
                },
                Response.ErrorListener { volleyError: VolleyError? ->
                    try {
                        CgUtils.showLog(TAG, "Error validateEnteredOTP: ${volleyError?.message}")

                        // On a network or server error the entered OTP is cleared and the error
                        // message is recorded in Crashlytics.
                        binding?.etPin?.text?.clear()

                        FirebaseCrashlytics.getInstance().recordException(Exception(
                            "$TAG failure Exception: ${volleyError?.message}"
                        ))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            )
            )
    }

    /**
     * Shows the progress bar, then lets MarketUtils decide whether the risk disclosure must be
     * accepted. Both onRiskAccepted and onException continue to handleLoginSuccess, so an
     * exception inside the check does not block the login.
     */
    private fun checkForRiskDisclosure(loginResponse: LoginResponseData) {
        try {
            binding!!.loginProgressBar.visibility = View.VISIBLE
            CgUtils.hiddenKeyboard(requireActivity())

            MarketUtils.checkLoginForRiskDisclosure(
                requireActivity(),
                loginResponse,
                object : MarketUtils.Companion.RiskDisclosureCallback {
                    override fun onRiskAccepted() {
                        EventTracking.sendRiskDiscAction("Accepted")
                        handleLoginSuccess(loginResponse)
                    }

                    override fun onException(exception: String?) {
                        EventTracking.sendRiskDiscAction("Exception")
                        handleLoginSuccess(loginResponse)
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception(TAG +" Exception: $exception"))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Notification and deep-link extras are copied to MainActivity only when one of those two keys
     * is present; the host activity is finished, so back navigation does not return to login.
     */
    private fun callMainActivity(logonMessageMain: String) {
        activity?.let {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(CgUtils.loginToast, logonMessageMain)
            arguments?.let { bundle ->
                if (bundle.containsKey("IS_NOTIFICATION_CLICKED") ||
                    bundle.containsKey("DEEP_LINK_VALUE")
                ) {
                    intent.putExtras(bundle)
                }
            }
            it.startActivity(intent)
            it.finish()
        }
    }

    /**
     * Returns at once if the fragment is detached, because the steps below need requireActivity.
     */
    private fun handleLoginSuccess(loginResponseData: LoginResponseData) {
        activity ?: return

        binding?.let {
            binding?.loginProgressBar?.visibility = View.VISIBLE
        }
        (requireActivity() as? CgPreLoginMarketActivity)?.checkForWalkThrough(true)

        // apply() writes asynchronously; the saved fingerprint and MPIN flags are the ones passed
        // in the arguments, not values taken from the response.
        sharedPreferences.edit().apply {
            putString("access_token", loginResponseData.mcg_data?.data?.access_token)
            putString("register_token", regToken)
            putBoolean("fingerprint_enabled", isFingerPrintEnable)
            putBoolean("mpin_enabled", isMpinEnable)
            putString(CgUtils.SAVED_TAKE_TO_ME, "")
            // Clear the offerings selected before login
            putString("selected_category", null)
            putString("selected_segments", null)

            apply()
        }

        CgUtils.bannedContractSegTokenList = null

        // Converts the REST response into the model used by Decoder, which supplies the
        // logonMessage passed on to the next screen.
        val loginResponse =
            Decoder.parseLoginResponseToExistingModel(requireActivity(), loginResponseData)

        Decoder.saveDataInPreferenceAndDB(activity, clientId, loginResponse)
        // Navigation waits 1000 ms. dismissAllowingStateLoss is used because the callback can run
        // after the host has saved its state, when a plain dismiss would throw.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (isMpinEnable)
                    callMainActivity(loginResponse.logonMessage)
                else
                    showSetMPinScreen(loginResponse.logonMessage)

                binding?.loginProgressBar?.visibility = View.GONE
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)

        // Runs right away, before the delayed navigation above.
        CleverTapManager.getInstance(requireActivity())
            .setLoginData(requireActivity(), loginResponseData.mcg_data?.data)

        EventTracking.sendLoginButtonClick(context, "LOGIN SCREEN", true)
    }

    /**
     * There are three outcomes: a prompt when biometrics are ready, a snackbar when none are
     * enrolled, and only a log line for any other capability result, such as no hardware.
     */
    private fun showFingerPrintDialog() {
        val biometricSupport = BiometricUtil.hasBiometricCapability(requireContext())
        when (biometricSupport) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                BiometricUtil.showBiometricPrompt(
                    fragment = this,
                    listener = this,
                    negativeButtonText = ""
                )
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                CgUtils.showSnackBar(
                        requireActivity(),
                        "Please enable Biometric in your devices ."
                )
            }
            else -> {
                CgUtils.showLog(TAG, "No Biometric support in device.")
            }
        }
    }

    /**
     * Passing an empty code selects the FINGERPRINT branch of authenticate2FA.
     */
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        authenticate2FA("")
    }

    /**
     * Failures are only logged; the user can retry with btnFingerprint or switch to OTP.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errString: String) {
        CgUtils.showLog(TAG, "Biometric login failed. Error: $errString")
    }

    private fun showSetMPinScreen(logonMessage: String?) {
        // The fragment's own arguments bundle is modified in place to carry the logon message and
        // then handed to SetMPinFragment; with no arguments, SetMPinFragment gets none. The screen
        // switch happens only under CgPreLoginMarketActivity, while the delayed block in
        // handleLoginSuccess dismisses this sheet regardless.
        val args = arguments
        val fragment: Fragment = SetMPinFragment.getInstance()
        if (args != null) {
            args.putString(CgUtils.loginToast, logonMessage)
            fragment.arguments = args
        }
        if (activity is CgPreLoginMarketActivity) {
            (activity as CgPreLoginMarketActivity?)?.switchContent(
                    fragment,
                    "SetMPinFragment",
                    false
            )
        }
    }

    /**
     * Hides the resend group and counts down 30000 ms in 1000 ms steps; integer division gives
     * whole seconds, so 15400 ms left shows "15 s".
     */
    private fun startCounter() {
        binding?.let {
            it.groupResend.visibility = View.INVISIBLE
            it.tvTimer.visibility = View.VISIBLE
        }

        counter?.cancel()
        counter = object : CountDownTimer(30 * 1000.toLong(), 1000) {
            override fun onTick(milliSeconds: Long) {
                binding?.let { it.tvTimer.text = "${milliSeconds / 1000} s" }
            }

            override fun onFinish() {
                // Checked because the timer can finish after the view is gone, when binding is
                // already null.
                if (activity != null && binding?.groupResend != null) {
                    binding?.groupResend?.visibility = View.VISIBLE
                    binding?.tvTimer?.visibility = View.INVISIBLE
                    CgUtils.showLog(TAG, "counter finished")
                }
            }
        }.start()
    }

    /**
     * Only whether the retriever started is logged here; the OTP text reaches this fragment
     * through the listener bound in setSMSReader.
     */
    private fun startSMSRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            CgUtils.showLog(TAG, "Response addOnSuccessListener:")
        }
        task.addOnFailureListener {
            CgUtils.showLog(TAG, "Response addOnFailureListener:" + it.printStackTrace())
        }
    }

    /**
     * Called when the login response arrives, so no further ticks update the timer text after an
     * answer.
     */
    private fun stopCounter() {
        counter?.cancel()
    }

}
