package com.jaldavex.androidsportmodule.features.main.moregame

import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.di.ContentUrlProvider
import testenv.loadedUrl

/** The more-products deeplink's page loads the site's more-games content, injected from the app component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MoreGamesPageTest {

    @Test
    fun theMoreGamesPageLoadsTheSiteContent() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // Animations off, as on a test device: the page's loader would otherwise never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ActivityScenario.launch<MoreGameActivity>(MoreGameActivity.createIntent(app)).use { scenario ->
            val url = scenario.loadedUrl()
            assertTrue("loaded: $url", url.orEmpty().substringBefore('?').endsWith(ContentUrlProvider.provide().trim('/')))
        }
    }
}
