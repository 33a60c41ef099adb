package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.R
import air.com.religare.iPhone.host.AppHost
import air.com.religare.iPhone.host.AppHostRunner
import air.com.religare.iPhone.host.ComposeScreen
import air.com.religare.iPhone.host.DemoMainScreen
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The research dashboard from the drawer of a logged-in DEMO01: the trader calls from the research
 * server, priced by the feed, with the follow-up tips that the research alert socket brings live;
 * the search keeps the matching calls; the toolbar's spinner turns to the investor tab.
 */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ResearchScreenTest {

    @get:Rule
    val app = DemoMainScreen()

    @After
    fun stop() {
        ResearchAlertSocketManager.disconnect()
    }

    private fun awaitText(what: String, shown: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 60_000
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

    /** Taps the text [label] in the topmost window that shows it (the open sheet, over the list). */
    private fun tapInSheet(label: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) n
            else n.children.firstNotNullOfOrNull { find(it) }
        fun view(v: View): SemanticsNode? {
            if (v is RootForTest && v.isAttachedToWindow) find(v.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))?.let { return it }
            return null
        }
        ComposeScreen.frame()
        var n = AppHost.windows().reversed().firstNotNullOfOrNull { view(it) } ?: throw AssertionError("no \"$label\": ${ComposeScreen.texts()}")
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: throw AssertionError("\"$label\" cannot be tapped")
        n.config[SemanticsActions.OnClick].action!!()
        ComposeScreen.frame()
    }

    /** The calls as the list shows them, top first. */
    private fun calls(texts: List<String>) = texts.filter { it.matches(Regex("(BUY|SELL) [A-Z]+")) && !it.endsWith(" NOW") }

    /** The drawer's research item, on the trader calls. */
    private fun openResearch() {
        AppHost.settle()
        app.main().findViewById<View>(R.id.ll_research_layout).performClick()
        AppHost.settle()
    }

    /** The toolbar's spinner turned to the investor calls. */
    private fun turnToInvestor() {
        app.main().toolbarSpinner.setSelection(0)
        AppHost.settle()
        val parent = app.shown()
        DemoSession.await { parent.childFragmentManager.findFragmentById(R.id.frame_research_parent) is ResearchInvestorFragment }
    }

    @Test
    fun theDrawersResearchOpensTheTraderCallsWithLiveFollowUpsAndSearch() {
        openResearch()
        assertTrue(app.shown() is ResearchParentFragment)

        // The equity tab, latest call first: the seed's SELL DELTABANK intraday call, priced by
        // the feed.
        var texts = awaitText("the equity calls") { it.contains("SELL DELTABANK") && it.contains("LTP") }
        assertTrue(texts.toString(), texts.containsAll(listOf("EQUITY", "Positional Calls", "Intraday Calls", "Entry Range", "₹ 1110.0", "SELL NOW")))

        // The search keeps the ALPHAIND call, whose follow-up tips the alert socket has sent.
        type("research_search", "alpha")
        texts = awaitText("the searched call with its tips") { it.contains("Made-up tip: first target in sight.") }
        assertTrue(texts.toString(), texts.any { it.contains("ALPHAIND") })
        assertFalse(texts.toString(), texts.contains("SELL DELTABANK"))

        turnToInvestor()
    }

    /** A tall screen, so that the list lays out both equity calls' cards. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    fun theSortSheetReordersTheCallsAndTheFilterSheetShowsTheClosedCalls() {
        openResearch()
        // Latest first as nothing is saved: today's intraday DELTABANK call, then ALPHAIND's.
        var texts = awaitText("both equity calls") { calls(it).size == 2 }
        assertEquals(listOf("SELL DELTABANK", "BUY ALPHAIND"), calls(texts))

        ComposeScreen.tap("Sort")
        tapInSheet("A-Z")
        tapInSheet("APPLY")
        texts = awaitText("the calls by company name") { calls(it) == listOf("BUY ALPHAIND", "SELL DELTABANK") }

        // The filter sheet's status: the closed calls, the seed's BETAPOWER call that reached its
        // target yesterday.
        ComposeScreen.tap("Filter")
        tapInSheet("Closed Calls")
        tapInSheet("Done")
        texts = awaitText("the closed call") { calls(it) == listOf("BUY BETAPOWER") }
        assertTrue(texts.toString(), texts.contains("Closed Calls"))
    }

    /** The investor tab lists the open cash-market calls, latest first, without the closed one. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    fun theInvestorTabListsTheOpenEquityCalls() {
        openResearch()
        turnToInvestor()
        val texts = awaitText("the investor calls") { calls(it).size == 2 }
        assertEquals(listOf("SELL DELTABANK", "BUY ALPHAIND"), calls(texts))
        assertTrue(texts.toString(), texts.containsAll(listOf("INTRADAY CALLS", "POSITIONAL CALLS", "₹ 1620.0")))
        assertFalse("the trader tabs are gone: $texts", texts.contains("DERIVATIVES"))
        // the cards' feed is asked for under the scrips' keys, which the feed's prices carry
        val investor = app.shown().childFragmentManager.findFragmentById(R.id.frame_research_parent) as ResearchInvestorFragment
        assertEquals(setOf("1-1004", "1-1001"), investor.priceFeedTokenList.toSet())
    }
}
