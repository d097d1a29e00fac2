package com.jaldavex.evtavio.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.logIn
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend
import java.time.Duration

/** Job 13 from the header's my-bets icon of a signed-in user: a bet in its cancel delay is cancelled from my bets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MyBetsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The main looper runs with its clock moving on (the bets list waits on a debounce) until [done] holds. */
    private fun settle(seconds: Int = 10, done: () -> Boolean) =
        waitFor(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun tap(node: SemanticsMatcher, unmerged: Boolean = true) {
        settle { compose.onAllNodes(node, unmerged).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node, unmerged)[0].performSemanticsAction(SemanticsActions.OnClick)
        settle(1) { false }
    }

    @Test
    fun aBetInItsCancelDelayIsCancelledFromMyBets() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"TelmeVelFromEvtaVio","isEnabled":true}]""")
        StubBackend.answer("GET", "v2/me/bets/ongoing", """{"bets":[{"id":1,"bet_reference":"REF1","bet_type":"single",
            "placed_date_utc":"2026-01-01T10:00:00Z","odds":2.0,"stake":10.0,"is_dradalor":false,"cancelation_delay":600000,
            "bet_selections":[{"id":901,"odds":2.0,"selection_label":"Lyon","market_label":"Result","match_label":"Lyon - Marseille",
            "match_id":1,"match_status":"prematch","sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false}]}]}""")
        StubBackend.answer("POST", "v1/me/cancel", """{"amount":10.0,"remainingCancelations":1}""")
        val main = startApp()
        val login = logIn(main)
        settle { login.isFinishing }
        tap(hasClickAction() and hasParent(hasTestTag("HeaderEvtaVioIcon")))
        val myBets = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == EvtaVioActivity::class.java.name }
        val screen = Robolectric.buildActivity(EvtaVioActivity::class.java, myBets).setup().get()

        tap(hasTestTag("EvtaVioTelmeVelButton"))
        tap(hasText(screen.getString(R.string.telmevel_confirmmodal_primarybutton)), unmerged = false)

        settle { StubBackend.requests().any { it.path == "/v1/me/cancel" } }
        assertEquals("""{"betId":"REF1"}""", StubBackend.requests().single { it.path == "/v1/me/cancel" }.body)
    }
}
