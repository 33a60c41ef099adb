/*
 * Runs the screen where a user sets, changes or resets a four-digit M-Pin. onCreate reads the
 * stored user id, access token and M-Pin state, and a forgot-M-Pin argument can swap that token
 * for an OTP token. onViewCreated picks between change mode and set mode and wires the two PIN
 * fields so the confirm field drives the flow. A matching confirm PIN sends one of three Volley
 * requests, and a success code in the reply leads to handlePinChangeRedirection, which stores
 * flags and moves to the next screen. The isMPinSet and isFromForgotMPIN flags, set before the
 * view exists, decide the layout, the request and the redirection.
 */
package air.com.religare.iPhone.cloudganga.login.mpin

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.databinding.FragmentSetMpinBinding
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.gson.Gson

import java.net.HttpURLConnection

/**
 * Holds the fragment state that the view setup, the text watchers and the three request callbacks
 * all read: the token, the user id, the two mode flags and the device id that is sent when
 * fingerprint login is chosen.
 */
class SetMPinFragment : Fragment() {

    lateinit var progressDialog: ProgressDialog
    private lateinit var sharedPreferences: SharedPreferences
    var binding: FragmentSetMpinBinding? = null
    private var userId: String = ""
    private var isMPinSet: Boolean = false
    var token: String = ""
    /**
     * Starts empty and is set in onViewCreated. It is cleared again when biometrics are
     * unavailable or the checkbox is unchecked, and handlePinChangeRedirection turns fingerprint
     * login on only if it is non-empty.
     */
    var mobileUDID: String = ""
    var isFromForgotMPIN: Boolean = false

    companion object{
        fun getInstance() = SetMPinFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built once here and reused by every request. Because it cannot be
        // cancelled, the user cannot dismiss it while a request is still running.
        progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(getString(R.string.stringPleasewait))
        progressDialog.setCancelable(false)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The non-null assertions hold because each read has an empty-string default, so a missing
        // user name or token gives "" and not a crash.
        userId = sharedPreferences.getString("uname", "")!!
        isMPinSet = CgUtils.isMPinSet(context)
        token = sharedPreferences.getString("access_token", "")!!
        val args = arguments
        if(args != null) {
            // A missing bundle or key leaves the flag false. Only when it is true does the OTP
            // token from the arguments replace the stored access token, so the reset request is
            // signed with that token.
            isFromForgotMPIN = args.getBoolean("IsFromForgotMPIN", false)
            if(isFromForgotMPIN) {
                token = args.getString("OTP TOKEN", "")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetMpinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Dismisses a dialog that may still be showing if the fragment is destroyed while a request is
     * in flight.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone, so the view hierarchy is not held past its
        // lifetime.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Inside the pre-login activity the toolbar shows the set title and the drawer is locked
        // shut. In any other host the activity is cast to MainActivity, and the header is changed
        // only when an M-Pin already exists, which is the change-PIN case.
        if (activity is CgPreLoginMarketActivity) {
            (activity as CgPreLoginMarketActivity).toolbar.visibility = View.VISIBLE
            (activity as CgPreLoginMarketActivity).toolbar.title = getString(R.string.set_m_pin)
            (activity as CgPreLoginMarketActivity).toolbar.setNavigationIcon(R.drawable.religare_nav_bar_small_logo)
            (activity as CgPreLoginMarketActivity).drawer.setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
        } else {
            if(isMPinSet) {
                (activity as MainActivity).drawer.setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
                CgUtils.isDrawerOpen = false
                MainActivity.mainTitleTextView.text = getString(R.string.change_m_pin)
                MainActivity.imgHamburger.setVisibility(View.INVISIBLE)
                MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userName = sharedPreferences.getString("uesrFullName", "")
        binding!!.tvUserName.text = userName
        binding!!.tvUserId.text = userId
        mobileUDID = CgUtils.generateUDID(activity)
        // Change mode is used only when a PIN exists and this is not a forgot flow. It asks for
        // the current PIN first. Every other case, including a forgot reset, uses set mode and
        // hides the current-PIN field.
        if (isMPinSet && isFromForgotMPIN == false) {
            binding!!.tvTitle.text = getString(R.string.change_m_pin_title)
            binding!!.tvTitle.visibility = View.GONE
            binding!!.tvInputTitle.text = "Current M-Pin"
            binding!!.etCurrentPin.visibility = View.VISIBLE
            binding!!.etSetPin.visibility = View.VISIBLE
            binding!!.tvNewMpin.visibility = View.VISIBLE
            binding!!.etConfirmPin.visibility = View.VISIBLE
            CgUtils.showNumericKeyBoard(activity, binding!!.etCurrentPin)
        } else {
            binding!!.tvTitle.text = getString(R.string.setup_m_pin_title)
            binding!!.tvTitle.visibility = View.VISIBLE
            binding!!.tvInputTitle.text = "Set M-Pin"
            binding!!.etCurrentPin.visibility = View.GONE
            binding!!.etConfirmPin.visibility = View.VISIBLE
            CgUtils.showNumericKeyBoard(activity, binding!!.etSetPin)
        }
        // Acts only when the field holds exactly four characters. The regex is anchored at both
        // ends, so "1234" or "7777" is cleared with a toast, while "1357" passes and moves the
        // focus to the confirm field.
        binding!!.etSetPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 4) {
                    if (Regex(mpinSeqNotAllowed).containsMatchIn(s.toString())) {
                        binding!!.etSetPin.text!!.clear()
                        CgUtils.showToast(activity, activity!!.resources.getString(R.string.str_mpin_validate_error))
                    } else {
                        if (!isMPinSet) binding!!.etCurrentPin.visibility = View.GONE
                        // Clears any earlier confirm entry so that a stale value cannot match the
                        // new PIN at once.
                        binding!!.etConfirmPin.text!!.clear()
                        CgUtils.hiddenKeyboard(activity, binding!!.etSetPin)
                        CgUtils.showNumericKeyBoard(activity, binding!!.etConfirmPin)
                    }
                }
            }
        })
        binding!!.etConfirmPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // The fourth confirm digit triggers the whole submit, and there is no separate button.
            // The two fields are compared as strings.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 4) {
                    CgUtils.hiddenKeyboard(activity, binding!!.etConfirmPin)
                    if ("${binding!!.etSetPin.text}" == "${binding!!.etConfirmPin.text}") {
                        if (isMPinSet) {
                            // Selects the request. An existing PIN in a forgot flow resets with
                            // the OTP token, and an existing PIN otherwise changes it using the
                            // current PIN. With no PIN stored, the PIN is registered.
                            if (isFromForgotMPIN) callResetMPINApi(token, "${binding!!.etSetPin.text}") else callChangeMPINApi("${binding!!.etCurrentPin.text}", "${binding!!.etSetPin.text}")
                        } else {
                            callRegisterMPINApi("${binding!!.etSetPin.text}")
                        }
                    } else {
                        // On a mismatch both fields are cleared, so the user types the new PIN
                        // again from the start.
                        CgUtils.showSnackBarLong(activity, "Incorrect Confirm M-PIN, Please enter again.")
                        binding!!.etSetPin.text?.clear()
                        binding!!.etConfirmPin.text?.clear()
                    }
                    CgUtils.hiddenKeyboard(activity, binding!!.etConfirmPin)
                }
            }
        })
        // 0 means biometric authentication is available on the device
        if (BiometricUtil.hasBiometricCapability(requireActivity()) != 0) {
            binding!!.cbEnableMpin.visibility = View.GONE
            mobileUDID = ""
        } else {
            // Where biometrics are available, the opt-in checkbox is hidden only in change mode,
            // the same condition that selects the change layout.
            if (isMPinSet && isFromForgotMPIN == false)binding!!.cbEnableMpin.visibility = View.GONE else binding!!.cbEnableMpin.visibility = View.VISIBLE
        }
        // Checking the box creates a new device id and unchecking it clears the id, so the
        // register and reset requests send an empty id unless the box is checked.
        binding!!.cbEnableMpin.setOnCheckedChangeListener { buttonView, isChecked ->
            mobileUDID = if (isChecked) CgUtils.generateUDID(activity) else ""
        }
    }

    /**
     * Used as the log tag and as the Volley request tag for the register and reset calls.
     */
    var TAG: String? = SetMPinFragment::class.java.canonicalName
    // Sequential and repeated-digit PINs that are not accepted
    val mpinSeqNotAllowed = "^(0123|1234|2345|3456|4567|5678|6789|0000|1111|2222|3333|4444|5555|6666|7777|8888|9999)$"

    /**
     * Registers a first M-Pin with the stored access token and the device id. The progress dialog
     * is shown before the request is queued and is dismissed in every callback path.
     */
    private fun callRegisterMPINApi(mPin: String) {
        try {
            showProgressDialog()
            VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getRegisterMPINRequest(token, mPin, mobileUDID, { response ->
                try {
                    CgUtils.showLog(TAG, "Register MPIN response $response")
                    dismissProgressDialog()
                    val gson = Gson()
                    val requestItemModel =gson.fromJson(response as String, BaseRestResponse::class.java)
                    // Destructures the parsed reply into its first three components, which are a
                    // status, a result body and a response code.
                    val(status,result,responseCode)= requestItemModel
                    // A reply counts only if it has HTTP 200 and a non-null result. Anything else
                    // gets a generic retry toast. A non-success code inside the result shows the
                    // server message and clears both new-PIN fields.
                    if(responseCode==HttpURLConnection.HTTP_OK && result != null) {
                        val responseGson = result
                        if (responseGson.code == CgConstants.ODIN_RESPONSE.SUCCESS.code)  {
                            CgUtils.showToast(activity, responseGson.message)
                            handlePinChangeRedirection(EventTracking.MPIN_SET)
                        } else {
                            binding!!.tvErrorMpinMsg.text = "${responseGson.message}"
                            binding!!.etSetPin.text?.clear()
                            binding!!.etConfirmPin.text?.clear()
                        }
                    } else  CgUtils.showToast(requireActivity(),getString(R.string.str_some_error_try_again))
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissProgressDialog()
                    if (context != null) CgUtils.showToast(activity, getString(R.string.str_some_error_try_again))
                }
            }){ error ->
                dismissProgressDialog()
                CgUtils.showLog(TAG, "error $error")
                if (context != null) binding!!.tvErrorMpinMsg.text = getString(R.string.stringServerConnFailure)
            }, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the PIN by sending the user id, the current PIN and the new PIN. Unlike register and
     * reset, this request sends no token and no device id.
     */
    private fun callChangeMPINApi(currentPin: String, mPin: String) {
        try {
            showProgressDialog()
            VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getChangeMPINRequest(userId, currentPin, mPin, { response ->
                try {
                CgUtils.showLog(TAG, "Change MPIN response $response")
                dismissProgressDialog()
                val gson = Gson()
                val requestItemModel =gson.fromJson(response as String, BaseRestResponse::class.java)
                val(_,result,responseCode)= requestItemModel
                if (responseCode == HttpURLConnection.HTTP_OK && result != null) {
                    val responseGson = result
                    if (responseGson.code == CgConstants.ODIN_RESPONSE.SUCCESS.code) {
                        CgUtils.showToast(activity, responseGson.message)
                        handlePinChangeRedirection(EventTracking.MPIN_CHANGE)
                    } else {
                        // On a rejected change all three fields are cleared, because the current
                        // PIN may have been the wrong one.
                        binding!!.tvErrorMpinMsg.text = "${responseGson.message}"
                        binding!!.etCurrentPin.text?.clear()
                        binding!!.etSetPin.text?.clear()
                        binding!!.etConfirmPin.text?.clear()
                    }
                } else  CgUtils.showToast(requireActivity(),getString(R.string.str_some_error_try_again))
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissProgressDialog()
                    if (context != null) CgUtils.showToast(activity, getString(R.string.str_some_error_try_again))
                }
            }){ error ->
                dismissProgressDialog()
                CgUtils.showLog(TAG, "error $error")
                if (context != null) binding!!.tvErrorMpinMsg.text = getString(R.string.stringServerConnFailure)
            }, "SetMPinFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets a forgotten PIN by sending the user id, the OTP token from the arguments, the new PIN
     * and the device id. Success is routed through the forgot branch of the redirection.
     */
    private fun callResetMPINApi(otpToken: String, mPin: String) {
        try {
            showProgressDialog()
            VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getResetMPINRequest(userId, otpToken, mPin, mobileUDID, { response ->
                try {
                CgUtils.showLog(TAG, "Reset MPIN response $response")
                dismissProgressDialog()
                val gson = Gson()
                val requestItemModel =gson.fromJson(response as String, BaseRestResponse::class.java)
                val(_,result,responseCode)= requestItemModel
                if(responseCode==HttpURLConnection.HTTP_OK && result!= null) {
                    val responseGson = result
                    if (responseGson.code == CgConstants.ODIN_RESPONSE.SUCCESS.code) {
                        CgUtils.showToast(activity, responseGson.message)
                        handlePinChangeRedirection(EventTracking.MPIN_FORGOT)
                    } else {
                        binding!!.tvErrorMpinMsg.text = "${responseGson.message}"
                        binding!!.etSetPin.text?.clear()
                        binding!!.etConfirmPin.text?.clear()
                    }
                } else  CgUtils.showToast(requireActivity(),getString(R.string.str_some_error_try_again))
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissProgressDialog()
                    if (context != null) CgUtils.showToast(activity, getString(R.string.str_some_error_try_again))
                }
            }){ error ->
                dismissProgressDialog()
                CgUtils.showLog(TAG, "error $error")
                if (context != null) binding!!.tvErrorMpinMsg.text = getString(R.string.stringServerConnFailure)
            }, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs before each request. It clears any earlier error message and shows the dialog only if
     * it is not already showing.
     */
    private fun showProgressDialog() {
        binding!!.tvErrorMpinMsg?.text = ""
        if (!progressDialog.isShowing && !isDetached) progressDialog.show()
    }

    private fun dismissProgressDialog() {
        if (progressDialog.isShowing && !isDetached) progressDialog.dismiss()
    }

    /**
     * Records the event and marks M-Pin as enabled for every success. After a forgot reset, the
     * pre-login activity gets a new MPinFragment flagged as coming from the forgot flow. A change
     * goes to the session-expiry check. A first registration also sets the login flags and opens
     * the main screen.
     */
    private fun handlePinChangeRedirection(mpinEvent: String) {
        EventTracking.sendSetMPINEvent(mpinEvent, requireContext())
        sharedPreferences.edit().putBoolean("mpin_enabled", true).apply()
        if (mpinEvent == EventTracking.MPIN_FORGOT) {
            // Fingerprint login is turned on only when a device id was kept, meaning biometrics
            // were available and the box was checked.
            if (mobileUDID.isNotEmpty()) {
                sharedPreferences.edit().putBoolean("fingerprint_enabled", true).apply()
                EventTracking.setFingerprintEvent(mpinEvent, "ENABLE")
            }
            if (activity is CgPreLoginMarketActivity) {
                val mPinFragment = MPinFragment()
                val bundle = Bundle()
                bundle.putBoolean("IsFromForgotMPIN", true)
                mPinFragment.arguments = bundle
                (activity as CgPreLoginMarketActivity).switchContent(mPinFragment, "MPinFragment", false)
            }
        } else if (mpinEvent == EventTracking.MPIN_CHANGE) CgUtils.switchToLoginIfSessionExpires(activity) else {
            if (mobileUDID.isNotEmpty()) {
                sharedPreferences.edit().putBoolean("fingerprint_enabled", true).apply()
                EventTracking.setFingerprintEvent(mpinEvent, "ENABLE")
            }
            // Both the stored preference and the global flag are set so that the app treats the
            // user as logged in before MainActivity starts.
            sharedPreferences.edit().putBoolean("isLogin", true).apply()
            CgConstants.isUserLoggedIn = true
            callMainActivity()
        }
    }

    /**
     * Starts MainActivity and finishes the current activity, so Back does not return to this
     * screen. The pre-login activity is told about the walkthrough first.
     */
    private fun callMainActivity() {
        val bundle = arguments
        if (activity != null) {
            if (activity is CgPreLoginMarketActivity) (activity as CgPreLoginMarketActivity).checkForWalkThrough(true)
            val intent = Intent(activity, MainActivity::class.java)
            // The fragment arguments are forwarded only if they carry a notification-click or
            // deep-link key, so MainActivity can act on them. Otherwise the intent has no extras.
            if (bundle != null && (bundle.containsKey("IS_NOTIFICATION_CLICKED") || bundle.containsKey("DEEP_LINK_VALUE"))) intent.putExtras(bundle)
            startActivity(intent)
            activity?.finish()
        }
    }
}
