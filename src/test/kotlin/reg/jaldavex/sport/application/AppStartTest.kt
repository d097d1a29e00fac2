package reg.jaldavex.sport.application

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.offer.match.ui.MatchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.navigation.MainActivity

/**
 * The app's start (job 1): the manifest's Application builds the app component in onCreate, and the
 * main screen injects itself from it and opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class AppStartTest {

    @Test
    fun `the application builds its component and the main screen opens from it`() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        assertSame(app.appComponent, app.activityComponent())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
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
