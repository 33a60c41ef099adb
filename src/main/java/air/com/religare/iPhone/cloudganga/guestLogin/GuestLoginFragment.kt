/*
 * Runs a guest sign-in by mobile number and optional email, gated by a one-time code. validateUser
 * asks the server to send the code; on success it swaps to the code layout, starts the SMS
 * Retriever and a 30-second resend countdown, and a six-character entry in the PIN field then
 * triggers validateEnteredOTP. A 204 reply there leads to saveToGuestData, which stores the guest,
 * resets client login preferences, tracks analytics and posts a lead through
 * sendGuestLeadToCelusion, whose reply of any kind ends in startMainActivity. sharedPref and
 * progressDialog are created in onViewCreated and used by almost every step, and
 * guestCelusionLeadData is built in validateUser before the lead call reads it, so that call order
 * is needed. The host activity must be a CgPreLoginMarketActivity, because several methods cast to
 * it.
 */
package air.com.religare.iPhone.cloudganga.guestLogin

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.databinding.FragmentGuestLoginBinding
import air.com.religare.iPhone.utils.CgUtils

import android.app.Activity.RESULT_OK
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.Response
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.util.Date

import kotlin.jvm.JvmStatic

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class GuestLoginFragment : Fragment(), View.OnClickListener {
    /**
     * Resend countdown; startCounter replaces it, stopCounter and onDestroy cancel it.
     */
    private var counter: CountDownTimer? = null
    /**
     * Makes the phone-number hint picker open only on the first focus of the mobile field; later
     * focus changes only swap the hint text.
     */
    var isFirstClick = true
    /**
     * Set once setSMSReader fills the PIN from an SMS; every verification tracking call reports
     * it.
     */
    private var isSmsAutoRead: Boolean = false
    lateinit var binding: FragmentGuestLoginBinding
    private lateinit var sharedPref: SharedPreferences
    /**
     * Request code passed to startIntentSenderForResult and matched in onActivityResult.
     */
    private var RESOLVE_PHONE_NUMBER_HINT = 222
    /**
     * Counts resend taps for the resend event; reset to 0 after any parsed code-validation reply.
     */
    private var retryCount = 0
    /**
     * Assigned in validateUser and read in sendGuestLeadToCelusion; as lateinit, reading it before
     * a validateUser call throws UninitializedPropertyAccessException.
     */
    lateinit var guestCelusionLeadData: GuestCelusionLeadData
    /**
     * Created in onViewCreated, so showProgress and hideProgress do nothing before that point.
     */
    var progressDialog: ProgressDialog?= null

    /**
     * Tag passed to switchContent when the terms web view is opened from onClick.
     */
    val loginAnimationTag = "CgWebViewFragment-Animation"

    /**
     * Shown for code 201 from validateUser: it re-enables the inputs and stops the countdown, then
     * offers a bottom sheet whose login button routes to the pre-login screen and whose cancel
     * icon just dismisses it.
     */
    private fun alreadyDynamiUserDialog(message: String) {
        enableDisableViews(true)
        stopCounter()
        val dialog = BottomSheetDialog(requireContext(),R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_existing_account)
        val btnLogin = dialog.findViewById<Button>(R.id.btn_login)
            ?.setOnClickListener { v: View? ->
                CgUtils.callPreLoginActivity(activity, "",
                    PreferenceManager.getDefaultSharedPreferences(requireActivity()))
                dialog.dismiss()
            }
        val ivCancel = dialog.findViewById<ImageView>(R.id.iv_cancel)
            ?.setOnClickListener { v: View? ->
                dialog.dismiss()
            }
        dialog.show()
    }

    /**
     * Resets the session-related preference keys so the app starts as not logged in, but sets
     * "uname" to the entered mobile number. Each key uses its own edit().apply(), which updates
     * the in-memory values at once and writes to disk later, so later reads in the same run
     * already see the new values.
     */
    private fun clearClientLoginData() {
        sharedPref!!.edit()
            .putString("sessionId", "").apply()
        sharedPref!!.edit()
            .putString("uesrFullName", "").apply()
        sharedPref!!.edit()
            .putString("uname", binding.edtxtMobile.text.toString()).apply()
        sharedPref!!.edit()
            .putString("2FA", "").apply()
        sharedPref!!.edit()
            .putString("userCode", "").apply()
        sharedPref!!.edit()
            .putString("groupCode", "").apply()
        sharedPref!!.edit()
            .putString("groupId", "").apply()
        sharedPref!!.edit().putString("LoginExchangeAllow", "1$3")
            .apply()
        sharedPref!!.edit().putString("productTypeAllow", "").apply()
        sharedPref!!.edit().putString("LogonMessage", "").apply()
        sharedPref!!.edit().putBoolean("isLogin", false).apply()
        sharedPref!!.edit().putLong(FirebaseUtils.llKey, 0).apply()
        sharedPref!!.edit().putBoolean("isPOAAvailable", true).apply()
        sharedPref!!.edit().putBoolean("isBankInvest", false)
            .apply()
        sharedPref!!.edit().putString("ddpi_status", "")
            .apply()
        // For SharedPreferences.Editor, a null set removes the key instead of storing an empty
        // set.
        sharedPref!!.edit().putStringSet("recentListNew", null).apply()
        sharedPref!!.edit().putString("access_token", "")
            .apply()
        sharedPref!!.edit().putString("register_token", "")
            .apply()
        sharedPref!!.edit().putBoolean("fingerprint_enabled", false)
            .apply()
        sharedPref!!.edit().putBoolean("mpin_enabled", false)
            .apply()
    }

    /**
     * Toggles the email, mobile and resend views together and dims them with CgUtils alpha values.
     * validateUser disables them and they stay disabled through the OTP countdown until onFinish,
     * the back icon or an error path re-enables them.
     */
    private fun enableDisableViews(value: Boolean) {
        if (activity == null || binding.edtxtEmail == null) return

        binding.edtxtEmail.isEnabled = value
        binding.edtxtMobile.isEnabled = value

        binding.layoutOTP.tvResend.isEnabled = value

        if (value) {
            binding.layoutOTP.tvResend.alpha = CgUtils.isEnableView
            binding.edtxtEmail.alpha = CgUtils.isEnableView
            binding.edtxtMobile.alpha = CgUtils.isEnableView
        } else {
            binding.layoutOTP.tvResend.alpha = CgUtils.isDisableView
            binding.edtxtEmail.alpha = CgUtils.isDisableView
            binding.edtxtMobile.alpha = CgUtils.isDisableView
        }
    }

    /**
     * Common failure path for both requests: it restores the inputs and drops the progress dialog,
     * and does nothing once the host is gone or finishing.
     */
    private fun errorInResponse() {
        if (activity == null || requireActivity().isFinishing || binding.edtxtEmail == null) return

        enableDisableViews(true)
        hideProgress()
    }

    /**
     * Prefills the form for a returning guest and hides the resend group, since no code has been
     * requested yet.
     */
    private fun fetchPreviousDetails() {
        val guestUserName = CgUtils.getGuestUserName(activity)
        if (!guestUserName.isBlank()) {
            // Stored as "mobile##email"
            val guestUser = sharedPref!!.getString("GUEST_USER", "")!!
            // saveToGuestData writes the value as mobile, "##", email, so index 0 is the mobile
            // number and index 1 the email.
            val userDetailsStr: List<String> =
                guestUser.split("##")
            binding.edtxtEmail.setText(userDetailsStr[1])
            binding.edtxtMobile.setText(userDetailsStr[0])
            binding.layoutOTP.groupResend.visibility = View.GONE
        }
    }

    private fun hideProgress() {
        if (activity != null && !requireActivity().isFinishing && progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Opens the Google Credentials phone-number hint picker. The chosen number comes back through
     * onActivityResult with RESOLVE_PHONE_NUMBER_HINT.
     */
    private fun requestPhoneNumberHint() {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsClient =
            Credentials.getClient(requireActivity())
        try {
            val intent = credentialsClient.getHintPickerIntent(hintRequest)
            startIntentSenderForResult(
                intent.intentSender,
                RESOLVE_PHONE_NUMBER_HINT,
                null, 0, 0, 0, null
            )
        } catch (e: Exception) {
            // If the picker cannot be launched, the failure is only printed and the field stays
            // editable by hand.
            e.printStackTrace()
        }
    }

    /**
     * Runs after a successful code check. The order matters: the guest record and login time are
     * stored, the countdown and SMS listener are released, the client session is reset, and only
     * then does the lead call start, because its callback launches MainActivity and finishes the
     * host.
     */
    private fun saveToGuestData(mobile: String) {
        if (activity == null || binding.edtxtEmail == null) return

        sharedPref!!.edit()
            .putString("GUEST_USER", mobile + "##" + binding.edtxtEmail.getText()).apply()
        // Stores the login time as epoch milliseconds.
        sharedPref!!.edit().putLong("guestLoginTime", Date().time).apply()
        AppsFlyerLib.getInstance().setCustomerUserId(mobile)
        try {
            stopCounter()
            SmsBroadcastReceiver.unbindListener()
        } catch (e: Exception) {
            CgUtils.showLog(TAG, "SmsVerification Error: " + e.message)
        }
        clearClientLoginData()
        sendGuestLeadToCelusion()

        // The mobile number becomes the analytics identity, with a fixed "GUEST" name.
        val profileMap = mapOf("Identity" to mobile, "Name" to "GUEST")
        CleverTapManager.getInstance(requireActivity()).trackUserLogin(profileMap)
        CleverTapManager.getInstance(requireActivity())
            .createAllNotificationChannels(requireActivity(), true)

        EventTracking.sendGuestLoginOtpVerificationClick(
            requireActivity(),
            mobile,
            isSmsAutoRead,
            true
        )
    }

    /**
     * Posts the lead built in validateUser. A StatusCode of 200 or 400 in the "data" object stores
     * its ReturnUrl under GUEST_LEAD_URL, and any other code is only logged to Crashlytics.
     */
    private fun sendGuestLeadToCelusion() {
        showProgress()

        VolleyRequestQueue.getInstance(
            activity?.applicationContext
        ).addToRequestQueue(
            CgWebRequestGenerator.sendGuestLeadRequest(guestCelusionLeadData,
            Response.Listener { response ->
                try {
                    CgUtils.showLog(TAG, "Response setGuestLeadToCelusion: $response")
                    val jsonObject = JSONObject("" + response)
                    val dataObj =
                        jsonObject.getJSONObject("data")
                    if (dataObj.getInt("StatusCode") == 200 || dataObj.getInt("StatusCode") == 400) {
                        sharedPref.edit()
                            .putString("GUEST_LEAD_URL", dataObj.getString("ReturnUrl")).apply()
                        CgUtils.showLog(TAG, "Response setGuestLeadToCelusion Pushed}")
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .log("Guest Celusion Lead Failure " + response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Placed after the catch so that a malformed reply still closes the dialog and
                // moves on; a failed lead never blocks entry to the app.
                hideProgress()
                startMainActivity()
            }, Response.ErrorListener { error ->
                CgUtils.showLog(
                    TAG,
                    "Error setGuestLeadToCelusion: " + error?.message
                )
                // A network error takes the same exit as a reply.
                hideProgress()
                startMainActivity()
            })
        )
    }

    /**
     * Binds one OTP listener for the life of the view; the false argument is passed through
     * unchanged to SmsBroadcastReceiver.
     */
    private fun setSMSReader() {
        SmsBroadcastReceiver.bindListener(false, object :
            SmsBroadcastReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String) {
                try {
                    // Unbinding first means only the first received code is handled.
                    SmsBroadcastReceiver.unbindListener()
                    if (binding.layoutOTP.etPin != null && binding.layoutOTP.etPin.getText() != null) if (binding.layoutOTP.etPin.getText()!!
                            .length > 0
                    ) {
                    }
                    // Setting the text fires the PIN TextWatcher, which calls validateEnteredOTP
                    // when the code has six characters.
                    binding.layoutOTP.etPin.setText(otp)
                    // Set after setText, but the flag is only read in the Volley callbacks, which
                    // run later, so they still report the auto-read.
                    isSmsAutoRead = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onOTPTimeOut() {}
        })
    }

    /**
     * Five views share onClick through their ids; the login-screen link gets its own lambda
     * because it leaves this flow.
     */
    private fun setUpListeners() {
        binding.btnLogin.setOnClickListener(this)
        binding.layoutOTP.tvResend.setOnClickListener(this)
        binding.layoutOTP.ivBack.setOnClickListener(this)
        binding.ivSignUp.setOnClickListener(this)
        binding.txtTermsCondidtion.setOnClickListener(this)
        binding.tvLogin.setOnClickListener { v: View? ->
            CgUtils.callPreLoginActivity(
                requireActivity(),
                "",
                PreferenceManager.getDefaultSharedPreferences(requireActivity())
            )
            EventTracking.sendLoginScreen(requireActivity(), "GUEST LOGIN")
        }

        // Clears the hint while focused and restores it on blur.
        binding.edtxtMobile.setOnFocusChangeListener { v: View, isFocused: Boolean ->
            if (isFocused) {
                binding.edtxtMobile.hint = ""
                if (isFirstClick) {
                    requestPhoneNumberHint()
                    isFirstClick = false
                }
            } else {
                binding.edtxtMobile.hint = getString(R.string.enter_mobile_no)
            }
        }

        if (binding.edtxtEmail != null) {
            binding.edtxtEmail.setOnFocusChangeListener { v: View, isFocused: Boolean ->
                if (isFocused) {
                    binding.edtxtEmail!!.hint = ""
                } else {
                    binding.edtxtEmail!!.hint = getString(R.string.enter_email_optional)
                }
            }
        }

        if (binding.etReferBy != null) {
            binding.etReferBy.setOnFocusChangeListener { v: View, isFocused: Boolean ->
                if (isFocused) {
                    binding.etReferBy!!.hint = ""
                } else {
                    binding.etReferBy!!.hint = getString(R.string.refer_by_optional)
                }
            }
        }

        // Validation is driven by text length instead of a button.
        binding.layoutOTP.etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires only when the length is exactly OTP_LENGTH. The sixth typed digit sends
                // the request, a pasted seven-character string does not, and clearing the field
                // after a failed check sends nothing.
                if (s != null && s.length == OTP_LENGTH) {
                    validateEnteredOTP(s.toString())
                }
            }
        })
    }

    /**
     * Same guards as hideProgress: no dialog is shown for a detached or finishing host.
     */
    private fun showProgress() {
        if (activity != null && !requireActivity().isFinishing && progressDialog != null) {
            progressDialog!!.show()
        }
    }

    /**
     * Shows the resend group and timer, then counts down 30 seconds in one-second ticks.
     */
    private fun startCounter() {
        binding.layoutOTP.groupResend.visibility = View.VISIBLE
        binding.layoutOTP.tvRemainingTime.visibility = View.VISIBLE
        // Cancels any earlier timer so a resend does not leave two timers writing to the same
        // label.
        if (counter != null) counter!!.cancel()
        counter = object : CountDownTimer(30000, 1000) {
            override fun onTick(millis: Long) {
                // Integer division truncates, for example 29,987 ms left shows "29 s".
                if (binding.layoutOTP.tvRemainingTime != null) binding.layoutOTP.tvRemainingTime.text =
                    "" + millis / 1000 + " s"
            }

            // Re-enables the inputs, which makes the resend link usable only after the full 30
            // seconds, and hides the timer text.
            override fun onFinish() {
                enableDisableViews(true)
                if (activity != null && binding.layoutOTP.groupResend != null && binding.layoutOTP.tvRemainingTime != null) {
                    binding.layoutOTP.groupResend.visibility = View.VISIBLE
                    binding.layoutOTP.tvRemainingTime.visibility = View.INVISIBLE
                }
                CgUtils.showLog(GuestLoginFragment::class.java.simpleName, "counter finished")
            }
        }
        counter!!.start()
    }

    /**
     * Tells the host to check its walkthrough, forwards this fragment's arguments as extras when
     * there are any, and finishes the host so Back does not return to guest login.
     */
    private fun startMainActivity() {
        if (activity == null) return
        (activity as CgPreLoginMarketActivity).checkForWalkThrough(true)
        val intent = Intent(activity, MainActivity::class.java)
        if (arguments != null) {
            intent.putExtras(requireArguments())
        }
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Starts the Play Services SMS Retriever. Success and failure are only logged, so a failure
     * just leaves the code to be typed by hand.
     */
    private fun startSMSRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(
            OnSuccessListener { aVoid ->
                CgUtils.showLog(TAG, "Response addOnSuccessListener:")
            })

        task.addOnFailureListener { e ->
            e.printStackTrace()
            CgUtils.showLog(TAG, "Response addOnFailureListener:" + Unit)
        }
    }

    private fun stopCounter() {
        if (counter != null) counter!!.cancel()
    }

    /**
     * Checks the code against the mobile number currently in the field.
     */
    private fun validateEnteredOTP(otp: String) {
        if (otp.isEmpty() || otp.length != OTP_LENGTH) {
            CgUtils.showSnackBar(context, "OTP should be of $OTP_LENGTH digits")
            return
        }
        showProgress()

        // The number is captured when the request is sent, so the callbacks track the number that
        // was actually verified.
        val mobile: String = binding.edtxtMobile.getText().toString()
        VolleyRequestQueue.getInstance(activity).addToRequestQueue(
            CgWebRequestGenerator.getValidateOTPRequest(mobile, otp,
            Response.Listener { response ->
                try {
                hideProgress()
                CgUtils.showLog(TAG, "Response validateEnteredOTP: $response")
                val jsonObject = JSONObject("" + response)
                val data = jsonObject.getString("data")
                // Only status true with code 204 counts as verified. Status true with any other
                // code shows the message and clears the PIN, and status false does the same and
                // also runs errorInResponse.
                if (jsonObject.getBoolean("status")) {
                    if (jsonObject.getInt("code") == 204) {
                        saveToGuestData(mobile)
                    } else {
                        CgUtils.showDialog(context, data)
                        // Clearing the PIN lets the user enter a new code; the watcher ignores the
                        // empty text.
                        binding.layoutOTP.etPin.getText()?.clear()
                        EventTracking.sendGuestLoginOtpVerificationClick(
                            requireActivity(),
                            mobile,
                            isSmsAutoRead,
                            false
                        )
                    }
                } else {
                    CgUtils.showDialog(context, data)
                    binding.layoutOTP.etPin.getText()?.clear()
                    errorInResponse()
                    EventTracking.sendGuestLoginOtpVerificationClick(
                        requireActivity(),
                        mobile,
                        isSmsAutoRead,
                        false
                    )
                }
                // Skipped when parsing throws, so the count survives a malformed reply.
                retryCount = 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorInResponse()
                }
            }, Response.ErrorListener { error ->
                CgUtils.showLog(TAG, "Error validateEnteredOTP: " + error?.message)
                errorInResponse()
                EventTracking.sendGuestLoginOtpVerificationClick(
                    activity,
                    mobile,
                    isSmsAutoRead,
                    false
                )
            })
        )
    }

    /**
     * Asks the server to send a code; resend is true only from the resend link and decides whether
     * the resend event is sent. It disables the inputs first, so a second tap cannot send a
     * parallel request.
     */
    private fun validateUser(resend: Boolean) {
        enableDisableViews(false)
        showProgress()

        val email: String = binding.edtxtEmail.getText().toString()
        val mobile: String = binding.edtxtMobile.getText().toString()
        // The refer-by field is optional, so an empty field sends "".
        val referBy: String = if (binding.etReferBy?.getText()?.isNotEmpty() == true) binding.etReferBy.getText()
            .toString() else ""
        var afUdid: String? = null
        if (activity != null) afUdid = AppsFlyerLib.getInstance().getAppsFlyerUID(requireActivity())
        var campaign = ""
        var mediaSource = ""
        var siteId = ""
        try {
            // Stored as "campaign:mediaSource:siteId"
            val afConversion = sharedPref.getString("af_conversion", "")!!
            // Stored as three colon-separated parts, for example "camp:src:site" gives campaign
            // "camp", mediaSource "src" and siteId "site"; parsing exceptions are caught and the
            // request still goes out.
            if (afConversion.length > 0) {
                val afConversionObj: List<String> =
                    afConversion.split(":")
                campaign = afConversionObj[0]
                mediaSource = afConversionObj[1]
                siteId = afConversionObj[2]
            }
            // An empty media source is sent as "Default".
            if (mediaSource.length == 0) {
                mediaSource = "Default"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Built here so the lead data already exists when saveToGuestData later calls
        // sendGuestLeadToCelusion; it reuses this request's refer-by, email, mobile, AppsFlyer id
        // and media source.
        guestCelusionLeadData =
            GuestCelusionLeadData(
            referBy,
            email, "",
            1,"CPC","Dynami_Android",
            afUdid,"Customer", "DYNAMI",
            "celusion", "DeliveryTrades_KS", "",
            "","", mediaSource, 0,
            "", "", "", "Dynami",
            "", "GuestLoginScreenButton",
            mobile, "", "DynamiApp-UAC",
            "air.com.religare.iPhone",
            "", "", "GuestLoginScreenButton",
            "DynamiAndroid", "","DYNAMI",
            "DynamiGuestLogin"
        )

        // Falls back to "" when no device registration id has been saved.
        val deviceRegId =
            sharedPref!!.getString(CgUtils.DEVICE_REG_ID, "")

        VolleyRequestQueue.getInstance(
            activity
        ).addToRequestQueue(
            CgWebRequestGenerator.getValidateUserRequest(email, mobile, deviceRegId,
            resend, referBy,
            campaign,mediaSource, siteId,
            afUdid, CgUtils.generateUDID(requireActivity()),
            Response.Listener { response ->
                try {
                    hideProgress()
                    val jsonObject = JSONObject("" + response)
                    val data = jsonObject.getString("data")
                    if (jsonObject.getBoolean("status")) {
                        // Status true with code 200 means a code was sent. The form is swapped for
                        // the code layout, and the inputs stay disabled until the countdown ends.
                        if (jsonObject.getInt("code") == 200) {
                            binding.layoutGuest.visibility = View.GONE
                            binding.layoutOTP.root.visibility = View.VISIBLE
                            binding.layoutOTP.tvSentOTPMsg
                                .text = getString(R.string.str_resend_text, mobile)

                            // The retriever starts before the countdown, so an SMS arriving in the
                            // first seconds can still fill the PIN.
                            startSMSRetriever()
                            startCounter()

                            if (resend) EventTracking.sendGuestLoginResendClick(
                                mobile, retryCount
                            )
                        } else {
                            enableDisableViews(true)
                            CgUtils.showDialog(context, data)
                        }
                    } else {
                        // For status false the code picks the reaction: 201 opens the
                        // existing-account sheet, 202 shows a short snackbar, and anything else
                        // shows a dialog, each re-enabling the inputs.
                        val code = jsonObject.getInt("code")
                        when (code) {
                            201 -> alreadyDynamiUserDialog(data)
                            202 -> {
                                enableDisableViews(true)
                                CgUtils.showSnackBar(context, data)
                            }
                            else -> {
                                enableDisableViews(true)
                                CgUtils.showDialog(context, data)
                            }
                        }
                    }
                    CgUtils.showLog(TAG, "Response validateUser: $response")
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorInResponse()
                }
            }, Response.ErrorListener { error ->
                CgUtils.showLog(TAG, "Error validateUser: " + error?.message)
                errorInResponse()
            })
        )
    }

    /**
     * Email is optional but must match Patterns.EMAIL_ADDRESS when present. The mobile number must
     * have at least 10 characters, so "98765" fails, and two fixed ten-digit strings are rejected
     * outright.
     */
    private fun validatedInputFields(): Boolean {
        if (binding.edtxtEmail.getText()!!.length > 0) if (!Patterns.EMAIL_ADDRESS
                .matcher(binding.edtxtEmail.getText()!!).matches()
        ) {
            CgUtils.showSnackBar(context, "Please enter valid email")
            return false
        }
        if (binding.edtxtMobile.getText()!!.length == 0 || binding.edtxtMobile.getText()!!.length < 10
            || binding.edtxtMobile.getText().toString() == "0000000000" || binding.edtxtMobile.getText().toString() == "1234567890"
        ) {
            CgUtils.showSnackBar(context, "Please enter valid mobile number")
            return false
        }
        return true
    }

    /**
     * Fills the mobile field from the hint picker. A cancelled picker or an empty id leaves the
     * field unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if ((requestCode == RESOLVE_PHONE_NUMBER_HINT) && (resultCode == RESULT_OK)) {
                val credential =
                    data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                if (credential != null) {
                    CgUtils.showLog(TAG, credential.id)
                    // Removes every "+91" from the id, so "+919876543210" becomes "9876543210".
                    if (credential.id.length > 0) {
                        if (binding.edtxtMobile != null) binding.edtxtMobile.setText(
                            credential.id.replace("+91", "")
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the login button and the resend link run the field checks before validateUser, so an
     * edited field is checked again.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.btn_login -> if (validatedInputFields()) {
                    EventTracking.sendGuestLoginButtonClick(
                        "GUEST LOGIN", requireContext()
                    )
                    validateUser(false)
                }
                // Clears the old PIN and counts the retry before asking for a new code.
                R.id.tvResend -> if (validatedInputFields()) {
                    binding.layoutOTP.etPin.getText()?.clear()
                    retryCount++
                    validateUser(true)
                }
                // Returns to the form and re-enables its inputs so the number can be corrected.
                R.id.ivBack -> {
                    binding.layoutGuest.visibility = View.VISIBLE
                    binding.layoutOTP.root.visibility = View.GONE
                    enableDisableViews(true)
                }
                R.id.ivSignUp -> {
                    CgUtils.openChromeCustomTab(
                        requireActivity(),
                        CgUtils.getOpenAccountURLPreLogin(
                            "GuestLoginScreenButton",
                            requireActivity()
                        )
                    )
                    EventTracking.sendOpenAccountGuestClick(
                        requireActivity(),
                        "GUEST LOGIN"
                    )
                }
                // Replaces the content with a web view of the terms, under loginAnimationTag.
                R.id.txt_terms_condidtion -> (activity as CgPreLoginMarketActivity)
                    .switchContent(
                        CgWebViewFragment.newInstance(
                            "https://www.broker.example/app/t&c.html",
                            getString(R.string.terms_and_conditions)
                        ),
                        loginAnimationTag, true
                    )
            }
        }
    }

    /**
     * Creates the binding here; every binding access elsewhere assumes this has run.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGuestLoginBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Cancels the countdown and releases the SMS listener so neither calls back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (counter != null) {
            counter!!.cancel()
        }
        SmsBroadcastReceiver.unbindListener()
    }

    /**
     * The host toolbar is hidden while this screen is resumed and shown again from onStop.
     */
    override fun onResume() {
        super.onResume()
        (activity as CgPreLoginMarketActivity).toolbar.setVisibility(View.GONE)
    }

    override fun onStop() {
        super.onStop()
        (activity as CgPreLoginMarketActivity).toolbar.setVisibility(View.VISIBLE)
    }

    /**
     * sharedPref must be set before fetchPreviousDetails reads it. The dialog is not cancelable,
     * so the user cannot dismiss it during a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref =
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage(
            requireActivity().getResources().getString(R.string.stringPleasewait)
        )
        if (progressDialog != null) progressDialog!!.setCancelable(false)
        setUpListeners()
        // Runs after setUpListeners, so prefilled text goes through the already-attached
        // listeners.
        fetchPreviousDetails()
        setSMSReader()
    }

    /**
     * Reads CG-INDICES/USER/<username> once. If that entry is missing while the fragment is
     * attached, it reads the DEFAULT entry and copies its value under the username.
     */
    internal fun initializeIndicesDb(username: String) {
        val databaseReference =
            FirebaseDatabase.getInstance().reference
        val indicesRef: DatabaseReference = databaseReference.child("CG-INDICES").child("USER")
        indicesRef.child(username)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    CgUtils.showLog(TAG, databaseError.message)
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists() || activity == null) return
                    CgUtils.showLog(TAG, "Entry does not exist")
                    // Copy the default entry for a user that has none yet
                    indicesRef.child("DEFAULT")
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onCancelled(dbError: DatabaseError) {
                                CgUtils.showLog(TAG, dbError.message)
                            }

                            // Nothing is written when DEFAULT itself does not exist.
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                if (dataSnapshot.exists()) indicesRef.child(username)
                                    .setValue(dataSnapshot.value)
                            }
                        })
                }
            })
    }

    companion object {
        val TAG = GuestLoginFragment::class.java.simpleName
        /**
         * Shared by the PIN watcher and validateEnteredOTP, so changing it changes both the
         * trigger length and the check.
         */
        private const val OTP_LENGTH = 6

        /**
         * Creates the fragment without arguments, so startMainActivity forwards extras only if a
         * caller sets arguments afterwards.
         */
        @JvmStatic
        fun getInstance(): GuestLoginFragment {
            return GuestLoginFragment()
        }
    }

}
