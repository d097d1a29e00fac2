/*
 * Runs MainActivity on the real application component with animations off and checks where
 * navigator deep links land. Two tests feed the intent the navigator started back into the running
 * screen through newIntent. The other two use createdWith, which builds a fresh main screen from
 * that intent. Results are read from BottomBarViewModel or the main view model after idling the
 * main looper, and settle polls for state that arrives later.
 */
package reg.jaldavex.sport.navigation

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.features.bottombar.BottomBarTab
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel
import testenv.StubBackend

/** Deep links that the navigator sends into the running main screen must find their destination in its graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MainDeepLinksTest {

    @Test
    fun theMissionsDeepLinkOpensTheChallengeTab() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // An animator scale of zero stops loading animations from keeping the main looper busy
        // during idle().
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup()
        // The navigator starts an activity instead of navigating in place. The next line hands
        // that started intent back to the same screen as a new intent.
        main.get().navigator.openMissionRadar(main.get())
        main.newIntent(shadowOf(main.get()).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()

        val bottomBar = ViewModelProvider(main.get())[BottomBarViewModel::class.java]
        // single fails unless exactly one tab is selected.
        assertEquals(BottomBarTab.Missions, bottomBar.currentState.tabs.single { it.isSelected }.tab)
    }

    /** The sport page's "All offer" row sends the sport's all-offer deep link into the main screen. */
    @Test
    fun theSportAllOfferDeepLinkFindsItsDestination() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup()
        main.get().navigator.openSportAllOffer(main.get(), "football", null, null)
        main.newIntent(shadowOf(main.get()).nextStartedActivity)
        // The graph's failure to match the link reaches the main thread's uncaught handler, not idle().
        var failure: Throwable? = null
        // The previous handler is saved here and restored in finally, so the capture does not
        // outlive this test.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Stores the throwable instead of letting it end the test thread. A later failure
        // overwrites an earlier one.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failure = e }
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }

        // A null here means the graph matched the sport's all-offer link without throwing.
        assertNull(failure)
    }

    /** The navigator opens the sports tab and a match in a new main screen, created with the route. */
    @Test
    fun aMainScreenCreatedWithTheSportsRouteOpensOnTheSportsTab() {
        // The route is opened from a first main screen, and the returned screen is the second one,
        // built from the resulting intent.
        val main = createdWith { navigator.openSports(this) }

        val bottomBar = ViewModelProvider(main)[BottomBarViewModel::class.java]
        // singleOrNull tolerates the moment when no single tab is selected yet. The strict single
        // check runs once settle returns or times out.
        settle { bottomBar.currentState.tabs.singleOrNull { it.isSelected }?.tab == BottomBarTab.Sports }
        assertEquals(BottomBarTab.Sports, bottomBar.currentState.tabs.single { it.isSelected }.tab)
    }

    @Test
    fun aMainScreenCreatedWithAMatchRouteOpensOnTheMatchPage() {
        // 42L is passed as the match id for openMatch.
        val main = createdWith { navigator.openMatch(this, 42L) }

        // The match page is the route that hides the bottom bar; Popular shows it.
        settle { !main.peekMainViewModel().currentState.displayBottomBar }
        assertFalse(main.peekMainViewModel().currentState.displayBottomBar)
    }

    /**
     * Resets the stubbed answers, starts a main screen, runs open on it, and builds a second main
     * screen from the last started intent that has a deeplink extra.
     */
    private fun createdWith(open: MainActivity.() -> Unit): MainActivity {
        StubBackend.reset()
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val first = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup().get()
        first.open()
        // generateSequence stops at the first null from nextStartedActivity, so it drains every
        // started intent in order. last throws NoSuchElementException if none of them carries a
        // deeplink extra.
        val intent = generateSequence { shadowOf(first).nextStartedActivity }.last { it.getStringExtra("deeplink") != null }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Polls done for up to ten seconds, idling the main looper and sleeping 20 ms between tries.
     * It returns quietly on timeout, so callers assert afterwards.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
