package com.jaldavex.offer.banner.ui.velrira

import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.loadedUrl

/** The welcome offer banner's page (opened from Popular) loads the offer's tooltip address, injected from the app component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class WelcomeOfferPageTest {

    @Test
    fun theOfferPageLoadsTheTooltipAddress() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // Animations off, as on a test device: the page's loader would otherwise never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent = VelriRaActivity.createIntent(app, "https://www.site.test/welcome-offer", "WelcomeOffer")
        ActivityScenario.launch<VelriRaActivity>(intent).use { scenario ->
            val url = scenario.loadedUrl()
            assertEquals("https://www.site.test/welcome-offer", url?.substringBefore('?'))
        }
    }
}
