package com.jaldavex.androidsportmodule.features.main.moregame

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
import reg.jaldavex.sport.di.ContentUrlProvider

/** Job 68: the more-products deeplink's page loads the site's more-games content, injected from the app component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MoreGamesPageTest {

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun theMoreGamesPageLoadsTheSiteContent() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // Animations off, as on a test device: the page's loader would otherwise never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ActivityScenario.launch<MoreGameActivity>(MoreGameActivity.createIntent(app)).use { scenario ->
            var url: String? = null
            val end = System.currentTimeMillis() + 10_000
            while (url == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { url = it.window.decorView.findWebView()?.let { web -> shadowOf(web).lastLoadedUrl } }
                Thread.sleep(10)
            }
            assertTrue("loaded: $url", url.orEmpty().substringBefore('?').endsWith(ContentUrlProvider.provide().trim('/')))
        }
    }
}
