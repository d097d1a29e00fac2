package com.jaldavex.androidsportmodule.features.garririo.limits

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * Job 37: the GarriRio (responsible gaming) pages open from the app's navigation, injected from the
 * app component: My Account's limits entry and the responsible-gaming information page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class GarriRioLimitsTest {

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    private fun <A : Activity> loadedUrl(scenario: ActivityScenario<A>): String? {
        var url: String? = null
        val end = System.currentTimeMillis() + 10_000
        while (url == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { url = it.window.decorView.findWebView()?.let { web -> shadowOf(web).lastLoadedUrl } }
            Thread.sleep(10)
        }
        return url?.substringBefore('?')
    }

    private fun app() = ApplicationProvider.getApplicationContext<JaldavexApplication>().also {
        // Animations off, as on a test device: the page's loader would otherwise never let the looper idle.
        Settings.Global.putFloat(it.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @Test
    fun theLimitsPageLoadsTheResponsibleGamingLimitsAddress() {
        ActivityScenario.launch<GarriRioLimitsActivity>(GarriRioLimitsActivity.createIntent(app())).use { scenario ->
            val url = loadedUrl(scenario)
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
            val url = loadedUrl(scenario)
            assertTrue("loaded: $url", url.orEmpty().endsWith("/responsible-gaming"))
        }
    }
}
