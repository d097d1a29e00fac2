/*
 * Starts the real JaldavexApplication under Robolectric against StubBackend, injects a
 * MyAccountActivity, and creates its footer view model. It then pumps the main looper until the
 * footer links are displayed or ten seconds pass. Finally it checks that the footer was requested
 * with a single GET and checks the titles that came out.
 */
package com.jaldavex.feature.footer.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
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

/** The compliance footer of a screen (here My account's) shows the links the front API gives for the regulation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class FooterLinksTest {

    companion object {
        /** Before the app starts: the backend gives a signed-out user its anonymous session. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Clears answers and recorded requests left over from earlier classes before this one
            // registers its own.
            StubBackend.reset()
            // The payload carries an `exp` one hour past the current time in epoch seconds,
            // base64url-encoded without padding, so the access token is not expired during the
            // test.
            val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray())
            StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"e30.$payload.sig"}}""")
        }
    }

    @Test
    fun theFooterShowsTheLinksOfTheFrontApi() {
        StubBackend.answer(
            "GET", "footer",
            """{"links":[{"label":"Aide","value":"https://aide.example/","type":"External"},{"label":"Cookies","value":"cookieParam","type":"Action"}]}""",
        )
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // The activity is constructed directly rather than launched; `inject` fills its fields,
        // including `footerViewModelFactory`.
        val screen = MyAccountActivity()
        app.appComponent.inject(screen)

        val footer = screen.footerViewModelFactory.create()
        // Ten-second deadline for the footer to load.
        val end = System.currentTimeMillis() + 10_000
        while (!footer.currentState.footerDynamicLinkViewState.displayFooterLinks && System.currentTimeMillis() < end) {
            // Running the main looper's queued work lets results posted back to the main thread
            // reach the view model state. The 20 ms sleep gives background work time between
            // rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Exactly one request to /footer, and it is a GET.
        assertEquals(listOf("GET"), StubBackend.requests().filter { it.path == "/footer" }.map { it.method })
        // The first link keeps its label unchanged, and every later one is prefixed with " • ".
        assertEquals(listOf("Aide", " \u2022 Cookies"), footer.currentState.footerDynamicLinkViewState.footerLinks.map { it.title })
    }
}
