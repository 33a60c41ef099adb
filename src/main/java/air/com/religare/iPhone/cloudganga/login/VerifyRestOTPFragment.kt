/*
 * A bottom sheet that asks the server to send a one-time code for the client id passed in its
 * arguments, then verifies the six-character code that the user types or that the SMS reader fills
 * in. When the view is created it requests a code. A success response starts the SMS Retriever and
 * a 30-second countdown, which hides the resend link until it ends. Entering the sixth character
 * sends the verify request, and a success with data hands the client id and data to the callback
 * and dismisses the sheet. Both requests go through the shared Volley queue, and each response
 * handler first checks that the fragment is still attached.
 */
package air.com.religare.iPhone.cloudganga.login

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.guestLogin.SmsBroadcastReceiver
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.databinding.FragmentVerifyOtpBinding
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class VerifyRestOTPFragment : BottomSheetDialogFragment() {
    val TAG = VerifyRestOTPFragment::class.java.simpleName
    private lateinit var binding: FragmentVerifyOtpBinding
    /**
     * Held only as a field and not in the arguments bundle, so it holds whatever newInstance set.
     */
    var callbackOTPPopUpCallback: HandlerOTPPopUpCallback? = null
    var from = ""
    var clientId = ""
    private var counter: CountDownTimer? = null
    private var retryCount = 0
    lateinit var sharedPreferences: SharedPreferences
    private var isSmsAutoRead = false

    companion object {
        /**
         * The bundle is expected to carry the "from" and "uname" keys that onCreate reads.
         */
        fun newInstance(bundle: Bundle?, callback: HandlerOTPPopUpCallback?) =
            VerifyRestOTPFragment().apply {
                arguments = bundle
                callbackOTPPopUpCallback = callback
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // With null arguments both fields stay empty, and an empty clientId makes sendOTPToUser
        // and verifyOTP return without sending any request.
        arguments?.let {
            from = it.getString("from", "")
            clientId = it.getString("uname", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling the timer stops onTick from writing to the views after teardown. Unbinding the
     * receiver listener stops a late SMS from setting text on this fragment's PIN field.
     */
    override fun onDestroy() {
        super.onDestroy()
        counter?.cancel()
        SmsBroadcastReceiver.unbindListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //1st time calling
        sendOTPToUser(false)

        // The first request runs with isResend false. This link passes true, and it is visible
        // only after the countdown finishes.
        binding.tvResendOtp.setOnClickListener {
            sendOTPToUser(true)
        }

        binding.etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // This also fires for the setText done by the SMS listener, so an auto-filled code of
            // length six triggers verification too. Clearing the field after a failure gives
            // length 0, so no request is sent.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.length == 6) {
                        verifyOTP(it.toString())
                        CgUtils.hiddenKeyboard(requireActivity(), binding.etPin)
                    }
                }
            }
        })

        // The dismiss listener runs on every close, including the dismiss after a successful
        // verify. Inside OrderProcessingActivity it finishes the host, so closing the sheet there
        // also leaves that screen.
        dialog?.let {
            it.setOnDismissListener { _ ->
                if (activity is OrderProcessingActivity) {
                    activity?.finish()
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun sendOTPToUser(isResend: Boolean) {
        if (activity == null || !isAdded || clientId.isEmpty()) {
            CgUtils.showLog("sendOTPToUser", "Failed")
            return
        }
        // The receiver listener is bound before the request is queued, so it is in place before
        // the SMS Retriever starts on a success response.
        setSMSReader()
        VolleyRequestQueue.getInstance(requireActivity()).addToRequestQueue(
            CgWebRequestGenerator.getGenerateOTPRequest(clientId, isResend, { response ->
                try {
                    CgUtils.showLog("sendOTPToUser", "response  $response")
                    // The check runs before requireActivity is used, because the response can
                    // arrive after the sheet is gone and requireActivity would then throw.
                    if (activity == null || !isAdded) return@getGenerateOTPRequest
                    val sendOTPResponse =
                        Gson().fromJson(response, BaseRestResponse::class.java)
                    // A status other than 200 shows nothing to the user, and the resend link stays
                    // as it was.
                    if (sendOTPResponse.status == 200) {
                        if (sendOTPResponse.mcg_data?.code == RESPONSE.SUCCESS.code) {
                            CgUtils.showToast(
                                requireActivity(),
                                "OTP sent successfully."
                            )
                            // Retrieval and the countdown start only after the server confirms the
                            // send. startCounter cancels any running timer first, so a resend
                            // restarts the 30 seconds.
                            startSMSRetriever()
                            startCounter()
                            EventTracking.sendOTPLoginClick(requireActivity(), from)
                        } else if (sendOTPResponse.mcg_data?.code == RESPONSE.FAILURE.code) {
                            CgUtils.showToast(
                                requireActivity(),
                                "Failed to send OTP."
                            )
                        } else {
                            CgUtils.showLog(
                                TAG,
                                " Failed to send OTP: "
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { volleyError -> CgUtils.showLog("sendOTPToUser", "volleyError $volleyError") })
        )
    }

    /**
     * When a code arrives, the listener unbinds itself, so only the first code is used. It then
     * sets the PIN text, which reaches verifyOTP through the text watcher. Each send and each
     * verify binds the listener again.
     */
    private fun setSMSReader() {
        SmsBroadcastReceiver.bindListener(
            true,
            object : SmsBroadcastReceiver.OTPReceiveListener {
                override fun onOTPReceived(otp: String) {
                    try {
                        SmsBroadcastReceiver.unbindListener()
                        val prevUserInfo = binding.etPin.text?.length ?: -1
                        binding.etPin.setText(otp)
                        isSmsAutoRead = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onOTPTimeOut() {

                }
            }
        )
    }

    private fun startCounter() {
        binding.groupResend.visibility = View.INVISIBLE
        binding.tvTimer.visibility = View.VISIBLE
        counter?.cancel()
        // The timer runs for 30,000 ms and ticks every 1,000 ms. Integer division truncates the
        // remaining time, so 29,400 ms left shows "29 s".
        counter = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer?.text = "${millisUntilFinished / 1000} s"
            }

            override fun onFinish() {
                // onFinish can run after the fragment detaches, so the resend link is restored
                // only while an activity is present.
                if (activity != null) {
                    binding.groupResend?.let {
                        it.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.INVISIBLE
                        CgUtils.showLog(TAG, "counter finished")
                    }
                }
            }
        }

        counter?.start()
    }

    /**
     * The retriever's result is only logged. Codes reach the PIN field through
     * SmsBroadcastReceiver and the listener bound in setSMSReader.
     */
    private fun startSMSRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener {
            CgUtils.showLog(TAG, "Response addOnSuccessListener:")
        }

        task.addOnFailureListener {
            CgUtils.showLog(TAG, "Response addOnFailureListener:" + it.printStackTrace())
        }
    }

    private fun stopCounter() {
        counter?.cancel()
    }

    /**
     * Gets the result asynchronously: the success and error handlers below update the views and
     * call the callback. Nothing is returned to the caller.
     */
    private fun verifyOTP(pinNo: String) {
        if (activity == null || !isAdded || clientId.isEmpty()) {
            CgUtils.showLog("sendOTPToUser", "Failed")
            return
        }
        setSMSReader()
        // The spinner stays visible until one of the two Volley handlers hides it.
        binding.verifyProgressBar?.visibility = View.VISIBLE
        VolleyRequestQueue.getInstance(requireActivity()).addToRequestQueue(
            CgWebRequestGenerator.getVerifyOTPRequest(clientId, pinNo, { response ->
                try {
                    // The spinner is hidden before the attach check, so it is cleared even when
                    // the rest of the handling is skipped.
                    binding.verifyProgressBar?.visibility = View.GONE
                    CgUtils.showLog(TAG, "response  $response")
                    if (activity == null || !isAdded) return@getVerifyOTPRequest
                    val sendOTPResponse =
                        Gson().fromJson(response, BaseRestResponse::class.java)
                    if (sendOTPResponse.status == 200) {
                        if (sendOTPResponse.mcg_data?.code == RESPONSE.SUCCESS.code) {
                            // The callback and dismiss happen only when data is present; a success
                            // code with null data leaves the sheet open. A failed verify leaves the
                            // count running, so the resend link still comes back when it ends.
                            sendOTPResponse.mcg_data?.data?.let {
                                stopCounter()
                                callbackOTPPopUpCallback?.onOTPSuccess(clientId, it)
                                dismiss()
                            }

                        } else if (sendOTPResponse.mcg_data?.code == RESPONSE.FAILURE.code) {
                            // The server's message is shown only when it is present. The field is
                            // cleared in both cases so the user can enter a new code.
                            sendOTPResponse.mcg_data?.message?.let {
                                CgUtils.showToast(requireActivity(), it)
                            }
                            binding.etPin.text?.clear()
                        } else {
                            CgUtils.showLog(
                                TAG,
                                " Failed to send OTP "
                            )
                            CgUtils.showToast(
                                requireActivity(),
                                getString(R.string.str_some_error_try_again)
                            )
                            binding.etPin.text?.clear()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { volleyError ->
                binding.verifyProgressBar?.visibility = View.GONE
                CgUtils.showLog("sendOTPToUser", "volleyError $volleyError")
                // This handler checks only for an activity and not isAdded, unlike the success
                // path.
                if (activity != null)
                    CgUtils.showToast(activity, getString(R.string.str_some_error_try_again))
                binding.etPin.text?.clear()
            })
        )
    }

    /**
     * These codes are compared with mcg_data.code. Any other code, or a missing one, takes the
     * generic-error branch.
     */
    enum class RESPONSE(var code: String) {
        SUCCESS("s-101"), FAILURE("e-101");
    }

    /**
     * onOTPSuccess receives the clientId used for the requests and the data string from a
     * successful verify response.
     */
    interface HandlerOTPPopUpCallback {
        fun onOTPSuccess(clientId: String, data: String)
        fun onOTPFailure()
    }
}
