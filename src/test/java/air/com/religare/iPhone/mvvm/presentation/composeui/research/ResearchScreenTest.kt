package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.host.AppHostRunner
import air.com.religare.iPhone.host.ComposeScreen
import air.com.religare.iPhone.utils.CgConstants
import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.servers.StandIns

/**
 * Research from the main screen, as a logged-in user reaches it: the drawer's research item opens
 * the research screen on the trader calls, which come from the research server, priced live by
 * the quote feed.
 */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ResearchScreenTest {

    private lateinit var standIns: StandIns
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        standIns = StandIns.start()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("isLogin", true).putString("uname", "DEMO01").commit()
        CgConstants.isUserLoggedIn = true
    }

    @After
    fun stop() {
        CgConstants.isUserLoggedIn = false
        standIns.stop()
        // The main screen's many requests stay in the app's one Volley queue, which outlives the
        // test; the next test starts a fresh one, as a new process would.
        VolleyRequestQueue::class.java.getDeclaredField("instance").apply { isAccessible = true }.let { field ->
            (field.get(null) as VolleyRequestQueue?)?.requestQueue?.stop()
            field.set(null, null)
        }
    }

    private fun awaitText(what: String, shown: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val texts = ComposeScreen.texts()
            if (shown(texts)) return texts
            assertTrue("timed out waiting for $what: $texts", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theDrawersResearchItemOpensTheTraderCallsPricedLive() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<android.view.View>(R.id.ll_research_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.framelayout_main_content) is ResearchParentFragment)
        // The equity tab, latest call first: the seed's SELL DELTABANK intraday call, with its
        // live price from the feed, its targets and its button; the tab's categories as chips.
        val texts = awaitText("the equity calls") { it.contains("SELL DELTABANK") && it.contains("LTP") }
        assertTrue(texts.toString(), texts.containsAll(listOf("EQUITY", "DERIVATIVES", "COMMODITY", "Open Calls")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Positional Calls", "Intraday Calls")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Entry Range", "₹ 1110.0", "Target 01", "₹ 1080.0", "Stop Loss", "₹ 1135.0", "SELL NOW")))
    }
}
