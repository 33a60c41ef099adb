/*
 * Drives one research-call push through a running app. push builds an FCM data Bundle, hands it
 * straight to CgHandelFCMNotification.onMessageReceived and returns the single notification that
 * results; each test takes the Intent saved in that notification's content or action
 * PendingIntent. throughSplash runs FbSplashScreen with that Intent and returns the Intent the
 * splash starts MainActivity with. That Intent then goes to a new MainActivity, or to onNewIntent
 * of the one held by the DemoMainScreen rule. throughSplash sets CgConstants.isUserLoggedIn, so
 * stop resets that shared flag after every test.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.cloudganga.onboarding.FbSplashScreen
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.host.AppHost
import air.com.religare.iPhone.host.AppHostRunner
import air.com.religare.iPhone.host.DemoMainScreen
import air.com.religare.iPhone.host.DemoSession
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchParentFragment
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push during a session: a research call's FCM message shows the research notification; tapping
 * it goes through the splash to the main screen, which opens the research screen that the
 * notification's action names and clears the notification.
 */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PushToScreenTest {

    @get:Rule
    val app = DemoMainScreen()

    /**
     * Runs after each test and puts these process-wide flags back to false, so state set in one
     * test does not reach the next.
     */
    @After
    fun stop() {
        CgConstants.isUserLoggedIn = false
        DevicePolicyEnforcer.isSecurityDialogVisible = false
        ResearchAlertSocketManager.disconnect()
    }

    @Test
    fun tappingAResearchCallNotificationOpensTheResearchScreen() {
        val manager = notificationManager()
        val notification = push("research_sell", "1004", "SELL DELTABANK 1110-1115")
        // savedIntent is the Intent wrapped in the notification's content PendingIntent, which is
        // what a tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntent

        // A fresh MainActivity is started with the splash's Intent, as if the app was not on
        // screen when the notification was tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java, throughSplash(tap)).setup().get()
        AppHost.settle()

        DemoSession.await { main.supportFragmentManager.findFragmentById(R.id.framelayout_main_content) is ResearchParentFragment }
        // The manager fetched before the push holds no notification any more once the research
        // screen is up.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun aResearchCallsBuyTappedWhileTheAppRunsOpensTheOrderFormForItsScrip() {
        val application = RuntimeEnvironment.getApplication()
        // Of the notification's actions, keeps the one whose Intent carries
        // NOTIFICATION_BUTTON_CLICK equal to NOTIFICATION_BUTTON_TWO. A missing extra reads as 0,
        // and single fails the test if no action matches or more than one does.
        val buy = push("research_buy", "1001", "BUY ALPHAIND 1515-1520").actions
            .map { shadowOf(it.actionIntent).savedIntent }
            .single { it.getIntExtra("NOTIFICATION_BUTTON_CLICK", 0) == Dictionary.NOTIFICATION_BUTTON_TWO }

        // the running main screen gets the tap
        app.main().onNewIntent(throughSplash(buy))
        AppHost.settle()
        // Drains the started-activity queue until it returns null and takes the first
        // OrderProcessingActivity Intent; first throws if none was started.
        val form = generateSequence { shadowOf(application).nextStartedActivity }
            .first { it.component?.className == OrderProcessingActivity::class.java.name }
        // The form gets the push's Token, 1001, and IS_ORDER_BUY 1 for the buy action.
        assertEquals("1001", form.getStringExtra(CgUtils.TOKEN_NO))
        assertEquals(1, form.getIntExtra(CgUtils.IS_ORDER_BUY, 0))
        // the call is an intraday one: the form opens on that product
        val order = Robolectric.buildActivity(OrderProcessingActivity::class.java, form).setup().get()
        val products = order.findViewById<ChipGroup>(R.id.chipGroupProductType)
        // settle runs inside the condition, so each poll lets pending work proceed before the
        // checked chip is read; NO_ID means that no chip is checked yet.
        DemoSession.await {
            AppHost.settle()
            products != null && products.checkedChipId != View.NO_ID
        }
        assertEquals("INTRADAY", order.findViewById<Chip>(products.checkedChipId).text.toString())
    }

    private fun notificationManager() =
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** An intraday research call's FCM message on an NSE scrip, and the one notification it shows. */
    private fun push(action: String, token: String, text: String): Notification {
        // Clears earlier notifications so that the single() below sees only the one this message
        // posts.
        AppHost.settle()
        notificationManager().cancelAll()
        // Every value is put as a String. PT intraday is the product the second test expects the
        // order form to open on.
        val message = Bundle().apply {
            mapOf(
                "MessageType" to "RESEARCH", "click_action" to action, "SID" to "1", "Token" to token,
                "topic" to "research_eq", "PT" to "intraday", "Message" to text
            ).forEach { (key, value) -> putString(key, value) }
        }
        // setupService creates the service and runs its onCreate; onMessageReceived is then called
        // directly, with no FCM delivery involved.
        Robolectric.setupService(CgHandelFCMNotification::class.java).onMessageReceived(RemoteMessage(message))
        // single() fails the test if the message posted no notification or more than one.
        return shadowOf(notificationManager()).allNotifications.single()
    }

    /** The intent that the splash screen starts the main screen with, for a notification's intent. */
    private fun throughSplash(tap: Intent): Intent {
        val application = RuntimeEnvironment.getApplication()
        CgConstants.isUserLoggedIn = true
        // What the main screen asked for before (a permission request) is not the tap's doing.
        while (shadowOf(application).nextStartedActivity != null) Unit
        // The splash is started with the tapped notification's Intent as its own Intent.
        val splash = Robolectric.buildActivity(FbSplashScreen::class.java, tap).setup().get()
        // Each call consumes queued started Intents up to the first MainActivity one, or all of
        // them when there is none.
        fun startedMain() = generateSequence { shadowOf(application).nextStartedActivity }
            .firstOrNull { it.component?.className == MainActivity::class.java.name }
        var next = startedMain()
        // If the splash has not started the main screen by itself, onPolicyEnforced(false) is
        // called and the queue is scanned again.
        if (next == null) {
            splash.onPolicyEnforced(false)
            next = startedMain()
        }
        // assertEquals fails on a null next, so next!! below is reached only with the found
        // Intent.
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return next!!
    }
}
