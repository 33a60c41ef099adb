package air.com.religare.iPhone.host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the Compose parts of the screen show, and a tap on one of them, for the screens that draw
 * with Compose (AppHost reads the classic views). Compose measures and places what has changed when
 * the next frame comes; each read first lets the Compose views do that, as a frame would.
 */
object ComposeScreen {

    /** Lets the Compose views lay out what changed, and the main looper run what that schedules. */
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic
    fun frame() {
        repeat(3) {
            fun view(v: View) {
                if (v is RootForTest && v.isAttachedToWindow) v.measureAndLayoutForTest()
                if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
            }
            AppHost.windows().forEach { view(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun nodes(): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) {
            found.add(n)
            n.children.forEach { node(it) }
        }
        fun view(v: View) {
            if (v is RootForTest && v.isAttachedToWindow && v.visibility == View.VISIBLE) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        AppHost.windows().forEach { view(it) }
        return found
    }

    /** The texts shown by Compose in the windows on screen, in tree order. */
    @JvmStatic
    fun texts(): List<String> {
        frame()
        return nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    /**
     * Taps the nearest clickable node around the first text or content description equal to
     * [label], as a finger on it would. Fails when nothing shows it.
     */
    @JvmStatic
    fun tap(label: String) {
        frame()
        val target = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
        } ?: throw AssertionError("Nothing on screen shows \"$label\": ${texts()}")
        var n: SemanticsNode? = target
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val click = n?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("\"$label\" cannot be tapped")
        click()
        frame()
    }
}
