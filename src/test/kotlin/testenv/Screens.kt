package testenv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf

/** This view and every view inside it, each before its children. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** This Compose node and every node inside it. */
fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The Compose roots drawn in this view (a window's decor view: its screen). */
fun View.roots(): List<RootForTest> = all().filterIsInstance<RootForTest>()

/** The Compose nodes drawn in this view, unmerged. */
fun View.nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

/** The first of these nodes with this test tag. */
fun List<SemanticsNode>.tagged(tag: String) = firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/** Clicks the Compose node with this test tag (or the first clickable one inside it); false while there is none. */
fun Activity.tap(tag: String): Boolean =
    window.decorView.nodes().tagged(tag)?.all()?.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }?.invoke() ?: false

/** The address the screen's web view loaded (waiting up to 10 s for it); null if none. */
fun <A : Activity> ActivityScenario<A>.loadedUrl(): String? {
    var url: String? = null
    val end = System.currentTimeMillis() + 10_000
    while (url == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        onActivity { url = it.window.decorView.all().filterIsInstance<WebView>().firstOrNull()?.let { web -> shadowOf(web).lastLoadedUrl } }
        Thread.sleep(10)
    }
    return url
}
