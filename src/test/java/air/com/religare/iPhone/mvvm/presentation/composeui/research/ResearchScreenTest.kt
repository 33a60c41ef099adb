package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.R
import air.com.religare.iPhone.host.AppHost
import air.com.religare.iPhone.host.AppHostRunner
import air.com.religare.iPhone.host.ComposeScreen
import air.com.religare.iPhone.host.DemoSession
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.servers.StandIns

/**
 * The research dashboard from the drawer of a logged-in DEMO01: the trader calls from the research
 * server, priced by the feed, with the follow-up tips that the research alert socket brings live;
 * the search keeps the matching calls; the toolbar's spinner turns to the investor tab.
 */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ResearchScreenTest {

    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = StandIns.start()
    }

    @After
    fun stop() {
        ResearchAlertSocketManager.disconnect()
        standIns.stop()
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

    /** Types into the Compose text field with the test tag, as the keyboard would. */
    private fun type(tag: String, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.TestTag) == tag) n else n.children.firstNotNullOfOrNull { find(it) }
        fun view(v: View): SemanticsNode? {
            if (v is RootForTest && v.isAttachedToWindow) find(v.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))?.let { return it }
            return null
        }
        ComposeScreen.frame()
        val field = AppHost.windows().firstNotNullOfOrNull { view(it) } ?: throw AssertionError("no field $tag")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ComposeScreen.frame()
    }

    @Test
    fun theDrawersResearchOpensTheTraderCallsWithLiveFollowUpsAndSearch() {
        val main = DemoSession.logInAndOpenMain(standIns)
        AppHost.settle()
        main.findViewById<View>(R.id.ll_research_layout).performClick()
        AppHost.settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.framelayout_main_content) is ResearchParentFragment)

        // The equity tab, latest call first: the seed's SELL DELTABANK intraday call, priced by
        // the feed.
        var texts = awaitText("the equity calls") { it.contains("SELL DELTABANK") && it.contains("LTP") }
        assertTrue(texts.toString(), texts.containsAll(listOf("EQUITY", "Positional Calls", "Intraday Calls", "Entry Range", "₹ 1110.0", "SELL NOW")))

        // The search keeps the ALPHAIND call, whose follow-up tips the alert socket has sent.
        type("research_search", "alpha")
        texts = awaitText("the searched call with its tips") { it.contains("Made-up tip: first target in sight.") }
        assertTrue(texts.toString(), texts.any { it.contains("ALPHAIND") })
        assertFalse(texts.toString(), texts.contains("SELL DELTABANK"))

        main.toolbarSpinner.setSelection(0)
        AppHost.settle()
        val parent = main.supportFragmentManager.findFragmentById(R.id.framelayout_main_content)!!
        DemoSession.await { parent.childFragmentManager.findFragmentById(R.id.frame_research_parent) is ResearchInvestorFragment }
    }
}
