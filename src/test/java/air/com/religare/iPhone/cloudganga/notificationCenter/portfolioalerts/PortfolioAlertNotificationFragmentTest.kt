package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.servers.StandIns
import java.time.Duration

/**
 * The notification centre's portfolio alerts page: opened for a logged-in user, it asks the
 * recommendations server for the day's alerts on the user's holdings and lists them under TODAY;
 * a user without alerts gets the page's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortfolioAlertNotificationFragmentTest {

    private lateinit var standIns: StandIns
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startStandIns() {
        standIns = StandIns.start()
    }

    @After
    fun stopStandIns() {
        standIns.stop()
    }

    private fun open(user: String): Pair<PortfolioAlertNotificationFragment, FragmentActivity> {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("uname", user).commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PortfolioAlertNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to activity
    }

    private fun awaitNotLoading(fragment: PortfolioAlertNotificationFragment) {
        val end = System.currentTimeMillis() + 15_000
        while (fragment.viewModel.dataState is DataState.Loading) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun aHolderSeesTodaysAlertOnTheScripTheyHold() {
        val (fragment, activity) = open("DEMO01")
        awaitNotLoading(fragment)

        val state = fragment.viewModel.dataState
        assertTrue(state.toString(), state is DataState.Success)
        val text = composeText(activity.findViewById(android.R.id.content))
        assertTrue(text.toString(), text.contains("TODAY"))
        // DEMO01 holds ALPHAIND, on which research call 101 is open.
        assertTrue(text.toString(), text.any { it.startsWith("BUY ALPHAIND: target 1620.00") })
    }

    @Test
    fun aUserWithoutHoldingsGetsTheNoAlertsMessage() {
        val (fragment, activity) = open("DEMO02")
        awaitNotLoading(fragment)

        assertEquals(DataState.Error("No Alerts available yet!"), fragment.viewModel.dataState)
        assertTrue(composeText(activity.findViewById(android.R.id.content)).contains("No Alerts available yet!"))
    }

    /**
     * The texts that the Compose views under [root] show. Compose lays out what changed when the
     * window is drawn, so the window is drawn first, as a frame on a device draws it.
     */
    private fun composeText(root: View): List<String> {
        repeat(2) {
            root.rootView.draw(Canvas(Bitmap.createBitmap(root.rootView.width, root.rootView.height, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val texts = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            n.children.forEach { node(it) }
        }
        fun view(v: View) {
            if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        view(root)
        return texts
    }
}
