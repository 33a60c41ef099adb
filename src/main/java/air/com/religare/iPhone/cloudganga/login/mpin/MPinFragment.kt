/*
 * Runs the unlock screen for a returning user. It shows the stored user's name and ID. Login
 * starts when four PIN digits are typed or when a biometric prompt succeeds, and both go through
 * authenticate2FA. A successful server reply first passes a once-per-day risk disclosure check.
 * handleLoginSuccess then writes tokens and flags to the default shared preferences and, after a
 * one-second delay, opens MainActivity and finishes the host. The host may be either the pre-login
 * market activity or MainActivity, and several methods branch on which one it is. The progress
 * dialog is created in onViewCreated and must exist before any show or dismiss call, and EventBus
 * registration lasts only from onStart to onStop.
 */
package air.com.religare.iPhone.cloudganga.login.mpin

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgLoginFragment
import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils
import air.com.religare.iPhone.cloudganga.login.ResetCredentialsFragment
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.codec.Decoder
import air.com.religare.iPhone.databinding.FragmentMpinBinding
import air.com.religare.iPhone.dialog.DialogUtil
import air.com.religare.iPhone.markets.MarketConstants
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.index.MessageTokenEvent
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Unlock screen that also serves as the BiometricAuthListener handed to BiometricUtil, so prompt
 * results come back through the two callbacks at the end of the class.
 */
class MPinFragment : Fragment(), BiometricAuthListener {
    private lateinit var binding: FragmentMpinBinding
    val TAG = MPinFragment::class.java.canonicalName
    /**
     * Stored user ID loaded in onCreate; it is sent as the login user ID, passed to the reset
     * screen and used as the key when saving session data.
     */
    var userId = ""
    /**
     * Registration token read once in onCreate and written back unchanged to the same key after a
     * successful login.
     */
    var regToken = ""
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Created in onViewCreated; show and dismiss assume it is initialized, so neither may run
     * before the view exists.
     */
    lateinit var progressDialog: Dialog
    private lateinit var preferenceEditor: SharedPreferences.Editor
    var userName = ""
    var firebaseID = ""
    var savedTakeToMe: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        preferenceEditor = sharedPreferences.edit()
        // getString returns the empty default when a key is absent, so each field is empty rather
        // than null for a first-time or cleared user.
        userName = sharedPreferences.getString("uesrFullName", "")!!
        userId = sharedPreferences.getString("uname", "")!!
        regToken = sharedPreferences.getString("register_token", "")!!
        firebaseID = sharedPreferences.getString(CgUtils.DEVICE_REG_ID, "")!!
        savedTakeToMe = sharedPreferences.getString(CgUtils.SAVED_TAKE_TO_ME, "")!!
        // Resets the shared logged-in flag every time the fragment is created, before any login
        // attempt is made here.
        CgConstants.isUserLoggedIn = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMpinBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first so the dialog exists before any login callback tries to show or dismiss
        // it.
        createProgressDialog()
        binding.tvUserName.text = userName
        binding.tvUserId.text = userId
        takeToMeSpinnerAdapter()
        // Html.fromHtml renders the underline markup so the label looks like a link.
        binding.tvForgotMpin.text = Html.fromHtml("<u>Forgot/Reset M-Pin</u>")
        binding.tvForgotMpin.setOnClickListener {
            val resetCredentialsFragment = ResetCredentialsFragment.getInstance()
            val args = Bundle()
            // Passes the forgot-M-PIN flag and the stored user ID as arguments to the reset
            // screen.
            args.putBoolean("IsFromForgotMPIN", true)
            args.putString(CgUtils.USER_ID, userId)
            resetCredentialsFragment.arguments = args
            // Navigation happens only inside the pre-login host; under MainActivity the tap is
            // still tracked, but no screen is opened.
            if (activity is CgPreLoginMarketActivity) {
                (activity as CgPreLoginMarketActivity?)!!.switchContent(
                    resetCredentialsFragment,
                    "ResetCredentialsFragment",
                    true
                )
            }
            EventTracking.sendEnterMPINEvent(EventTracking.MPIN_FORGOT, requireContext())
        }
        binding.tvDIffUser.setOnClickListener { view ->
            switchToLoginFragment(true)
        }
        binding.etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Submits as soon as the fourth character arrives. Clearing the field after a
                // failure fires this again with length 0, which does nothing, so a failed attempt
                // is not sent again.
                if (editable != null && editable.length == 4) {
                    authenticate2FA(editable.toString())
                }
            }
        })
        // The fingerprint option is shown only when the preference helper reports fingerprint
        // login as enabled; onResume also opens the prompt automatically in that case.
        if (CgUtils.isFingerprintEnabled(requireContext())) {
            binding.tvFingerprint.text = "Use Fingerprint"
            binding.tvFingerprint.visibility = View.VISIBLE
        } else {
            binding.tvFingerprint.visibility = View.GONE
        }
        binding.tvFingerprint.setOnClickListener { view -> showFingerPrintDialog() }
    }

    private fun authenticate2FA(mpin: String) {
        try {
            // When offline, shows an error and clears the field so the user can retype, without
            // sending a request.
            if (!CgUtils.isConnectedToInternet(requireActivity())) {
                CgUtils.showErrorSnackBar(
                    requireActivity(),
                    getString(R.string.str_network_error)
                )
                binding.etPin.text?.clear()
                return
            }
            val pwdType: String
            val password: String
            // An empty PIN means the login was confirmed by biometrics
            if (mpin.isEmpty()) {
                // With biometrics, the password field carries the device UDID, which is also sent
                // separately as the device identifier below.
                pwdType = "FINGERPRINT"
                password = CgUtils.generateUDID(requireActivity())
            } else {
                pwdType = "MPIN"
                // The typed PIN goes through LoginEncryptorUtils.encrypt before it is placed in
                // the request.
                password = LoginEncryptorUtils.encrypt(mpin)
            }
            // Built positionally from the stored user ID, the chosen password type and password,
            // the device UDID, the OS release, the push registration ID and the device details,
            // with several fields left empty.
            val    loginBody =
                LoginRequestData(
                    userId,
                    pwdType,
                    password,
                    "",
                    "",
                    "MOBILEAPI",
                    CgUtils.generateUDID(requireActivity()),
                    "6009768",
                    Build.VERSION.RELEASE,
                    "",
                    firebaseID,
                    CgUtils.getDeviceDetails(),
                    "",
                    "Android"
                )
            // On success the dialog stays up until handleLoginSuccess closes it after its delay;
            // the failure branches below dismiss it themselves.
            showProgressDialog()
            VolleyRequestQueue.getInstance(activity).addToRequestQueue(
                CgWebRequestGenerator.getRestLoginRequest(
                    loginBody,
                    {
                            response ->
                        if (response != null) {
                            try {
                                CgUtils.showLog(TAG, "Response authenticateEnteredOTP received")
                                // Re-parses the raw JSON into LoginResponseData with Gson; a
                                // malformed body throws into the catch below, which dismisses the
                                // dialog and clears the PIN.
                                val loginObject = Gson().fromJson(
                                    response.toString(),
                                    LoginResponseData::class.java
                                )
                                // A status of 200 alone is not enough; the inner mcg_data code
                                // decides between success, a known failure and anything else.
                                if (loginObject.status == 200) {
                                    val mcgData = loginObject.mcg_data
                                    val type = if (mcgData != null) mcgData.code else null
                                    // A null mcg_data gives a null type, which matches neither
                                    // code and falls to the last else branch.
                                    if (type == CgConstants.ODIN_RESPONSE.SUCCESS.code) {
                                        checkForRiskDisclosure(loginObject)
                                    } else if (type == CgConstants.ODIN_RESPONSE.FAILURE.code) {
                                        dismissProgressDialog()
                                        val mcg_data = loginObject.mcg_data
                                        val errCode = if (mcg_data != null) mcg_data.errors else null
                                        when (errCode) {
                                            // Expired password: the dialog's callback marks the
                                            // user as logged out and sends them to the full login
                                            // screen for the same user (isDiffUser false).
                                            CgConstants.ODIN_RESPONSE.PWD_EXPIRED.code -> {
                                                val msg = loginObject.mcg_data
                                                val message =
                                                    if (msg != null) msg.message else null
                                                message?.let {
                                                    DialogUtil()
                                                        .showDialogWithCallback(
                                                            activity,
                                                            null,
                                                            "Password Expired!",
                                                            it
                                                        ) { _, _, _ ->
                                                            preferenceEditor.putBoolean(
                                                                CgConstants.IS_LOGGED_OUT,
                                                                true
                                                            ).apply()
                                                            switchToLoginFragment(false)
                                                        }
                                                }
                                            }
                                            // A locked or expired M-PIN shows a fixed message
                                            // pointing to reset instead of the server's text.
                                            CgConstants.ODIN_RESPONSE.MPIN_EXPIRED.code, CgConstants.ODIN_RESPONSE.MPIN_LOCKED.code -> binding.tvErrorMpinMsg.setText(
                                                "Your MPIN has been locked or expired. Please reset MPIN."
                                            );
                                            else -> {
                                                val msg = loginObject.mcg_data
                                                val message =
                                                    if (msg != null) msg.message else null
                                                message?.let {
                                                    binding.tvErrorMpinMsg.setText(it)
                                                    CgUtils.showLog(TAG, it)
                                                }
                                            }
                                        }
                                        // Every failure-code branch reaches this line, so the next
                                        // four digits start a new attempt.
                                        binding.etPin.getText()?.clear()
                                    } else {
                                        dismissProgressDialog()
                                        val msg = loginObject.mcg_data
                                        val message =
                                            if (msg != null) msg.message else null
                                        message?.let {
                                            binding.tvErrorMpinMsg.setText(it)
                                            CgUtils.showLog(TAG, it)
                                            binding.etPin.getText()?.clear()
                                        }
                                    }
                                } else {
                                    // Any status other than 200 shows a generic connection message
                                    // and reports the status to tracking.
                                    dismissProgressDialog()
                                    binding.tvErrorMpinMsg.setText(getString(R.string.str_could_not_connect))
                                    binding.etPin.getText()?.clear()
                                    EventTracking.sendFirebaseExceptionTracking("Login via M-PIN Failure : " + loginObject.status)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                                dismissProgressDialog()
                                binding.etPin.text?.clear()
                            }
                        }
                    },
                    {
                            // Network or server error from the request queue: dismisses the
                            // dialog, shows a connection message, clears the field and sends the
                            // error text to tracking.
                            error ->
                        try {
                            dismissProgressDialog()
                            binding.tvErrorMpinMsg.setText(getString(R.string.str_trouble_connect_server))
                            CgUtils.showLog(TAG, "Error authenticate2FA: ${error?.message}")
                            binding.etPin.getText()?.clear()
                            EventTracking.sendFirebaseExceptionTracking("Login via M-PIN Error : " + error?.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun callMainActivity() {
        // The arguments are forwarded to MainActivity only when they hold a notification or
        // deep-link key; otherwise the new activity starts without extras.
        val bundle = arguments
        if (activity != null) {
            hideSoftKeyboard(binding.etPin)
            if (activity is CgPreLoginMarketActivity) {
                (activity as CgPreLoginMarketActivity).checkForWalkThrough(true)
            }
            val intent = Intent(
                activity,
                MainActivity::class.java
            )
            // && binds tighter than ||, so this reads as (bundle has IS_NOTIFICATION_CLICKED) or
            // (bundle has DEEP_LINK_VALUE), each with its own null check.
            if (bundle != null && bundle.containsKey("IS_NOTIFICATION_CLICKED") || bundle != null && bundle.containsKey(
                    "DEEP_LINK_VALUE"
                )
            ) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
            // Finishing the host takes it off the back stack, so Back from MainActivity does not
            // return to this screen.
            requireActivity().finish()
        }
    }

    private fun checkForRiskDisclosure(loginObject: LoginResponseData) {
        try {
            CgUtils.hiddenKeyboard(requireActivity())
            // Time in milliseconds of the last accepted disclosure; the default 0 means none was
            // ever recorded.
            val lastTime = sharedPreferences.getLong("IsRiskDisclosed", 0)
            // Example: a disclosure accepted at 09:00 today is skipped until midnight; one
            // accepted yesterday is shown again, so an acceptance lasts to the end of that
            // calendar day.
            if (lastTime != 0L && DateUtils.isToday(lastTime)) {
                handleLoginSuccess(loginObject)
            } else {
                // The callback object implements two outcomes, and both continue the login; only
                // acceptance updates the stored timestamp.
                MarketUtils.checkLoginForRiskDisclosure(requireActivity(),
                    loginObject, object : MarketUtils.Companion.RiskDisclosureCallback {
                        override fun onRiskAccepted() {
                            EventTracking.sendRiskDiscAction("Accepted")
                            preferenceEditor.putLong(
                                "IsRiskDisclosed",
                                Date().time
                            ).apply()
                            handleLoginSuccess(loginObject)
                        }

                        // A failure in the disclosure check does not block login; login continues
                        // and the message is recorded as a non-fatal exception.
                        override fun onException(errMsg: String?) {
                            EventTracking.sendRiskDiscAction("Exception")
                            handleLoginSuccess(loginObject)
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("$TAG Exception: $errMsg"))
                        }
                    })
            }
        } catch (ex: Exception) {
            // Any exception thrown while checking also goes straight on to login success handling.
            handleLoginSuccess(loginObject)
        }
    }


    private fun createProgressDialog() {
        progressDialog = Dialog(requireContext())
        progressDialog.setContentView(R.layout.progress_dialog_center)
        val window = progressDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun showProgressDialog() {
        // Prevents showing the dialog twice or showing it after the fragment is detached from its
        // activity.
        if (!progressDialog.isShowing && !isDetached) {
            progressDialog.show()
        }
    }

    private fun dismissProgressDialog() {
        // Dismisses only a visible dialog, so the many error paths and onDestroyView can call this
        // without tracking whether it is showing.
        if (progressDialog.isShowing && !isDetached) {
            progressDialog.dismiss()
        }
    }

    private fun handleLoginSuccess(loginObject: LoginResponseData) {
        // The reply can arrive after the fragment has lost its activity; without one there is
        // nothing to save into or navigate from.
        if (activity == null) return
        (activity as? CgPreLoginMarketActivity)?.checkForWalkThrough(true)
        val loginData = loginObject.mcg_data
        val loginInfo = if (loginData != null) loginData.data else null
        // Save access_token
        loginInfo?.let {
            // Stores the new access token and the server's fingerprint and M-PIN enabled flags,
            // and rewrites register_token with the value read in onCreate; apply writes
            // asynchronously.
            val editor = sharedPreferences.edit()
            editor.putString(
                "access_token",
                loginInfo.access_token
            )
            editor.putString("register_token", regToken)
            editor.putBoolean(
                "fingerprint_enabled",
                loginInfo.fingerprint_enabled
            )
            editor.putBoolean("mpin_enabled", loginInfo.mpin_enabled)
            editor.apply()
        }
        // Decoder converts the response into its session model, which is then saved under userId
        // before navigation.
        val res = Decoder.parseLoginResponseToExistingModel(requireActivity(), loginObject)
        Decoder.saveDataInPreferenceAndDB(activity, userId, res)
        // One-second pause before the dialog closes and MainActivity starts; the handler posts to
        // the main looper, so these UI calls run on the main thread.
        val delay = 1000
        Handler(Looper.getMainLooper()).postDelayed({
            dismissProgressDialog()
            callMainActivity()
        }, delay.toLong())
        // Passes the login data to the analytics manager, or null when mcg_data is absent; this
        // runs at once, before the delayed navigation.
        CleverTapManager.getInstance(requireActivity())
            .setLoginData(
                requireActivity(),
                if (loginObject.mcg_data != null) {
                    loginObject.mcg_data?.data
                } else {
                    null
                }
            )
        EventTracking.sendLoginButtonClick(
            context,
            "MPIN SCREEN",
            true
        )
    }

    private fun hideSoftKeyboard(view: View?) {
        try {
            // Any failure to reach the input service is caught and printed, so hiding the keyboard
            // never interrupts the caller.
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showFingerPrintDialog() {
        // Branches on the device's biometric capability: show the prompt, ask the user to enroll,
        // or hide the option and fall back to PIN entry.
        val biometricInstance = BiometricUtil
        when (biometricInstance.hasBiometricCapability(requireContext())) {
            BiometricManager.BIOMETRIC_SUCCESS -> biometricInstance.showBiometricPrompt(
                fragment = this,
                listener = this,
                negativeButtonText = "M-PIN"
            )
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                CgUtils.showSnackBar(
                    requireActivity(),
                    "Please enable Biometric in your devices ."
                );
                // The option stays hidden until the view is created again, because only
                // onViewCreated makes it visible.
                binding.tvFingerprint.visibility = View.GONE
            }
            else -> {
                binding.tvFingerprint.visibility = View.GONE
                // The device cannot use biometrics, so the option is hidden and the PIN field gets
                // focus with the keyboard open.
                showSoftKeyboard(binding.etPin)
            }
        }
    }

    /**
     * Requests focus for the view and shows the soft keyboard
     *
     * @param view
     */
    private fun showSoftKeyboard(view: View) {
        try {
            // The keyboard is requested only when the field actually took focus.
            if (view.requestFocus()) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                val result = imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                // If the input manager does not show the keyboard, the window's soft input mode is
                // set to always visible instead.
                if (!result!!) {
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun switchToLoginFragment(isDiffUser: Boolean) {
        // The flag travels as IsDiffUserLogin, both as a fragment argument and as an intent extra;
        // it is true from the different-user link and false after password expiry.
        val cgLoginFragment: Fragment = CgLoginFragment()
        val bundle = Bundle()
        bundle.putBoolean("IsDiffUserLogin", isDiffUser)
        cgLoginFragment.arguments = bundle
        CgUtils.bannedContractSegTokenList = null // Clearing Previous User Banned Contract List
        if (activity is CgPreLoginMarketActivity) {
            (activity as CgPreLoginMarketActivity?)!!.switchContent(
                cgLoginFragment,
                "CgLoginFragment",
                true
            )
        }
        // Under MainActivity, the pre-login activity is started with the same flag and the current
        // activity is finished, instead of swapping fragments.
        if (activity is MainActivity) {
            val mainActivityIntent = Intent(activity, CgPreLoginMarketActivity::class.java)
            mainActivityIntent.putExtra("IsDiffUserLogin", isDiffUser)
            startActivity(mainActivityIntent)
            activity?.finish()
        }
        EventTracking.sendEnterMPINEvent(EventTracking.MPIN_DIFF_USER, requireContext())
    }

    override fun onResume() {
        super.onResume()
        try {
            // Toolbar setup differs by host: the pre-login activity uses instance fields and
            // MainActivity mostly static ones; both lock the drawer closed on this screen.
            if (activity is CgPreLoginMarketActivity) {
                (activity as CgPreLoginMarketActivity).toolbar.setVisibility(View.VISIBLE)
                (activity as CgPreLoginMarketActivity).toolbar.setTitle(resources.getString(R.string.m_pin))
                (activity as CgPreLoginMarketActivity).toolbar.setNavigationIcon(R.drawable.religare_nav_bar_small_logo)
                (activity as CgPreLoginMarketActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else if (activity is MainActivity) {
                MainActivity.toolbar.setVisibility(View.VISIBLE)
                MainActivity.mainTitleTextView.setText(resources.getString(R.string.m_pin))
                MainActivity.imgHamburger.visibility = View.GONE
                MainActivity.imgToolbar.visibility = View.GONE
                MainActivity.toolbar.setTitle(resources.getString(R.string.m_pin))
                MainActivity.toolbar.setNavigationIcon(R.drawable.religare_nav_bar_small_logo)
                (activity as MainActivity).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                (activity as MainActivity).imgSearch.visibility = View.GONE
                (activity as MainActivity).setBellIconVisibility(View.GONE)
            }
            preferenceEditor.putLong("saveCurrentTime", 0).apply()
            // The biometric prompt opens automatically on each resume when fingerprint login is
            // enabled; onStop closes it again.
            if (activity != null && CgUtils.isFingerprintEnabled(requireContext())) {
                showFingerPrintDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog so it does not outlive the fragment's view if a login is still in
        // progress.
        dismissProgressDialog()
    }

    /**
     * Fills the take-me-to spinner with the Market, Position and Watchlist page names, in that
     * order, and keeps the selection in the SAVED_TAKE_TO_ME preference.
     */
    private fun takeToMeSpinnerAdapter() {
        val spinnerList = ArrayList<String>()
        spinnerList.add(MarketConstants.MPIN_REDIRECTION.MARKET.pageName)
        spinnerList.add(MarketConstants.MPIN_REDIRECTION.POSITION.pageName)
        spinnerList.add(MarketConstants.MPIN_REDIRECTION.WATCHLIST.pageName)
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_radiobutton, spinnerList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.takeToMeSpinner.adapter = adapter
        val takeTo = sharedPreferences.getString(CgUtils.SAVED_TAKE_TO_ME, "")
        try {
            if (takeTo!!.isNotEmpty()) {
                // The saved value is matched to the page names ignoring case; a saved Watchlist,
                // for example, selects position 2.
                val pos = spinnerList.indexOfFirst { it.equals(takeTo,
                    ignoreCase = true
                ) }
                binding.takeToMeSpinner.setSelection(pos)
            } else {
                // First use: selects Market and saves it, so the preference holds a page name
                // after this screen has run.
                binding.takeToMeSpinner.setSelection(0)
                sharedPreferences.edit()
                    .putString(CgUtils.SAVED_TAKE_TO_ME, MarketConstants.MPIN_REDIRECTION.MARKET.pageName)
                    .apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.takeToMeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    try {
                        // Each reported selection, including the one the spinner reports after its
                        // first layout, overwrites the saved page and sends a tracking event.
                        val type = parent.getItemAtPosition(position).toString()
                        sharedPreferences.edit().putString(CgUtils.SAVED_TAKE_TO_ME, type).apply()
                        EventTracking.sendTakeMeEvent(
                            "MPIN SCREEN",
                            type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
    }

    override fun onStart() {
        super.onStart()
        // Registration lets the @Subscribe handler below receive events; onStop unregisters to
        // match.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Closes any open biometric prompt once the screen is no longer visible.
        BiometricUtil.dismissBiometricPrompt()
    }

    /**
     * Delivered on the main thread, so the handler can touch views; posting ShowFingerPrint
     * elsewhere in the app opens the biometric flow here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableFingerCall(showFingerPrint: MessageTokenEvent.ShowFingerPrint) {
        showFingerPrintDialog()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard on pause so it does not stay open over whatever comes next.
        hideSoftKeyboard(binding.etPin)
    }

    /**
     * Biometric errors are ignored; the PIN field stays available for typed entry.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, error: String) {}
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        // The empty PIN selects the fingerprint path in authenticate2FA.
        authenticate2FA("")
    }
}
