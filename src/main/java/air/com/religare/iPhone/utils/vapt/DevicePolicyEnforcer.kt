/*
 * Checks the device's security posture and shows a blocking bottom sheet on the first problem
 * found. enforcePolicies runs the checks in a fixed order: root, emulator, VPN, proxy, screen
 * mirroring, developer options, USB debugging, auto time, auto time zone and open Wi-Fi. It stops
 * at the first failure and hands the result to showBottomAlert. The shared isSecurityDialogVisible
 * flag stops sheets from stacking: it is set just before a sheet is shown and cleared when the
 * sheet reports back or showing fails. Mock-location alerts use the same sheet path, while local
 * notifications are posted independently.
 */
package air.com.religare.iPhone.utils.vapt

import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.Display
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.scottyab.rootbeer.RootBeer

object DevicePolicyEnforcer {
    /**
     * Backing store for the visibility flag, which lives in the process-wide object, so it is
     * shared by every caller.
     */
    private var isSecurityDialogVisibleField = false

    /**
     * Public so outside code can read or reset it. If it stays true, every later showBottomAlert
     * call returns without showing anything.
     */
    var isSecurityDialogVisible: Boolean
        get() = isSecurityDialogVisibleField
        set(value) {
            isSecurityDialogVisibleField = value
        }

    /**
     * Returns true only when no check fires. False means a sheet was requested and the caller
     * should wait for callback.onPolicyEnforced. If a sheet is already visible, or the context is
     * not a FragmentActivity, nothing is shown and the callback is not invoked, yet false is still
     * returned. Only the first failing check is reported.
     */
    fun enforcePolicies(context: Context, callback: HandleDevicePolicyCallback): Boolean {
        return try {
            // RootBeer performs the root heuristics, and rooted devices are reported before any
            // other condition.
            val rootBeer = RootBeer(context)

            // Root/Emulator are "block completely" => always show blocking dialog
            if (rootBeer.isRooted) {
                val msg = context.getString(R.string.str_root_error)
                showBottomAlert(
                    context = context,
                    type = "ROOT_DETECTION",
                    message = msg,
                    callback = callback,
                    blockCompletely = true
                )
                return false
            }

            if (EmulatorDetection.isEmulator()) {
                val msg = context.getString(R.string.str_emulator_error)
                showBottomAlert(
                    context = context,
                    type = "EMULATOR_DETECTION",
                    message = msg,
                    callback = callback,
                    blockCompletely = true
                )
                return false
            }

            // All four settings are read before any network check. The defaults only decide the
            // outcome when a setting is absent: 0 here means developer mode counts as off.
            val isDeveloperModeEnabled =
                Settings.Global.getInt(
                    context.contentResolver,
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                ) == 1;
            // A missing value defaults to 0, so USB debugging is treated as off.
            val isUSBDebuggingEnabled =
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Global.ADB_ENABLED,
                    0
                ) == 1;
            // The default is 1, so only an explicit 0 marks automatic time as disabled.
            val isAutoDateTimeDisable =
                Settings.Global.getInt(
                    context.contentResolver,
                    Settings.Global.AUTO_TIME,
                    1
                ) == 0;
            val isAutoTimeZoneDisable =
                Settings.Global.getInt(
                    context.contentResolver,
                    Settings.Global.AUTO_TIME_ZONE,
                    1
                ) == 0;

            // VPN ACTIVE
            if (isVpnActive(context)) {
                val msg = context.getString(R.string.str_vpn_error)
                // Unlike root and emulator, this and the later checks pass blockCompletely = false
                // to the sheet.
                showBottomAlert(context, "VPN_ACTIVE", msg, callback, blockCompletely = false)
                return false
            }

            // Proxy enabled
            if (checkIfProxyEnabled()) {
                val msg = context.getString(R.string.str_proxy_error)
                showBottomAlert(context, "PROXY_ENABLED", msg, callback, blockCompletely = false)
                return false
            }

            // Screen mirroring
            if (isScreenBeingMirrored(context)) {
                val msg = context.getString(R.string.str_mirror_error)
                showBottomAlert(context, "SCREEN_MIRRORED", msg, callback, blockCompletely = false)
                return false
            }


            // Developer options
            if (isDeveloperModeEnabled) {
                val msg = context.getString(R.string.str_dev_opt_error)
                showBottomAlert(
                    context,
                    "DEVELOPER_OPTION",
                    msg,
                    callback,
                    blockCompletely = false
                )
                return false
            }

            // USB debugging
            if (isUSBDebuggingEnabled) {
                val msg = context.getString(R.string.str_usb_error)
                showBottomAlert(
                    context,
                    "USB_DEBUG_DETECTION",
                    msg,
                    callback,
                    blockCompletely = false
                )
                return false
            }

            // Auto date/time disabled
            if (isAutoDateTimeDisable) {
                val msg = context.getString(R.string.str_time_disble_error)
                showBottomAlert(
                    context,
                    "AUTO_TIME_DISABLED",
                    msg,
                    callback,
                    blockCompletely = false
                )
                return false
            }

            // Auto time-zone disabled
            if (isAutoTimeZoneDisable) {
                val msg = context.getString(R.string.str_auto_time_error)
                showBottomAlert(
                    context,
                    "AUTO_TIME_ZONE_DISABLED",
                    msg,
                    callback,
                    blockCompletely = false
                )
                return false
            }

            // Last checked Unsecured Wi-Fi
            if (isLikelyUnsecuredWifi(context)) {
                // Checked last, so an open network is reported only when every other check has
                // passed.
                val msg = context.getString(R.string.str_unsecured_Wifi)
                showBottomAlert(
                    context,
                    "UNSECURED_WIFI",
                    msg,
                    callback,
                    blockCompletely = false
                )
                return false
            }
            // Reached only when no check returned early.
            true
        } catch (e: Exception) {
            // Any exception during the checks is logged and sent to Crashlytics, then treated as a
            // pass (true), so a failing detector does not lock the user out.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Exception("enforcePolicies : ${e.message}"))
            CgUtils.showLog(
                "DevicePolicyEnforcer",
                "Error checking device policies: ${e.message}"
            )
            true
        }
    }

    /**
     * Shows the SecurityAlertBottomSheet for a detected policy violation
     */
    private fun showBottomAlert(
        context: Context,
        type: String,
        message: String,
        callback: HandleDevicePolicyCallback,
        blockCompletely: Boolean
    ) {
        try {
            // A sheet is already up, so this request is dropped. The caller has still received
            // false.
            if (isSecurityDialogVisible) return

            // Only a FragmentActivity can host the sheet; any other context is skipped silently
            // and the flag stays false.
            if (context is FragmentActivity) {
                val fm = context.supportFragmentManager
                val tag = "SecurityAlertBottomSheet"

                // already showing
                if (fm.findFragmentByTag(tag)?.isAdded == true) return;
                // The flag is set before show(), so a re-entrant enforcePolicies call made while
                // the sheet is attaching is ignored.
                isSecurityDialogVisible = true
                val bottomSheet = SecurityAlertBottomSheet.newInstance(type, message, blockCompletely)
                // The wrapper clears the flag before forwarding, so the caller's callback can run
                // enforcePolicies again and get a fresh sheet.
                bottomSheet.setCallback(object : HandleDevicePolicyCallback {
                    override fun onPolicyEnforced(isEnforced: Boolean) {
                        isSecurityDialogVisible = false
                        callback.onPolicyEnforced(isEnforced)
                    }
                })
                bottomSheet.show(fm, tag)
            }
        } catch (e: Exception) {
            // Resetting here keeps a failed show from suppressing every later alert.
            isSecurityDialogVisible = false
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("enforcePolicies showBottomAlert : ${e.message}"))
        }
    }


    /**
     * Posts a high-priority local notification. The id is the current millisecond time modulo
     * 10000, giving 0 to 9999: a time ending in 12345 gives id 2345. Two alerts whose times share
     * the last four digits replace each other.
     */
    fun showLocalSecurityNotification(context: Context, title: String, message: String) {
        // Notification id derived from the current time
        val notificationId = (System.currentTimeMillis() % 10000).toInt()

        // The channel is created on every call. Creating a channel whose id already exists
        // performs no operation, so repeated calls keep one channel.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // High-importance channel for local alerts
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "local_alerts",
                "Local Alerts",
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        // BigTextStyle lets long messages expand past one line, setPriority covers devices that
        // ignore channel importance, and auto-cancel removes the notification when it is tapped.
        val notification = NotificationCompat.Builder(context, "local_alerts")
            .setSmallIcon(R.drawable.ic_warning)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * A null location is ignored. A mock fix raises a non-blocking sheet whose result is
     * discarded.
     */
    fun checkAndShowMockLocationAlert(context: Context, location: Location?) {
        if (location == null) return
        try {
            // isFromMockProvider is deprecated from API 31 onward in favour of isMock but still
            // reports mock providers.
            @Suppress("DEPRECATION")
            if (location.isFromMockProvider) {
                val msg = context.getString(R.string.str_mock_location_error)
                showBottomAlert(
                    context = context,
                    type = "MOCK_LOCATION",
                    message = msg,
                    callback = object : HandleDevicePolicyCallback {
                        // Intentionally empty: the wrapper in showBottomAlert has already cleared
                        // the visibility flag.
                        override fun onPolicyEnforced(isEnforced: Boolean) {
                        }
                    },
                    blockCompletely = false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CgUtils.showLog("DevicePolicyEnforcer", "Error checking mock location: ${e.message}")
        }
    }

    /**
     * Returns false when the active network is not Wi-Fi or any lookup yields null. On API 31+ an
     * OPEN security type returns true immediately.
     */
    private fun isLikelyUnsecuredWifi(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false

            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return false

            // API 31+: check the security type of the connection directly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // currentSecurityType exists only on API 31+, hence the version guard above.
                val wm =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                // A null WifiManager or connection info skips straight to the capability fallback.
                val info = wm?.connectionInfo
                if (info != null && info.currentSecurityType == WifiInfo.SECURITY_TYPE_OPEN) {
                    return true
                }
            }

            // Fallback: captive portal or unvalidated network => likely open hotspot
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) ||
                    !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            // Errors count as a secure network so enforcement continues.
            e.printStackTrace()
            false
        }
    }

    /**
     * True when the active network uses the VPN transport. A missing service, network or
     * capabilities returns false.
     */
    private fun isVpnActive(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Treats any display whose id is not DEFAULT_DISPLAY as mirroring: displays with ids 0 and 1
     * give true, a lone display 0 gives false.
     */
    private fun isScreenBeingMirrored(context: Context): Boolean {
        return try {
            // Plain cast, unlike the safe casts above: a failure throws and is caught below as
            // false.
            val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val displays = dm.displays

            // If multiple displays exist, external display likely mirrored/casting
            displays.any { it.displayId != Display.DEFAULT_DISPLAY }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads the JVM proxy properties rather than system network settings. Both a non-empty host
     * and a numeric port are required.
     */
    private fun checkIfProxyEnabled(): Boolean {
        return try {
            val host = System.getProperty("http.proxyHost")
            // A missing or non-numeric port becomes -1: a host with port "abc" gives false, while
            // the same host with port "8080" gives true.
            val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
            val enabled = !(host.isNullOrEmpty() || port == -1)
            enabled
        } catch (e: Exception) {
            e.printStackTrace()
            CgUtils.showLog("DevicePolicyEnforcer", "Error checking HTTP proxy: ${e.message}")
            // An error reading the properties counts as no proxy.
            false
        }
    }

}
