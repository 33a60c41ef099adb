/*
 * Callback contract for biometric prompt outcomes: one method receives an error code with its
 * message, the other the successful authentication result.
 */
package air.com.religare.iPhone.cloudganga.login.mpin;

import androidx.biometric.BiometricPrompt;

import org.jetbrains.annotations.NotNull;

public interface BiometricAuthListener {
    void onBiometricAuthenticationError(int errorCode, @NotNull String errorMessage);
    void onBiometricAuthenticationSuccess(@NotNull BiometricPrompt.AuthenticationResult result);
}
