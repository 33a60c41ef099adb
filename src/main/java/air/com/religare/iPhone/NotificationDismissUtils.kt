/*
 * Cancels the notification whose id arrives in the extras of an incoming intent. An id is read
 * only when the extras carry "actionId". Otherwise notificationId stays -1 and nothing is
 * cancelled. Every exception is caught and logged, so callers never see a failure.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.utils.CgUtils
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

object NotificationDismissUtils {
    fun dismissNotification(intent: Intent?, applicationContext: Context) {
        try {
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    val actionId = extras.getString("actionId")
                    // The default autoCancel is true, but the -1 id alone is enough to block
                    // cancelling when no actionId is present.
                    var autoCancel = true
                    var notificationId = -1
                    if (actionId != null) {
                        autoCancel = extras.getBoolean("autoCancel", true)
                        notificationId = extras.getInt("notificationId", -1)
                        CgUtils.showLog(
                            "NotificationUtils",
                            "ACTION_ID " + actionId
                                    + " notificationId: " + notificationId
                        )
                    }
                    // For example, with actionId set, autoCancel absent (so true) and
                    // notificationId 7, notification 7 is cancelled; if autoCancel is false, it
                    // stays.
                    if (autoCancel && notificationId > -1) {
                        val notificationManager =
                            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        notificationManager!!.cancel(notificationId)
                    }
                }
            }
        } catch (e: Exception) {
            CgUtils.showLog("NotificationUtils", "Exception in dismissNotification:")
        }
    }
}
