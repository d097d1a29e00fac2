package reg.jaldavex.sport.application

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.login.ui.login.LoginActivity
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.splash.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.R
import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import testenv.nodes
import testenv.roots
import testenv.tagged
import java.time.Duration

/**
 * The first screens on a phone of 360 by 740 dp, drawn with native graphics and walked by touch from the app's start:
 * each control touched has a size, lies on the screen, and the touch reaches it (what it opens opens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneScreensTest {

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @Before
    fun reset() = StubBackend.reset()

    /** The launcher hands over to the main screen. Its window is not shown: it keeps the system splash drawn by cancelling each frame. */
    private fun startApp(): MainActivity {
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().postCreate(null).resume().get()
        check(waitFor { splash.isFinishing }) { "the launcher did not hand over" }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        app.appComponent.getAppForegroundObserver().onStart(main)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** A few frames go by, as on a device: the screen is laid out (Robolectric draws no frame, where Compose lays out). */
    private fun Activity.frames(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        window.decorView.roots().forEach { it.measureAndLayoutForTest() }
        return true
    }

    /** The control's place in its window: it must have a size and lie on the screen. */
    private fun Activity.placeOf(name: String, bounds: Rect): Rect {
        val screen = Rect(0, 0, window.decorView.width, window.decorView.height)
        assertTrue("$name is 0 px: $bounds", bounds.width() > 0 && bounds.height() > 0)
        assertTrue("$name is off the screen $screen: $bounds", screen.contains(bounds))
        return bounds
    }

    private fun Activity.placeOf(node: SemanticsNode, name: String) =
        node.boundsInWindow.let { placeOf(name, Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())) }

    private fun Activity.placeOf(view: View, name: String): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return placeOf(name, Rect(at[0], at[1], at[0] + view.width, at[1] + view.height))
    }

    /** A finger on the middle of [place], as the screen's window receives it. */
    private fun Activity.touch(place: Rect) {
        while (shadowOf(this).nextStartedActivity != null) Unit // what opened before this touch
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 50L * action, action, place.exactCenterX(), place.exactCenterY(), 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        frames()
    }

    private fun Activity.touch(tag: String) {
        // once it is laid out and the screen holds still between two frames, as when a user looks before touching;
        // one that keeps no size fails its place's check
        var last: List<androidx.compose.ui.geometry.Rect>? = null
        waitFor {
            frames()
            val now = window.decorView.nodes().map { it.boundsInWindow }
            (now == last && window.decorView.nodes().tagged(tag)?.boundsInWindow?.isEmpty == false).also { last = now }
        }
        touch(placeOf(checkNotNull(window.decorView.nodes().tagged(tag)) { "no $tag on ${javaClass.simpleName}" }, tag))
    }

    private fun <A : Activity> Activity.opens(screen: Class<A>): A {
        val next = shadowOf(this).nextStartedActivity
        assertTrue("the touch did not open ${screen.simpleName}: $next", next?.component?.className == screen.name)
        return Robolectric.buildActivity(screen, next).setup().get().also { frames() }
    }

    @Test
    fun theFirstScreensAreReachedByTouch() {
        val main = startApp()

        // On a first visit, signed out, the main screen opens the register screen by itself, and a second later the
        // first bet's tutorial pops in over it: its buttons are on the screen and its cancel button is reached by a touch.
        val started = mutableListOf<android.content.Intent>()
        check(waitFor { main.frames(); generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it }; started.size >= 2 }) { "the first visit opened $started" }
        assertTrue(started.map { it.component?.className } == listOf(RegisterActivity::class.java.name, TutorialFirstBetPopInActivity::class.java.name))
        val popIn = Robolectric.buildActivity(TutorialFirstBetPopInActivity::class.java, started[1]).setup().get().also { it.frames() }
        listOf(R.id.tuto_popin_btn_go, R.id.tuto_popin_btn_cancel).forEach { popIn.placeOf(popIn.findViewById(it), popIn.resources.getResourceEntryName(it)) }
        popIn.touch(popIn.placeOf(popIn.findViewById(R.id.tuto_popin_btn_cancel), "tuto_popin_btn_cancel"))
        assertTrue("the pop-in's cancel button was not reached", waitFor(5) { popIn.frames() && popIn.isFinishing })

        // The header's buttons, then the login screen's fields and button: none lies under a bar.
        main.touch("HeaderRegisterButton")
        main.opens(RegisterActivity::class.java)
        main.touch("HeaderLoginButton")
        val login = main.opens(LoginActivity::class.java)
        val fields = login.window.decorView.nodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        assertTrue("the login screen shows no fields", fields.size >= 2)
        // the last first: the screen opens with the first one focused
        fields.withIndex().reversed().forEach { (i, field) ->
            login.touch(login.placeOf(field, "login field $i"))
            assertTrue("the touch did not reach login field $i", login.window.decorView.nodes().any { it.id == field.id && it.config.getOrNull(SemanticsProperties.Focused) == true })
        }
        login.placeOf(login.window.decorView.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == app.getString(R.string.login) }, "login button")

        // The bottom bar's tabs, each reached by a touch.
        listOf("SportButton" to "Football", "BravatraButton" to "Lyon").forEach { (tab, shown) ->
            main.touch(tab)
            assertTrue("$tab did not show its page", waitFor(10) { main.frames() && main.window.decorView.nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == shown } })
        }
    }
}
