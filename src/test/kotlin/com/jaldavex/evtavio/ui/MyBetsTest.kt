package com.jaldavex.evtavio.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import com.jaldavex.feature.brisavan.ui.ShareActivity
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.launch
import com.jaldavex.feature.login.logIn
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import java.time.Duration

/** My Bets from the header's my-bets icon of a user signed in at the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MyBetsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The main looper runs with its clock moving on (the bets list waits on a debounce) until [done] holds. Compose's frames
     * (the tab row's scroll to a tapped tab) move on only while the rule looks for nodes, as [shown] does, or, once the
     * rule's clock no longer moves on by itself, in step with the looper's.
     */
    private fun settle(seconds: Int = 10, done: () -> Boolean) =
        waitFor(seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeBy(100)
            done()
        }

    private fun tap(node: SemanticsMatcher, unmerged: Boolean = true) {
        settle { compose.onAllNodes(node, unmerged).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node, unmerged)[0].performSemanticsAction(SemanticsActions.OnClick)
        settle(1) { false }
    }

    /** A bet in its cancel delay is cancelled from my bets. */
    @Test
    fun aBetInItsCancelDelayIsCancelledFromMyBets() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"TelmeVelFromEvtaVio","isEnabled":true}]""")
        StubBackend.answer("GET", "v2/me/bets/ongoing", """{"bets":[{"id":1,"bet_reference":"REF1","bet_type":"single",
            "placed_date_utc":"2026-01-01T10:00:00Z","odds":2.0,"stake":10.0,"is_dradalor":false,"cancelation_delay":600000,
            "bet_selections":[{"id":901,"odds":2.0,"selection_label":"Lyon","market_label":"Result","match_label":"Lyon - Marseille",
            "match_id":1,"match_status":"prematch","sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false}]}]}""")
        StubBackend.answer("POST", "v1/me/cancel", """{"amount":10.0,"remainingCancelations":1}""")
        val screen = openMyBets()
        // The cancel button's progress bar runs over the whole cancel window (ten minutes here): a clock that moves on by
        // itself whenever the rule waits for idle would run it, and the window's countdown with it, to its end.
        compose.mainClock.autoAdvance = false

        tap(hasTestTag("EvtaVioTelmeVelButton"))
        tap(hasText(screen.getString(R.string.telmevel_confirmmodal_primarybutton)), unmerged = false)

        settle { StubBackend.requests().any { it.path == "/v1/me/cancel" } }
        assertEquals("""{"betId":"REF1"}""", StubBackend.requests().single { it.path == "/v1/me/cancel" }.body)
    }

    /** The ongoing tab lists both bets, a tap on the ended tab loads and lists the ended ones, and a bet opens its match. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun theOngoingAndEndedTabsListTheirBetsAndABetOpensItsMatch() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/me/bets/ongoing", """{"bets":[${bet(1, "REF1")},${bet(2, "REF2")}]}""")
        StubBackend.answer("GET", "v2/me/bets/ended", """{"bets":[${bet(3, "REF3", "Win")}]}""")
        val screen = openMyBets()
        assertTrue(settle { shown("Ref. REF1") && shown("Ref. REF2") })

        tap(hasText(screen.getString(R.string.secondTabTitle)), unmerged = false)
        assertTrue(settle { shown("Ref. REF3") })
        assertTrue(StubBackend.requests().any { it.path == "/v2/me/bets/ended" })

        tap(hasTestTag("EvtaVioSingleCard"), unmerged = false)
        assertTrue(settle { shadowOf(screen).peekNextStartedActivity() != null })
        val match = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, match.component?.className)
        assertTrue(match.getStringExtra("deeplink")!!.startsWith("exampleapp://match/7?"))
    }

    /** A settled bet is shared from the ended tab as a link, and the shared link fills the slip. */
    @Test
    fun aSettledBetSharedAsALinkFillsTheSlipFromItsLink() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"BrisaVanFrontEnabled","isEnabled":true}]""")
        StubBackend.answer("GET", "v2/me/bets/ended", """{"bets":[${bet(3, "REF3", "Win")}]}""")
        StubBackend.answer("GET", "v1/me/metagame/bets/REF3", """{"bet":${bet(3, "REF3", "Win")}}""")
        StubBackend.answer("POST", "v3/bets/share", """{"token":"tok9"}""")
        StubBackend.answer("GET", "v3/bets/share", SHARED_SLIP)
        val screen = openMyBets()
        tap(hasText(screen.getString(R.string.secondTabTitle)), unmerged = false)
        tap(hasTestTag("EvtaVioShareButton"))
        assertTrue(settle { shadowOf(screen).peekNextStartedActivity() != null })
        val share = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tap(hasTestTag("ShareButton"))
        tap(hasTestTag("ShareBetItem"))

        assertTrue(settle { shadowOf(share).peekNextStartedActivity() != null })
        assertEquals("""{"selection_identifiers":[{"selection_id":"903","match_id":"7","market_id":""}]}""",
            StubBackend.requests().single { it.path == "/v3/bets/share" && it.method == "POST" }.body)
        val text = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("jaldavex://\\S+").find(text)!!.value
        assertTrue(link, link.endsWith("/tok9"))
        Robolectric.buildActivity(MainActivity::class.java, launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))).setup()
        assertTrue(settle { compose.onAllNodes(hasText("Winner") and hasAnyAncestor(hasTestTag("GalsaVexSingleList"))).fetchSemanticsNodes().isNotEmpty() })
        assertTrue(StubBackend.requests().any { it.path == "/v3/bets/share" && it.method == "GET" })
    }

    /** The cash-out button of a bet with an offer opens the confirmation modal, whose confirm places the cash-out. */
    @Test
    fun aCashoutOfferIsConfirmedAndPlacedFromMyBets() {
        answerSignedInUser()
        StubBackend.answer("GET", "v1/settings", """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000.0,"maximum_number_of_selections":20,
            "is_dradalor_enabled":false,"dradalor_mode":"RealMoney","cashout_confirmation":true}""")
        StubBackend.answer("GET", "v2/me/bets/ongoing", """{"bets":[${bet(1, "REF1", offer = 5.35)}]}""")
        StubBackend.answer("POST", "v1/me/cashout", """{"result":2}""")
        openMyBets()

        tap(hasTestTag("EvtaVioCashoutButton") and hasText("5,35", substring = true), unmerged = false)
        assertTrue(settle { compose.onAllNodes(hasTestTag("CashoutModalText") and hasText("5,35", substring = true)).fetchSemanticsNodes().isNotEmpty() })
        tap(hasTestTag("ModalPositiveButton"))

        settle { StubBackend.requests().any { it.path == "/v1/me/cashout" } }
        val sent = StubBackend.requests().single { it.path == "/v1/me/cashout" }.body
        assertTrue(sent, sent.contains("\"cashOutAmount\":\"5.35\"") && sent.contains("\"betId\":\"REF1\""))
        assertTrue(settle { compose.onAllNodes(hasTestTag("CashoutSuccessAmount") and hasText("5,35", substring = true)).fetchSemanticsNodes().isNotEmpty() })
    }

    /** A lost multiple whose other selection is still to be played offers the copy button, with the copy feature on. */
    @Test
    fun aLostMultipleWithASelectionStillToPlayOffersItsCopy() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"LorviLiaEnabled","isEnabled":true}]""")
        StubBackend.answer("GET", "v2/me/bets/ongoing", """{"bets":[{"id":5,"bet_reference":"REF5","bet_type":"multiple",
            "placed_date_utc":"2026-01-01T10:00:00Z","odds":4.0,"stake":10.0,"is_dradalor":false,"result":"Lose","bet_selections":[
            {"id":951,"odds":2.0,"result":"Lose","selection_label":"Lyon","market_label":"Result","match_label":"Lyon - Marseille",
            "match_id":7,"match_status":"ended","sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false},
            {"id":952,"odds":2.0,"selection_label":"Nice","market_label":"Result","match_label":"Nice - Lens",
            "match_id":8,"match_status":"prematch","sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false}]}]}""")
        openMyBets()

        assertTrue(settle { compose.onAllNodes(hasTestTag("EvtaVioLorviLiaButton"), true).fetchSemanticsNodes().isNotEmpty() })
    }

    /**
     * The app from its start, signed in through the login screen, then my bets from the header's icon once the signed-in
     * user's feature flips are asked for (the bet cards read them).
     */
    private fun openMyBets(): EvtaVioActivity {
        val main = startApp()
        val login = logIn(main)
        settle { login.isFinishing && StubBackend.requests().any { it.path == "/v2/featureflipping" } }
        tap(hasClickAction() and hasParent(hasTestTag("HeaderEvtaVioIcon")))
        val myBets = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == EvtaVioActivity::class.java.name }
        return Robolectric.buildActivity(EvtaVioActivity::class.java, myBets).setup().get()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** A single bet on Lyon (match 7); [result] once settled, [offer] its cash-out offer. */
    private fun bet(id: Int, ref: String, result: String? = null, offer: Double? = null) = """{"id":$id,"bet_reference":"$ref",
        "bet_type":"single","placed_date_utc":"2026-01-01T10:00:00Z","odds":2.0,"stake":10.0,"is_dradalor":false,
        ${result?.let { "\"result\":\"$it\"," }.orEmpty()}${offer?.let { "\"cashout_offer\":{\"bet_id\":\"$ref\",\"status\":\"valid\",\"amount\":$it,\"cancels_bonus\":false}," }.orEmpty()}
        "bet_selections":[{"id":90$id,"odds":2.0,"selection_label":"Lyon","market_label":"Result","match_label":"Lyon - Marseille",
        "match_id":7,"match_status":"prematch","sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false}]}"""

    private companion object {
        const val SHARED_SLIP = """[{"sport_id":"1","sport_code":"FOOT","competition_id":3,"competition_name":"L1","match_name":"Lyon - Nice",
            "match_id":7,"match_date_utc":"2030-01-01T20:00:00Z","is_live":false,"contestants":[],"is_virtual":false,"selections":[{"selection_id":903,
            "selection_name":"Lyon","market_name":"Winner","odds":2.5,"status":1,"keys":[],"is_outright":false,"is_eligible_boost":true,
            "is_available_bet_builder":false,"is_single_only":false,"market_id":"m1"}]}]"""
    }
}
