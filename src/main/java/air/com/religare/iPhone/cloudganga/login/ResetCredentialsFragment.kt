/*
 * Lets a user whose id arrives in the fragment arguments reset their M-PIN or password, or turn
 * fingerprint login on or off, after passing an OTP check. onCreate reads the mode flags and user
 * id, and onViewCreated labels the screen for the chosen mode. It then loads the user's mobile and
 * email and opens the OTP dialog when the button is pressed. A successful OTP branches by mode: a
 * change-password dialog posts the new password with the OTP token, the M-PIN path hands the token
 * to SetMPinFragment, and the fingerprint path calls the enable or disable API and records the
 * result in shared preferences. All requests go through the shared Volley queue under TAG, and the
 * methods share the nullable binding and one progress dialog.
 */
package air.com.religare.iPhone.cloudganga.login

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse
import air.com.religare.iPhone.cloudganga.login.model.LoginUserDetailsResponse
import air.com.religare.iPhone.cloudganga.login.model.SetFingerprintResponse
import air.com.religare.iPhone.cloudganga.login.mpin.SetMPinFragment
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.databinding.FbResetPasswordDialogBinding
import air.com.religare.iPhone.utils.CgUtils

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

@StabilityInferred(parameters = 0)
class ResetCredentialsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist; callbacks that may arrive later reach it with safe calls or inside a try.
     */
    var binding: FbResetPasswordDialogBinding? = null

    /**
     * Stays empty unless onCreate finds arguments; the !! there throws if the arguments lack the
     * CgUtils.USER_ID entry.
     */
    var userId: String = ""
    /**
     * The three mode flags are checked in the order M-PIN, password, fingerprint, so the first
     * true one wins; isFromFingerPrintDisable only matters when isFromFingerPrint is true.
     */
    var isFromForgotMPIN = false
    var isFromForgotPassword = false
    var isFromFingerPrint = false
    var isFromFingerPrintDisable = false
    /**
     * Only created when arguments exist; while it is null, showProgressDialog and
     * dismissProgressDialog do nothing.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Used as the log tag, as the Volley request tag and as the fragment tag passed to
     * switchContent.
     */
    val TAG = ResetCredentialsFragment::class.java.canonicalName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFromForgotMPIN = requireArguments().getBoolean("IsFromForgotMPIN",false)
            isFromForgotPassword = requireArguments().getBoolean("IsFromForgotPassword",false)
            isFromFingerPrint = requireArguments().getBoolean("IsFromFingerPrint",false)
            isFromFingerPrintDisable = requireArguments().getBoolean("IsFromFingerPrintDisable",false)
            userId = requireArguments().getString(CgUtils.USER_ID)!!
            // Not cancelable, so the user cannot close it while a request is running; it is closed
            // only through dismissProgressDialog.
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setMessage(getString(R.string.stringPleasewait))
            progressDialog!!.setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FbResetPasswordDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a progress dialog still open when the fragment is destroyed, so it does not stay
        // on screen after the fragment is gone.
        dismissProgressDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until a user-details callback hides it.
        binding!!.progressBar.visibility = View.VISIBLE

        // If no flag is set, the title and button keep the text from the layout.
        if (isFromForgotMPIN) {
            binding!!.txtResetUidTitle.text = ("RESET YOUR M-PIN")
            binding!!.btnResetpass.text = ("RESET M-PIN")
        } else if (isFromForgotPassword) {
            binding!!.txtResetUidTitle.text = ("RESET YOUR PASSWORD")
            binding!!.btnResetpass.text = ("RESET PASSWORD")
        } else if (isFromFingerPrint) {
            if (isFromFingerPrintDisable) {
                binding!!.txtResetUidTitle.text = ("DISABLE FINGER PRINT")
                binding!!.btnResetpass.text = ("DISABLE FINGER PRINT")
            } else {
                binding!!.txtResetUidTitle.text = ("ENABLE FINGER PRINT")
                binding!!.btnResetpass.text = ("SET FINGER PRINT")
            }
        }

        getUserDetails()

        binding!!.btnResetpass.setOnClickListener { _: View? ->
            if (activity == null) {
                return@setOnClickListener
            }
            // Reuses the fragment's own arguments Bundle, so the OTP dialog also receives the mode
            // flags; putString changes this fragment's arguments in place.
            var argumentsList = arguments

            if (argumentsList == null) {
                argumentsList = Bundle()
            }
            argumentsList.putString("uname", userId)
            argumentsList.putString("from", "Login-Screen")

            CgUtils.showVerifyOTPDialogFragment(childFragmentManager, argumentsList,
                object : VerifyRestOTPFragment.HandlerOTPPopUpCallback {
                    // The userId and token here come from the OTP dialog and shadow the field of
                    // the same name.
                    override fun onOTPSuccess(userId: String, token: String) {
                        if (isFromForgotPassword) {
                            showChangePasswordDialog(userId, token)
                        } else if (isFromForgotMPIN) {
                            showSetMPinScreen(userId, token)
                        } else if (isFromFingerPrint) {
                            callFingerPrintEnableApi(
                                userId,
                                token,
                                isFromFingerPrintDisable
                            )
                        }
                    }

                    // A failed OTP does nothing here, so the user stays on this screen and can
                    // press the button again.
                    override fun onOTPFailure() {}
                })
        }
    }

    /**
     * Fetches the user's details and, on success, shows the details card with the user id, mobile
     * and email; any failure shows a snackbar instead.
     */
    private fun getUserDetails() {
        VolleyRequestQueue.getInstance(
            requireActivity()
        ).addToRequestQueue(
            CgWebRequestGenerator.getRestUserDetails(
                userId,
                { response: String? ->
                    try {
                        binding!!.progressBar.visibility = View.GONE
                        CgUtils.showLog(TAG, "User Details $response")
                        val loginUserDetailsResponse = Gson().fromJson(
                            response,
                            LoginUserDetailsResponse::class.java
                        )
                        // If mcg_data or its status is null, the details card stays hidden and the
                        // error snackbar below is shown.
                        if (loginUserDetailsResponse.status == 200 && loginUserDetailsResponse.mcg_data?.status == true) {
                            binding!!.cllResetPass.visibility = View.VISIBLE
                            binding!!.tvUserId.text = userId
                            // When result is null, the card is shown but the mobile and email
                            // views keep their layout text.
                            val result = loginUserDetailsResponse.mcg_data!!.result
                            if (result != null) {
                                binding!!.tvUserMobile.text = result.mobile
                                binding!!.tvUserEmail.text = result.email
                            }
                        } else {
                            CgUtils.showSnackBar(
                                requireActivity(),
                                getString(R.string.str_some_error_try_again)
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing or updating views ends here; the snackbar is
                        // only shown if the fragment is still attached.
                        e.printStackTrace()
                        activity?.let {
                            CgUtils.showSnackBar(it, getString(R.string.str_some_error_try_again))
                        }
                    }
                },
                { error: VolleyError ->
                    dismissProgressDialog()
                    // Safe calls because the view may already be destroyed when the error arrives.
                    binding?.progressBar?.visibility = View.GONE
                    CgUtils.showLog(TAG, "error $error")
                    val activity = activity
                    if (activity != null) {
                        CgUtils.showSnackBar(
                            activity,
                            activity.resources?.getString(R.string.stringServerConnFailure)
                        )
                    }
                }),
            TAG
        )
    }

    /**
     * Example: enabling sends a generated device id; a response whose mcg_data.status is true
     * stores fingerprint_enabled as true, shows the enabled snackbar, logs an ENABLE event and
     * goes back. Disabling sends an empty id and stores false.
     */
    fun callFingerPrintEnableApi(
        userId: String, token: String, isFromFingerPrintDisable: Boolean
    ) {
        showProgressDialog()
        // The device id is only sent when enabling the fingerprint login
        val currDeviceId = if (!isFromFingerPrintDisable == true) CgUtils.generateUDID(
            requireContext()
        ) else ""
        VolleyRequestQueue.getInstance(
            requireActivity()
        ).addToRequestQueue(
            CgWebRequestGenerator.callFingerPrintEnable(
                userId,
                token,
                currDeviceId
            ,
                { response: String ->
                    try {
                        // The progress dialog is dismissed first so it closes even when parsing
                        // below throws.
                        dismissProgressDialog()
                        CgUtils.showLog(TAG, "Finger Print Response $response")
                        val setFingerPrintResponse = Gson().fromJson(
                            response,
                            SetFingerprintResponse::class.java
                        )
                        if (setFingerPrintResponse.mcg_data.status) {
                            val sharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(
                                    requireActivity()
                                )
                            // The stored flag is the inverse of the disable flag; apply writes it
                            // in the background.
                            sharedPreferences.edit().putBoolean(
                                "fingerprint_enabled",
                                !isFromFingerPrintDisable
                            ).apply()
                            if (isFromFingerPrintDisable) {
                                CgUtils.showSnackBar(
                                    requireActivity(),
                                    "Finger Print disabled Successfully!"
                                )
                                EventTracking.setFingerprintEvent("PROFILE", "DISABLE")
                            } else {
                                CgUtils.showSnackBar(
                                    requireActivity(),
                                    "Finger Print Enabled Successfully!"
                                )
                                EventTracking.setFingerprintEvent("PROFILE", "ENABLE")
                            }
                            // Goes back from this screen only after a successful change.
                            activity?.onBackPressed()
                        } else {
                            CgUtils.showSnackBar(requireActivity(), getString(R.string.str_some_error_try_again))
                        }
                    } catch (e: Exception) {
                        // A parse failure only prints the trace: no snackbar is shown and the
                        // screen stays open.
                        e.printStackTrace()
                    }
                },
                { error: VolleyError ->
                    dismissProgressDialog()
                    CgUtils.showLog(TAG, "error $error")
                    val activity = activity
                    if (activity != null) {
                        CgUtils.showSnackBar(
                            activity,
                            activity.resources.getString(R.string.stringServerConnFailure)
                        )
                    }
                }),
            TAG
        )
    }

    /**
     * Builds a full-screen dialog from change_password_dialog; the old-password field is hidden
     * because the OTP token takes its place in the request.
     */
    fun showChangePasswordDialog(userId: String, token: String) {
        if (activity == null) {
            return
        }
        val builder = AlertDialog.Builder(
            activity,
            R.style.fullscreen_dialog
        )
        val layoutInflater = requireActivity().layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.change_password_dialog, null, false)
        builder.setView(dialogView)

        val alertDialog = builder.create()
        val tvErrMsg = dialogView.findViewById<TextView>(R.id.tv_error_msg)
        val etNewPswd = dialogView.findViewById<EditText>(R.id.ed_tx_new_pswd)
        val etConfirmPswd = dialogView.findViewById<EditText>(R.id.ed_tx_confirm_pswd)
        val inputOldPswd = dialogView.findViewById<TextInputLayout>(R.id.txt_input_oldpass)
        val btnSave = dialogView.findViewById<Button>(R.id.btn_save)
        val btnCancel = dialogView.findViewById<View>(R.id.btn_cancel)

        inputOldPswd.visibility = View.GONE

        // Clicking either field hides any error text left from the last save attempt.
        hideErrorText(tvErrMsg, etConfirmPswd)
        hideErrorText(tvErrMsg, etNewPswd)

        btnSave.setOnClickListener { _: View? ->
            val newPassword = etNewPswd.text.toString().trim { it <= ' ' }
            val newConfirmPassword = etConfirmPswd.text.toString().trim { it <= ' ' }
            tvErrMsg.visibility = View.GONE
            if (activity == null) return@setOnClickListener
            CgUtils.showLog("encodeMob", "userId=$userId")
            // If validation fails, an error message is already shown and no request is sent.
            val validInput =
                isValidPasswordInput(newPassword, newConfirmPassword, tvErrMsg, userId)
            if (validInput) {
                showProgressDialog()
                VolleyRequestQueue.getInstance(
                    requireActivity()
                ).addToRequestQueue(
                    CgWebRequestGenerator.callForgetpassword(
                        userId,
                        newPassword,
                        token,
                        { response: String? ->
                            try {
                                CgUtils.showLog(TAG, "Forget Response$response")
                                val restResponse = Gson().fromJson(
                                    response,
                                    BaseRestResponse::class.java
                                )
                                // Read by position through BaseRestResponse's componentN
                                // functions, so reordering that class's constructor properties
                                // would change what these two values hold.
                                val mcgData: BaseRestResponse.McgData? = restResponse.component2()
                                val status = restResponse.component3()
                                dismissProgressDialog()
                                if (status != null && status == 200 && mcgData != null) {
                                    CgUtils.showToast(
                                        requireActivity(),
                                        mcgData.message
                                    )
                                } else {
                                    CgUtils.showToast(
                                        requireActivity(),
                                        getString(R.string.str_some_error_try_again)
                                    )
                                }
                                // The dialog closes on any parsed response. The progress dialog is
                                // dismissed on any parsed response; the success toast only shows
                                // for status 200 with mcg data.
                                closeChangePasswordDialog(alertDialog)
                            } catch (e: Exception) {
                                dismissProgressDialog()
                                e.printStackTrace()
                            }
                        },
                        { error: VolleyError ->
                            CgUtils.showLog(TAG, "error $error")
                            // The dialog is left open on a network error, so the user can press
                            // save again.
                            if (activity != null) {
                                dismissProgressDialog()
                                CgUtils.showSnackBar(
                                    requireActivity(),
                                    requireContext().resources.getString(R.string.stringServerConnFailure)
                                )
                            }
                        }),
                    TAG
                )
            }
        }

        btnCancel.setOnClickListener { _: View? -> closeChangePasswordDialog(alertDialog) }
        alertDialog.show()
    }

    /**
     * When the host is CgPreLoginMarketActivity, also goes back from this screen, so closing the
     * dialog leaves the reset flow.
     */
    private fun closeChangePasswordDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        if (activity is CgPreLoginMarketActivity) {
            (activity as CgPreLoginMarketActivity).onBackPressed()
        }
    }

    /**
     * Clears the shared error text when the given field is clicked; the parameter name is used for
     * both fields.
     */
    private fun hideErrorText(tvErrMsg: TextView, etNewPswd: EditText) {
        etNewPswd.setOnClickListener { _: View? ->
            tvErrMsg.visibility = View.GONE
        }
    }

    /**
     * Checks run in order and the first failure sets the message. Example: "abc12" typed twice
     * passes the empty and match checks but fails the 6 to 12 character range. An exact,
     * case-sensitive match with the user id is rejected. A password is also rejected when
     * CgUtils.validateIsPasswordAlphanumeric returns true.
     */
    private fun isValidPasswordInput(
        newPassword: String,
        newConfirmPassword: String,
        tvErrMsg: TextView,
        userId: String
    ): Boolean {
        val isValid: Boolean
        if (TextUtils.isEmpty(newPassword)) {
            isValid = false
            tvErrMsg.visibility = View.VISIBLE
            tvErrMsg.text = getString(R.string.enter_new_pwd)
        } else if (TextUtils.isEmpty(newConfirmPassword)) {
            isValid = false
            tvErrMsg.visibility = View.VISIBLE
            tvErrMsg.text = getString(R.string.enter_confirm_pwd)
        } else if (newPassword != newConfirmPassword) {
            isValid = false
            tvErrMsg.visibility = View.VISIBLE
            tvErrMsg.text = getString(R.string.new_confirm_not_match)
        } else if (newPassword.length < 6 || newPassword.length > 12) {
            isValid = false
            tvErrMsg.visibility = View.VISIBLE
            tvErrMsg.text = getString(R.string.please_enter_digit_code)
        } else if (newPassword.contentEquals(userId)) {
            isValid = false
            tvErrMsg.visibility = View.VISIBLE
            tvErrMsg.text = getString(R.string.user_id_same_as_password)
        } else if (CgUtils.validateIsPasswordAlphanumeric(newPassword)) {
            isValid = false
            tvErrMsg.visibility = View.VISIBLE
            tvErrMsg.text = getString(R.string.password_alphanumeric)
        } else {
            isValid = true
        }
        return isValid
    }

    private fun showProgressDialog() {
        // The isShowing check stops a second show call while the dialog is already open; nothing
        // is shown once the fragment is detached.
        if (progressDialog != null && !progressDialog!!.isShowing && !isDetached) {
            progressDialog!!.show()
        }
    }

    private fun dismissProgressDialog() {
        // Dismisses only an open dialog, and does nothing once the fragment is detached.
        if (progressDialog != null && progressDialog!!.isShowing && !isDetached) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Passes this fragment's arguments, plus the user id, the token under "OTP TOKEN" and the
     * forced M-PIN flag, to SetMPinFragment. Without arguments the new fragment gets none. The
     * screen only changes when the host is CgPreLoginMarketActivity.
     */
    fun showSetMPinScreen(userId: String?, token: String?) {
        var fragment: Fragment = SetMPinFragment.getInstance()
        val bundle = arguments
        if (bundle != null) {
            bundle.putString(CgUtils.USER_ID, userId)
            bundle.putString("OTP TOKEN", token)
            bundle.putBoolean("IsFromForgotMPIN", true)
            fragment.arguments = bundle
        }

        val activity = activity
        if (activity is CgPreLoginMarketActivity) {
            activity.switchContent(fragment, TAG, false)
        }
    }


    companion object {
        /**
         * Returns a fragment without arguments; the caller must set the mode flags and
         * CgUtils.USER_ID before onCreate, or userId stays empty and no progress dialog is
         * created.
         */
        fun getInstance(): ResetCredentialsFragment {
            return ResetCredentialsFragment()
        }
    }
}
