/*
 * Feeds FCM data payloads straight to CgHandelFCMNotification.onMessageReceived on a service built
 * by Robolectric, then reads the posted notifications back from the shadow NotificationManager.
 * Each test checks the channel, title, text and button labels, and the intents saved in the
 * notification's PendingIntents, which carry the extras a tap or a button would deliver. Before
 * each test DEMO01 is stored as uname, so payloads whose ClientCode is DEMO01 count as the current
 * user's. The login and security-dialog flags are static, so they are reset after each test to
 * keep them from carrying into the next one.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.cloudganga.onboarding.FbSplashScreen
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push: an FCM message reaches the app's messaging service, which posts the app's notification on
 * the channel, with the buttons, that its action names; a tap opens the app through the splash,
 * which hands the notification's extras on to the main screen that routes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CgHandelFCMNotificationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun loggedInAsDemo01() {
        // commit() writes the name right away, before any payload is received.
        prefs.edit().putString("uname", "DEMO01").commit()
    }

    @After
    fun endSession() {
        // Both are static flags that outlive the test; the splash step in the first test sets the
        // login flag.
        CgConstants.isUserLoggedIn = false
        DevicePolicyEnforcer.isSecurityDialogVisible = false
    }

    private fun receive(vararg data: Pair<String, String>) {
        // A fresh service is built for each message. onMessageReceived is called directly, so no
        // FCM connection is involved.
        val service = Robolectric.setupService(CgHandelFCMNotification::class.java)
        // Each pair becomes a string extra, which RemoteMessage reads as its data payload;
        // receive() with no pairs sends an empty payload.
        val bundle = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    private fun posted(): List<Notification> = shadowOf(manager).allNotifications

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)
    /**
     * toString() is needed because the notification text is a CharSequence and may be styled.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    private fun Notification.buttons() = (actions ?: emptyArray()).map { it.title.toString() }
    /**
     * Returns the Intent the content PendingIntent was built with, as Robolectric's shadow keeps
     * it; the PendingIntent does not have to be fired to read its extras.
     */
    private fun Notification.tap(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun aTradeUpdateShowsTheTradeNotificationAndItsTapOpensTheMainScreenOnTheOrder() {
        receive(
            "MessageType" to "Trade Notification", "ClientCode" to "DEMO01", "OrderNo" to "250001",
            "PType" to "INTRADAY", "TType" to "BUY", "title" to "Order executed", "Message" to "Bought 10 ALPHAIND at 1500.00"
        )

        // single() also proves that exactly one notification was posted.
        val notification = posted().single()
        assertEquals("trade_alerts", notification.channelId)
        assertEquals("Order executed", notification.title())
        assertEquals("Bought 10 ALPHAIND at 1500.00", notification.text())
        assertEquals(listOf("Order book", "Positions"), notification.buttons())
        val tap = notification.tap()
        assertEquals(FbSplashScreen::class.java.name, tap.component!!.className)
        assertEquals("trade", tap.getStringExtra("click_action"))
        assertEquals("250001", tap.getStringExtra("NOTIFICATION_ORDER_NO"))
        // The payload's PType INTRADAY reaches the tap as I, so the product type is passed on in
        // short form.
        assertEquals("I", tap.getStringExtra("PType"))
        assertEquals(Dictionary.NOTIFICATION_TAP, tap.getIntExtra("NOTIFICATION_BUTTON_CLICK", -1))
        // A trade sets the received flag; the research test below shows that not every message
        // does.
        assertTrue(prefs.getBoolean("IS_NOTIFICATION_RECEIVE", false))

        // The tap, during the session: the splash checks the device and brings the main screen
        // forward with the notification's extras.
        CgConstants.isUserLoggedIn = true
        // The splash is started with the same intent the tap would fire; setup() takes it through
        // create, start and resume.
        val splash = Robolectric.buildActivity(FbSplashScreen::class.java, tap).setup().get()
        var next = shadowOf(app).nextStartedActivity
        // If the splash is still waiting on the device check, the test answers it with false so
        // the splash moves on; if the next screen has already started, this step is skipped.
        if (next == null) {
            splash.onPolicyEnforced(false)
            next = shadowOf(app).nextStartedActivity
        }
        assertNotNull(next)
        assertEquals("air.com.religare.iPhone.MainActivity", next.component!!.className)
        assertEquals("trade", next.getStringExtra("click_action"))
        assertEquals("250001", next.getStringExtra("NOTIFICATION_ORDER_NO"))
        // Besides the order extras copied from the tap, the main screen is told that it was opened
        // from a notification.
        assertTrue(next.getBooleanExtra("IS_NOTIFICATION_CLICKED", false))
    }

    @Test
    fun alertsAndTradesGoOnlyToTheirOwnUserWhileOtherMessagesReachEveryone() {
        // An alert for another client and a trade with no ClientCode are both dropped.
        receive("MessageType" to "ALERT", "ClientCode" to "DEMO02", "Message" to "ALPHAIND crossed 1500")
        receive("MessageType" to "Trade Notification", "Message" to "no client code")
        assertTrue(posted().isEmpty())

        // A NEWS message is shown even though its ClientCode belongs to another client.
        receive("MessageType" to "NEWS", "ClientCode" to "DEMO02", "click_action" to "text", "Message" to "Markets open at 9:15")
        assertEquals(listOf("Markets open at 9:15"), posted().map { it.text() })
        // The title falls back to the app's name.
        assertEquals("EXAMPLE TRADING", posted().single().title())
    }

    @Test
    fun uninstallProbesAndEmptyPayloadsShowNothing() {
        // A payload marked as uninstall tracking is dropped even when it carries an otherwise
        // showable message, and an empty payload posts nothing either; neither one sets the
        // received flag.
        receive("af-uinstall-tracking" to "true", "MessageType" to "NEWS", "click_action" to "text", "Message" to "x")
        receive()
        assertTrue(posted().isEmpty())
        assertFalse(prefs.getBoolean("IS_NOTIFICATION_RECEIVE", false))
    }

    @Test
    fun anAlertWithoutAnActionGetsTheAlertChannelAndItsButton() {
        // The payload has no click_action, yet the tap still gets alert as its action, and SID and
        // Token come back as the segment and token extras.
        receive("MessageType" to "ALERT", "ClientCode" to "DEMO01", "SID" to "1", "Token" to "1001", "Message" to "ALPHAIND crossed 1500")

        val notification = posted().single()
        assertEquals("price_alerts", notification.channelId)
        assertEquals(listOf("GO TO ALERT", "TRADE NOW"), notification.buttons())
        val tap = notification.tap()
        assertEquals("alert", tap.getStringExtra("click_action"))
        assertEquals("1", tap.getStringExtra(CgUtils.SEGMENT_ID))
        assertEquals("1001", tap.getStringExtra(CgUtils.TOKEN_NO))
        // The payload's MessageType travels with the tap as well.
        assertEquals("ALERT", tap.getStringExtra(CgUtils.NOTIFICATION_TYPE_STR))
    }

    @Test
    fun aResearchBuyCallOpensTheQuoteOrABuyOrderAndLeavesTheNotificationFlagAlone() {
        receive(
            "MessageType" to "RESEARCH", "click_action" to "research_buy", "SID" to "1", "Token" to "1001",
            "topic" to "research_eq", "PT" to "intraday", "Message" to "BUY ALPHAIND 1480-1500"
        )

        val notification = posted().single()
        assertEquals("research_call", notification.channelId)
        assertEquals(listOf("Get quote", "BUY"), notification.buttons())
        // actions[1] is BUY and actions[0] is Get quote, in the same order as the labels checked
        // above.
        val buy = shadowOf(notification.actions[1].actionIntent).savedIntent
        assertEquals(1, buy.getIntExtra(CgUtils.IS_ORDER_BUY, 0))
        assertEquals(Dictionary.NOTIFICATION_BUTTON_TWO, buy.getIntExtra("NOTIFICATION_BUTTON_CLICK", -1))
        // PT intraday arrives in upper case, and topic arrives as given.
        assertEquals("INTRADAY", buy.getStringExtra("RESEARCH_PRODUCT_TYPE"))
        assertEquals("research_eq", buy.getStringExtra("topic"))
        assertFalse(shadowOf(notification.actions[0].actionIntent).savedIntent.hasExtra(CgUtils.IS_ORDER_BUY))
        // Unlike the trade in the first test, this research message leaves the received flag
        // unset.
        assertFalse(prefs.getBoolean("IS_NOTIFICATION_RECEIVE", false))
    }
}
