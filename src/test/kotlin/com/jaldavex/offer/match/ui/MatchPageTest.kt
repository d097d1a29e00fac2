/*
 * Checks under Robolectric that the match screen's header view model ends its loading with a live
 * header for the match it was opened for. The backend gets a handshake answer once per class and
 * the match call's text-format reply per test. The test builds both view models from one
 * saved-state handle, using the fragment's injected factories, and starts them through lifecycle
 * callbacks. It then pumps the main looper until loading ends or ten seconds pass.
 */
package com.jaldavex.offer.match.ui

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.tactics.separators.SeparatorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import scoreboard3.ScoreboardViewState
import testenv.StubBackend
import java.util.Base64

/** The match page shows the live header of the match it was opened for, from the match's stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MatchPageTest {

    companion object {
        /** Before the app starts: the backend gives a signed-out user its anonymous session. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            StubBackend.reset()
            // The expiry claim is the current epoch second plus 3600, so the session stays valid
            // for an hour of the run; it is URL-safe Base64 without padding, as a token segment
            // needs.
            val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray())
            StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"e30.$payload.sig"}}""")
        }
    }

    @Test
    fun theLiveHeaderOfTheOpenedMatchIsShown() {
        // The reply's match id is 42, the same id the arguments below ask for, and it is live, so
        // the header has a scoreboard to show.
        StubBackend.answerGrpc(
            "offering.access.api.MatchService/GetMatchWithNotification",
            """payload { match { match_id: 42 name: "Reds - Blues" match_date_utc: "2026-12-20T20:00:00.000Z" is_live: true
                competition { id: 7 name: "Ligue 1" sport { code: "football" name: "Football" } } } }""",
        )
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        val screen = MatchFragment()
        // Injection only fills the fragment's factories; the fragment itself is never attached.
        app.appComponent.inject(screen)
        val arguments = MatchPageViewModel.createArguments(42, null, "test", null)
        // The argument bundle is flattened into a map, so both view models read the same saved
        // state.
        val handle = SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) })

        // The page's two parts, as the match screen makes them: the markets (which follow the match's stream) and the header.
        val markets = screen.viewModelFactory.create(handle)
        val page = screen.headerViewModelFactory.createViewModel(handle)
        markets.onCreate(ProcessLifecycleOwner.get())
        page.onResume(ProcessLifecycleOwner.get())
        // The loop stops after ten seconds even if loading never clears, and the asserts below
        // then report that stuck state.
        val end = System.currentTimeMillis() + 10_000
        while (page.currentState.loadingVisible && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main thread; the short sleep gives background work
            // time to post more before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = page.currentState
        assertEquals(false, state.loadingVisible)
        assertEquals(SeparatorType.STRONG, state.separatorType)
        // The state's text is the failure message; the header must be a real scoreboard whose text
        // contains a team name from the reply.
        assertTrue(state.toString(), state.scoreboardViewState != ScoreboardViewState.None && "Reds" in state.scoreboardViewState.toString())
    }
}
