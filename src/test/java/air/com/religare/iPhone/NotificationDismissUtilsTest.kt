/*
 * Robolectric tests call NotificationDismissUtils.dismissNotification and check the result through
 * the shadow of the platform NotificationManager. Before each test, two notifications with ids
 * 1201 and 1202 are posted on a freshly created channel. Each test builds intents from key/value
 * pairs, passes them in, and counts the notifications still posted.
 */
package air.com.religare.iPhone

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Dismissing a notification from its action's intent, as the app's activities do when an action
 * button opens them: only an intent that names an action and a notification id cancels, and an
 * action that asks to stay (autoCancel false) keeps its notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationDismissUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun postTwo() {
        // The builder names "others_channel", so the channel is created before anything is posted
        // on it.
        manager.createNotificationChannel(NotificationChannel("others_channel", "Others", NotificationManager.IMPORTANCE_DEFAULT))
        for (id in listOf(1201, 1202)) {
            manager.notify(id, Notification.Builder(app, "others_channel").setSmallIcon(R.drawable.ic_notification_rel).setContentText("n$id").build())
        }
    }

    /**
     * The count covers every notification the shadow still holds as posted.
     */
    private fun shown() = shadowOf(manager).allNotifications.size

    /**
     * Each pair becomes an extra typed as String, Int or Boolean. A value of any other type
     * matches no branch and is dropped.
     */
    private fun actionIntent(vararg extras: Pair<String, Any>) = Intent().apply {
        extras.forEach { (key, value) ->
            when (value) {
                is String -> putExtra(key, value)
                is Int -> putExtra(key, value)
                is Boolean -> putExtra(key, value)
            }
        }
    }

    @Test
    fun anActionNamingItsNotificationCancelsThatOneOnly() {
        // Only 1201 is named, so exactly one notification should remain, and it must be 1202.
        NotificationDismissUtils.dismissNotification(actionIntent("actionId" to "trade", "notificationId" to 1201), app)

        assertEquals(1, shown())
        assertEquals(1202, shadowOf(manager).activeNotifications.single().id)
    }

    @Test
    fun withoutAnActionIdOrNotificationIdOrWithAutoCancelOffNothingIsCancelled() {
        // None of these five intents cancels anything: one has only the notification id, one has
        // only the action id, one sets autoCancel to false, and the last two are a null intent and
        // an empty intent. Both notifications therefore stay posted.
        NotificationDismissUtils.dismissNotification(actionIntent("notificationId" to 1201), app)
        NotificationDismissUtils.dismissNotification(actionIntent("actionId" to "trade"), app)
        NotificationDismissUtils.dismissNotification(actionIntent("actionId" to "trade", "notificationId" to 1201, "autoCancel" to false), app)
        NotificationDismissUtils.dismissNotification(null, app)
        NotificationDismissUtils.dismissNotification(Intent(), app)

        assertEquals(2, shown())
    }
}
