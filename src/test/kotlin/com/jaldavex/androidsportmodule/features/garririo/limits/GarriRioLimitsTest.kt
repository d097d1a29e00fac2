package com.jaldavex.androidsportmodule.features.garririo.limits

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.loadedUrl

/**
 * The GarriRio (responsible gaming) pages open from the app's navigation, injected from the
 * app component: My Account's limits entry and the responsible-gaming information page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class GarriRioLimitsTest {

    private fun app() = ApplicationProvider.getApplicationContext<JaldavexApplication>().also {
        // Animations off, as on a test device: the page's loader would otherwise never let the looper idle.
        Settings.Global.putFloat(it.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @Test
    fun theLimitsPageLoadsTheResponsibleGamingLimitsAddress() {
        ActivityScenario.launch<GarriRioLimitsActivity>(GarriRioLimitsActivity.createIntent(app())).use { scenario ->
            val url = scenario.loadedUrl()?.substringBefore('?')
            assertTrue("loaded: $url", url.orEmpty().endsWith("/responsible-gaming/limits"))
        }
    }

    @Test
    fun theNavigatorsGarriRioPageLoadsTheResponsibleGamingAddress() {
        val app = app()
        lateinit var page: Intent
        ActivityScenario.launch<GarriRioLimitsActivity>(GarriRioLimitsActivity.createIntent(app)).use { scenario ->
            scenario.onActivity {
                app.appComponent.jaldavexNavigator().openGarriRio(it)
                page = shadowOf(it).nextStartedActivity
            }
        }
        ActivityScenario.launch<Activity>(page).use { scenario ->
            val url = scenario.loadedUrl()?.substringBefore('?')
            assertTrue("loaded: $url", url.orEmpty().endsWith("/responsible-gaming"))
        }
    }
}
