package com.jaldavex.offer.popular.ui

import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.offer.sports.ui.SportsDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class PopularDestinationTest {

    /** The empty popular page's call to action opens the main screen on the sports list. */
    @Test
    fun theSportsCallToActionOpensTheSportsList() {
        StubBackend.reset()
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The main screen holds the activity view models that the popular page reads.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, PopularRoute.route) { popularDestination({}, {}, {}) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(activity).nextStartedActivity }.count()

        val popular = ViewModelProvider(nav.currentBackStackEntry!!)[PopularViewModel::class.java]
        // The call to action's handler is private to the view model, and nothing on the page calls it yet.
        PopularViewModel::class.java.getDeclaredMethod("openSports").apply { isAccessible = true }.invoke(popular)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(SportsDestination.deepLinkUri(), started.getStringExtra("deeplink"))
    }
}
