/*
 * Decides whether the app seems to run on an emulator using four separate probes: substring
 * matches on Build identity fields, the Build.HARDWARE name, known QEMU device and library paths,
 * and the contents of /proc/tty/drivers. isEmulator joins them with OR, so one positive probe is
 * enough. The object keeps no state, so calls can be repeated.
 */
package air.com.religare.iPhone.utils.vapt

import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 1)
object EmulatorDetection {

    // Method 1: Check Build properties (Fingerprint, Model, Manufacturer, Brand, Device, Product)
    private fun checkBuildProperties(): Boolean {
        // Each pair ties a Build field to its indicator substrings, compared without case; for
        // example, a FINGERPRINT containing "sdk_gphone64" matches "sdk" and returns true.
        return listOf(
            Build.FINGERPRINT to listOf("generic", "unknown", "google_sdk", "sdk_gphone64", "sdk_gphone", "sdk", "emulator", "simulator"),
            Build.MODEL to listOf("google_sdk", "Emulator", "Android SDK built for x86"),
            Build.MANUFACTURER to listOf("Genymotion", "unknown"),
            Build.BRAND to listOf("generic"),
            Build.DEVICE to listOf("generic", "emulator", "x86"),
            Build.PRODUCT to listOf("sdk", "google_sdk", "sdk_x86", "sdk_gphone64_x86", "sdk_google")
        ).any { (value, indicators) ->
            indicators.any { value.contains(it, ignoreCase = true) }
        }
    }

    // Method 2: Check CPU/Hardware for emulator-specific values
    private fun checkHardware(): Boolean {
        val hardware = Build.HARDWARE
        // Unlike the Build property check, these matches are case-sensitive.
        return hardware.contains("goldfish") ||
                hardware.contains("ranchu") ||
                hardware.contains("qemu")
    }

    // Method 3: Check for QEmu files (Android emulator)
    private fun checkQEmuFiles(): Boolean {
        val qemuFiles = listOf(
            "/dev/qemu_pipe",
            "/dev/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"
        )
        return qemuFiles.any { File(it).exists() }
    }

    // Method 4: QEmu drivers check (Android emulator)
    private fun checkQEmuDrivers(): Boolean {
        return try {
            val qemuDriverFile = File("/proc/tty/drivers")
            // If the file is missing or unreadable, the exception is caught and the probe counts
            // as negative.
            qemuDriverFile.readText().contains("goldfish")
        } catch (e: Exception) {
            false
        }
    }

    // Combined Emulator Check
    fun isEmulator(): Boolean {
        // || stops at the first true, so the file system probes run only when nothing matched in
        // the Build values.
        return checkBuildProperties() || checkHardware() || checkQEmuFiles() || checkQEmuDrivers()
    }
}
