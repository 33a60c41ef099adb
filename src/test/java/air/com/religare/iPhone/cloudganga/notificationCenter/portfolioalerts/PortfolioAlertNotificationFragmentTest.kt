package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

import air.com.religare.iPhone.host.ComposeScreen
import android.app.Application
import android.os.Looper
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
        // commit() writes synchronously, so the user name is already stored when the fragment is
        // added below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("uname", user).commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PortfolioAlertNotificationFragment()
        // commitNow runs the transaction at once, so the fragment is attached before open returns
        // and its viewModel can be polled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to activity
    }

    private fun awaitNotLoading(fragment: PortfolioAlertNotificationFragment) {
        // Gives loading up to 60 seconds of real time (60_000 ms); past that the assertion below
        // fails the test.
        val end = System.currentTimeMillis() + 60_000
        while (fragment.viewModel.dataState is DataState.Loading) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Once loading ends, 2 more seconds of looper time let the page draw the result before its
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun aHolderSeesTodaysAlertOnTheScripTheyHold() {
        val (fragment, activity) = open("DEMO01")
        awaitNotLoading(fragment)

        val state = fragment.viewModel.dataState
        // The state's own text is the failure message, so a wrong state shows what it was.
        assertTrue(state.toString(), state is DataState.Success)
        val text = ComposeScreen.texts()
        assertTrue(text.toString(), text.contains("TODAY"))
        // DEMO01 holds ALPHAIND, on which research call 101 is open.
        assertTrue(text.toString(), text.any { it.startsWith("BUY ALPHAIND: target 1620.00") })
    }

    @Test
    fun aUserWithoutHoldingsGetsTheNoAlertsMessage() {
        val (fragment, activity) = open("DEMO02")
        awaitNotLoading(fragment)

        assertEquals(DataState.Error("No Alerts available yet!"), fragment.viewModel.dataState)
        assertTrue(ComposeScreen.texts().contains("No Alerts available yet!"))
    }
}
