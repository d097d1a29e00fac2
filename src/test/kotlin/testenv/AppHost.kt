package testenv

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.splash.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The app's host for tools/start-app (not a test: no build runs it): Robolectric runs the manifest's Application and
 * the launcher (SplashActivity), with the link of the system property start.link as a VIEW intent when given, follows
 * the activities the app starts, lets it settle, then prints the top activity and what its screen shows, and so for each
 * activity below it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = reg.jaldavex.sport.application.JaldavexApplication::class)
class AppHost {

    @Test
    fun start() {
        bindAppServices()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Animations off, as on a test device: the loading shimmers would otherwise never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // A phone online tells each network callback at once that its network is available; Robolectric doesn't.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val link = System.getProperty("start.link")
        val launch = if (link == null) Intent(app, SplashActivity::class.java) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The activities as the system stacks them: a started one goes on top (the one below pauses and stops, or is
        // destroyed when finishing); a finished one leaves and the one below resumes.
        val stack = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(SplashActivity::class.java, launch).setup())
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end && stack.isNotEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            val top = stack.last()
            val next = shadowOf(top.get()).nextStartedActivity
            if (next?.component != null) {
                println("Started: ${next.component!!.className} ${next.data ?: ""}")
                if (top.get().isFinishing) stack.removeAt(stack.lastIndex).pause().stop().destroy() else top.pause().stop()
                try {
                    @Suppress("UNCHECKED_CAST")
                    stack += Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
                } catch (e: Exception) {
                    println("  it fails: $e${generateSequence(e.cause) { it.cause }.joinToString("") { "\n    caused by $it" }}")
                    stack.lastOrNull()?.restart()?.resume()
                }
            } else if (top.get().isFinishing && stack.size > 1) {
                stack.removeAt(stack.lastIndex).pause().stop().destroy()
                stack.last().restart().resume()
            }
            Thread.sleep(20)
        }
        if (stack.isEmpty()) return println("No activity is open")
        // The top screen first, then each one below it, as the user finds them going back.
        stack.asReversed().forEachIndexed { i, screen ->
            println("${if (i == 0) "Top activity" else "Below it"}: ${screen.get().javaClass.name}")
            show(screen.get().window.decorView, "")
        }
    }

    private fun show(view: View, indent: String) {
        if (!view.isShown) return
        val shown = listOfNotNull((view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }, view.contentDescription?.let { "desc \"$it\"" })
        if (shown.isNotEmpty()) println("$indent${view.javaClass.simpleName}: ${shown.joinToString(" ")}")
        val inner = if (shown.isEmpty()) indent else "$indent  "
        // Robolectric draws nothing, so a Compose view added after the window's last layout (a fragment's) is measured here.
        if (view is RootForTest) { view.measureAndLayoutForTest(); show(view.semanticsOwner.unmergedRootSemanticsNode, inner) }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), inner)
    }

    private fun show(node: SemanticsNode, indent: String) {
        val c = node.config
        val shown = listOfNotNull(
            c.getOrNull(SemanticsProperties.TestTag)?.let { "tag $it" },
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            c.getOrNull(SemanticsProperties.EditableText)?.let { "edit \"$it\"" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "desc \"$it\"" },
        )
        if (shown.isNotEmpty()) println("$indent${shown.joinToString(" ")}")
        node.children.forEach { show(it, if (shown.isEmpty()) indent else "$indent  ") }
    }
}
