/*
 * Receives SMS Retriever broadcasts and passes either a six-digit code from the message or a
 * timeout to a single listener held in the companion object. That listener is static, so every
 * receiver instance shares it. Callers bind it before the SMS is expected and unbind it
 * afterwards. Broadcasts that arrive while no listener is bound are dropped by the safe calls.
 */
package air.com.religare.iPhone.cloudganga.guestLogin

import air.com.religare.iPhone.utils.CgUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

/**
 * BroadcastReceiver to wait for SMS messages.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    companion object {

        private var isClient: Boolean = true

        private var otpReceiver: OTPReceiveListener?  = null

        /**
         * Overwrites any earlier binding, so only the most recently bound listener is notified.
         */
        fun bindListener(isClient: Boolean, listener: OTPReceiveListener) {
            Companion.isClient = isClient
            otpReceiver = listener
        }

        fun unbindListener() {
            otpReceiver = null
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

    override fun onReceive(context: Context, intent: Intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

            // Any status other than SUCCESS or TIMEOUT matches no branch and notifies nobody.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    CgUtils.showLog("OTP_Message", message)
                    // Extract one-time code from the message
                    otpReceiver?.onOTPReceived(parseCode(message))
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    otpReceiver?.onOTPTimeOut()
                }
            }
        }
    }

    /**
     * Returns the last standalone run of exactly six digits, or an empty string if there is none.
     * "OTP 123456, ref 654321" gives "654321". "12345678" gives "" because the word boundaries
     * reject six digits inside a longer number.
     */
    private fun parseCode(message: String): String {
        val smsCodeLength = 6
        val p = Pattern.compile("\\b\\d{$smsCodeLength}\\b")
        val m = p.matcher(message)
        var code = ""
        while (m.find()) {
            code = m.group(0)
        }
        return code
    }

}
