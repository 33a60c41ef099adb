/*
 * Encrypts login values into Base64 text and returns a fallback empty string when encryption
 * fails. encrypt uses PBKDF2-HMAC-SHA1 with a fixed password and salt to derive key material. It
 * splits that material into an AES-256 key and IV, then encrypts the UTF-16LE bytes of the input
 * with AES-CBC. encryptOCToken turns an MD5 digest of a fixed string into a triple-DES key and
 * encrypts the input in ECB mode. Neither method keeps state between calls.
 */
package air.com.religare.iPhone.cloudganga.login

import android.util.Base64
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.MessageDigest
import java.security.Security
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

@StabilityInferred(parameters = 1)
class LoginEncryptorUtils {

    companion object {
        private const val maxLength = 50
        /**
         * Decoded once, when the companion object initializes. Flag 0 is Base64.DEFAULT.
         */
        private val SALT: ByteArray = Base64.decode("SXZhbiBNZWR2ZWRldg==", 0)
        /**
         * Changing the iteration count or the salt changes every ciphertext that encrypt produces.
         */
        private const val ITERATIONS = 1000

        fun encrypt(origin: String): String {
            // Runs on every call. Security.addProvider adds nothing if a provider with the same
            // name is already installed, so repeated calls do not stack.
            Security.addProvider(BouncyCastleProvider())
            try {
                val password = "PLACEHOLDER_PASSWORD".toCharArray()
                // 384 bits gives 48 bytes, exactly enough for the 32-byte key and 16-byte IV split
                // below.
                val pbeKeySpec = PBEKeySpec(password, SALT, ITERATIONS, 384)
                val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                val secretKey: Key = keyFactory.generateSecret(pbeKeySpec)
                // First 32 bytes of the derived key are the AES key, the next 16 the IV
                val aesKey: ByteArray = Arrays.copyOfRange(secretKey.encoded, 0, 32)
                val iv: ByteArray = Arrays.copyOfRange(secretKey.encoded, 32, 48)
                val aesSecretKey = SecretKeySpec(aesKey, "AES")
                val ivspec = IvParameterSpec(iv)
                // PKCS7 pads the input to 16-byte blocks. For example, "ab" becomes 4 UTF-16LE
                // bytes, padded to one block, which encodes to 24 Base64 characters plus the
                // newline that DEFAULT appends.
                val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, aesSecretKey, ivspec)
                return Base64.encodeToString(cipher.doFinal(origin.toByteArray(StandardCharsets.UTF_16LE)), 0)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Login EncryptorUtils ${e.message}")
                )
            }
            // Reached only after an exception inside try, which is printed and reported to
            // Crashlytics instead of being rethrown.
            return ""
        }

        fun encryptOCToken(text: String): String {
            var originalStringModify = ""
            try {
                val md = MessageDigest.getInstance("MD5")
                val digestOfPassword = md.digest("PLACEHOLDER_KEY".toByteArray())

                // Extend the 16-byte MD5 digest to a 24-byte triple-DES key
                val keyBytes = ByteArray(24)
                System.arraycopy(digestOfPassword, 0, keyBytes, 0, 16)
                // Bytes 0 to 7 are copied again into bytes 16 to 23, so the third DES key equals
                // the first, making this two-key triple DES.
                System.arraycopy(digestOfPassword, 0, keyBytes, 16, 8)

                val keySpec = DESedeKeySpec(keyBytes)
                val key = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec)

                // ECB uses no IV, so the same text always encrypts to the same output. PKCS5 pads
                // to 8-byte blocks, so 10 input bytes become 16.
                val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key)

                // Kotlin's toByteArray defaults to UTF-8, unlike the UTF-16LE in encrypt, so the
                // two methods feed different bytes for the same text.
                val plaintextBytes =text.toByteArray()
                val encrypted = cipher.doFinal(plaintextBytes)
                originalStringModify = Base64.encodeToString(encrypted, 0)

            }catch (e:Exception){
                e.printStackTrace()
            }
            // Stays empty if any step fails. Unlike encrypt, this method only prints the failure
            // and does not report it to Crashlytics.
            return originalStringModify
        }
    }
}
