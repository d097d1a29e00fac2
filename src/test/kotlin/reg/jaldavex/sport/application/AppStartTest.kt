package reg.jaldavex.sport.application

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.offer.match.ui.MatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend

/**
 * The app's start: the manifest's Application builds the app component in onCreate, the
 * launcher (SplashActivity) hands over to the main screen, which injects itself from it and opens
 * on Popular with the backend's matches (the stand-in's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class AppStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the launcher routes to the main screen, which opens from the app component`() {
        StubBackend.reset()
        StubBackend.answer("POST", "v2/handshake", """{"tokens": {"access_token": "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9."}}""")
        StubBackend.answerGrpc("offering.access.api.MatchService/GetPopularMatchesWithNotifications",
            """payload { matches { match_id: 1 name: "Lyon - Marseille" contestants { short_name: "Lyon" } contestants { short_name: "Marseille" } } }""")
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        assertSame(app.appComponent, app.activityComponent())
        // Animations off, as on a test device: the loading shimmers would otherwise never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        // The manifest's launcher runs its checks, then hands over to the main screen and finishes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!splash.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The start route (Popular) is composed under the header and the bottom navigation.
        assertFalse(activity.isFinishing)
        assertTrue(activity.peekMainViewModel().currentState.displayBottomBar)
        assertTrue(activity.peekMainViewModel().currentState.displayHeader)
        // Popular lists the match that the backend (its stand-in) answers.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Marseille").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a match opened from the main screen gets its page built by the app component`() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        val fragment = MatchFragment()
        app.appComponent.inject(fragment)

        val page = fragment.viewModelFactory.create(SavedStateHandle(mapOf("eventId" to 42L)))

        // Built over the slip, the match stream and the market mappers; nothing listed before the match loads.
        assertFalse(page.currentState.marketListVisible)
    }
}
