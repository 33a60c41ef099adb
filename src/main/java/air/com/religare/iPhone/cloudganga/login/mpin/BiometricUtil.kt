package air.com.religare.iPhone.cloudganga.login.mpin

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Fingerprint (or other biometric) confirmation for M-PIN login and registration, through
 * androidx.biometric. One prompt is shown at a time; its result goes to the listener.
 */
object BiometricUtil {

    private var biometricPrompt: BiometricPrompt? = null

    /**
     * BiometricManager.BIOMETRIC_SUCCESS (0) when a biometric can be used now, otherwise the
     * reason it cannot, e.g. BIOMETRIC_ERROR_NONE_ENROLLED or BIOMETRIC_ERROR_NO_HARDWARE.
     */
    fun hasBiometricCapability(context: Context): Int {
        return BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK)
    }

    /**
     * Shows the prompt over the fragment. The negative button closes it and reports
     * ERROR_NEGATIVE_BUTTON to the listener; a blank text falls back to "Cancel".
     */
    fun showBiometricPrompt(
        title: String = "Biometric login",
        subtitle: String = "Log in with your fingerprint",
        description: String = "",
        fragment: Fragment,
        listener: BiometricAuthListener,
        negativeButtonText: String
    ) {
        val context = fragment.requireContext()
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .setConfirmationRequired(false)
            .setNegativeButtonText(negativeButtonText.ifBlank { context.getString(android.R.string.cancel) })
            .build()

        val prompt = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    biometricPrompt = null
                    listener.onBiometricAuthenticationError(errorCode, errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    biometricPrompt = null
                    listener.onBiometricAuthenticationSuccess(result)
                }
            })
        biometricPrompt = prompt
        prompt.authenticate(promptInfo)
    }

    /**
     * Closes the prompt if one is showing, e.g. when the screen stops.
     */
    fun dismissBiometricPrompt() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }
}
