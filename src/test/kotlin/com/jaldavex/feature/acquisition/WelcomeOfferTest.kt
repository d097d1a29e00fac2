package com.jaldavex.feature.acquisition

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend
import java.util.Base64

/** A signed-out user's install is reported by AppsFlyer once it starts, and the app fetches the welcome offer for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class WelcomeOfferTest {

    companion object {
        /** Before the app starts: the backend gives a signed-out user its anonymous session. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            StubBackend.reset()
            val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray())
            StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"e30.$payload.sig"}}""")
        }
    }

    @Test
    fun theWelcomeBonusIsFetchedForAnOrganicInstall() {
        StubBackend.answer("GET", "v3/acquisition/bonus", """{"bonus_value":100}""")
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        val consents = app.appComponent.consentManager

        // The user has accepted the consents (the consent SDK is set up off the main thread at the start), so the
        // consent manager starts AppsFlyer.
        val end = System.currentTimeMillis() + 10_000
        while (!consents.hasStoredConsents() && System.currentTimeMillis() < end) {
            consents.grantAll()
            Thread.sleep(20)
        }
        consents.initAppsFlyer(app)
        while (StubBackend.requests().none { it.path == "/v3/acquisition/bonus" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("GET"), StubBackend.requests().filter { it.path == "/v3/acquisition/bonus" }.map { it.method })
    }
}
