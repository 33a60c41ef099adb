package air.com.religare.iPhone

import air.com.religare.iPhone.host.AppHost
import air.com.religare.iPhone.host.AppHostRunner
import air.com.religare.iPhone.host.DemoMainScreen
import air.com.religare.iPhone.host.DemoSession
import android.view.View
import com.clevertap.android.sdk.CleverTapAPI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The CleverTap inbox, where the code opens it: the main screen sets itself as the inbox's
 * listener (which starts the inbox), and the drawer's inbox item shows CleverTap's inbox screen.
 */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppInboxTest {

    @get:Rule
    val app = DemoMainScreen()

    @Test
    fun theDrawersInboxItemOpensCleverTapsInbox() {
        AppHost.settle()
        val application = RuntimeEnvironment.getApplication()
        // The inbox starts in CleverTap's background; until then it has no message count.
        DemoSession.await { CleverTapAPI.getDefaultInstance(application)!!.inboxMessageCount >= 0 }
        while (shadowOf(application).nextStartedActivity != null) Unit

        app.main().findViewById<View>(R.id.ll_appInbox).performClick()
        AppHost.settle()

        val next = shadowOf(application).nextStartedActivity
        assertEquals("com.clevertap.android.sdk.inbox.CTInboxActivity", next?.component?.className)
    }
}
