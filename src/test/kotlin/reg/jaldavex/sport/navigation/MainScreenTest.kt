package reg.jaldavex.sport.navigation

import account.ErrorCode
import account.LoggedInSession
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.bets.viewmodel.EvreTixStrings
import app.resources.SuspendedInfoStrings
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.logIn
import com.jaldavex.feature.login.launch
import com.jaldavex.feature.login.ui.login.LoginActivity
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.rating.ui.RatingStrings
import com.jaldavex.feature.winnings.ui.WinningsActivity
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.WinningsViewModel
import com.jaldavex.inappmessage.ui.html.PriteFenActivity
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.user.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/**
 * The main screen, opened as the launcher hands over to it, carries out what its pages, header, slip, banners and view
 * models send it; the backend's answers come from its stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MainScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @Before
    fun reset() = StubBackend.reset()

    /** Popular's one match: Lyon 2.10, the draw 3.30 (suspended), Marseille 2.90. */
    private fun start(): MainActivity {
        StubBackend.answer("POST", "v2/handshake", """{"tokens": {"access_token": "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9."}}""")
        answerPopular()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // As on a device: the process comes to the foreground with the app's first screen.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun answerPopular() {
        StubBackend.answerGrpc(
            "offering.access.api.MatchService/GetPopularMatchesWithNotifications",
            """payload { matches { match_id: 1 name: "Lyon - Marseille" match_date_utc: "2030-01-01T20:00:00Z" competition { id: 4 name: "Ligue 1" }
                contestants { short_name: "Lyon" } contestants { short_name: "Marseille" }
                market { id: 77 name: "Result" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                    main_selections { id: 901 market_id: 77 name: "Lyon" odds: 2.1 status: SELECTION_STATUS_ONLINE is_available: true }
                    main_selections { id: 902 market_id: 77 name: "Draw" odds: 3.3 status: SELECTION_STATUS_SUSPENDED }
                    main_selections { id: 903 market_id: 77 name: "Marseille" odds: 2.9 status: SELECTION_STATUS_ONLINE is_available: true } } } }""",
        )
    }

    private fun tap(text: String) {
        check(waitFor(10) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }) { "no \"$text\" on screen" }
        compose.onAllNodesWithText(text)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapTag(tag: String) {
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }
        // Through its click action: on the test device's small window the slip's footer is laid out without height.
        compose.onNode(hasTestTag(tag)).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screens the main screen started, waiting up to [millis] for one of [screen]. */
    private fun MainActivity.opened(screen: Class<out Activity>, millis: Long = 20_000): List<String> {
        val started = mutableListOf<String>()
        val end = System.currentTimeMillis() + millis
        while (screen.name !in started && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(this).nextStartedActivity }.forEach { started += it.component?.className.orEmpty() }
            Thread.sleep(20)
        }
        return started
    }

    /** A suspended odds button on Popular opens the sheet that explains suspended odds. */
    @Test
    fun aTapOnSuspendedOddsShowsTheSuspendedOddsSheet() {
        start()

        tap("3,30")

        compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(SuspendedInfoStrings.message)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A signed-out user's bet from the slip asks for the login. */
    @Test
    fun aSignedOutBetFromTheSlipOpensTheLogin() {
        val main = start()

        tap("2,10")
        tapTag("GalsaVexBetButton")

        assertTrue(LoginActivity::class.java.name in main.opened(LoginActivity::class.java))
    }

    /** The bottom bar's Now tab shows the match calendar's matches (the page's player bound to its service); its stream is opened once and stays open. */
    @Test
    fun theNowTabShowsTheCalendarsMatches() {
        val calendar = "offering.access.api.MatchService/GetMatchCalendarWithNotifications"
        StubBackend.answerGrpc(calendar, """payload { matches { match_id: 3 name: "Rennes - Nice" match_date_utc: "2030-01-01T17:00:00Z" competition { id: 4 name: "Ligue 1" }
            contestants { short_name: "Rennes" } contestants { short_name: "Nice" } } total_count: 1 }""")
        start()

        tapTag("LiveButton")

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Rennes").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, StubBackend.requests().count { it.path == calendar })
    }

    /** The slip's banner tells why a selection could not be added, here the slip's limit (0 in these settings). */
    @Test
    fun aSelectionOverTheSlipsLimitShowsTheBannersDialog() {
        StubBackend.answer(
            "GET", "v1/settings",
            """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":0,"is_dradalor_enabled":false,"dradalor_mode":"RealMoney"}""",
        )
        start()
        compose.waitUntil(10_000) { StubBackend.requests().any { it.path == "/v1/settings" } }

        tap("2,10")

        compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.superSub_error_dialog_title)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The login from the header (a signed-out user's: the signed-in buttons need the login). */
    @Test
    fun theHeaderOfASignedOutUserOpensTheLogin() {
        val main = start()

        tapTag("HeaderLoginButton")

        assertTrue(LoginActivity::class.java.name in main.opened(LoginActivity::class.java))
    }

    /** The update check the app runs in the foreground finds a mandatory update while the main screen is open. */
    @Test
    fun anUpdateFoundWhileTheAppRunsOpensTheUpdateScreen() {
        StubBackend.answer(
            "GET", "check-update/jaldavexfr/android/sport/1.0.0/ftp",
            """{"updateStatus":"MANDATORY","store":"playstore","downloadUrl":"https://store.test/app"}""",
        )
        val main = start()

        assertTrue(MandatoryUpdateActivity::class.java.name in main.opened(MandatoryUpdateActivity::class.java))
    }

    /** Once the user is signed in, the in-app message for Popular opens over the main screen. */
    @Test
    fun anInAppMessageForPopularShowsOverTheMainScreen() {
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        StubBackend.answer("GET", "v3/me/challenges", """{"missions": []}""")
        StubBackend.answer(
            "GET", "v2/me/messages",
            """[{"identifier":"m1","template":"fullscreen_html","content":{"url":"https://promo.test/page.html"},
                "screens":["Homepage/PopularBets"],"expiration_delay":3600,"display_count":1,"priority":1}]""",
        )
        val main = start()
        signIn()

        assertTrue(PriteFenActivity::class.java.name in main.opened(PriteFenActivity::class.java))
    }

    /**
     * After the login, the last winnings (27,40 € on two won bets) open the winnings page, which acknowledges them;
     * once it is closed, it does not open again and the main screen's banner opens it.
     */
    @Test
    fun theLastWinningsOpenTheWinningsPageAfterTheLogin() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"InAppNotifWinningsEnabled","isEnabled":true}]""")
        answerLastWinnings()
        val main = loggedIn()

        val winnings = main.openedWinnings()
        val page = ViewModelProvider(winnings.get())[WinningsViewModel::class.java].currentState.pageViewStates
        assertEquals(27.4, page.filterIsInstance<WinningsItem.BoomItem>().single().totalWinnings, 0.001)
        assertEquals(2, page.count { it is WinningsItem.BetItem })
        assertTrue(waitFor { StubBackend.requests().any { it.path == "/v1/me/metagame/bets/last-winnings/acknowledge" && it.body == """["REF41","REF42"]""" } })
        main.closes(winnings)
        assertFalse(WinningsActivity::class.java.name in main.get().opened(WinningsActivity::class.java, 2_000))

        tapTag("WinningsBannerNotification")
        assertTrue(WinningsActivity::class.java.name in main.get().opened(WinningsActivity::class.java))
    }

    /** After the login, two pending bet-payment approvals show in the main screen's modal, one after the other; accept and refuse each send their answer. */
    @Test
    fun pendingPaymentApprovalsShowAfterTheLoginAndSendTheAnswers() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"EvreTixModalFrontEnabled","isEnabled":true}]""")
        StubBackend.answer("GET", "v1/me/bet-payment-approvals", listOf("A1" to 31, "A2" to 32).joinToString(",", "[", "]") { (id, bet) ->
            """{"id":"$id","adjustment":{"amount":{"value":2.5,"unit":"EUR"},"new_winnings":{"value":7.5,"unit":"EUR"}},"bet":{"id":$bet,
                "bet_reference":"REF$bet","bet_type":"single","placed_date_utc":"2026-01-01T10:00:00Z","odds":3.0,"stake":5.0,"is_dradalor":false,
                "bet_selections":[{"id":9$bet,"odds":3.0,"selection_label":"Lyon","market_label":"Result","match_label":"Lyon - Nice",
                "match_id":$bet,"match_status":"ended","sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false}]}}"""
        })
        StubBackend.answerGrpc("offering.access.api.ScoreboardService/GetScoreboards", "")
        StubBackend.answer("POST", "v1/me/bet-payment-approvals/A1/acknowledge", "")
        StubBackend.answer("POST", "v1/me/bet-payment-approvals/A2/acknowledge", "")
        loggedIn()
        // The modal tells the new winnings and the adjustment.
        val adjustment = app.getString(EvreTixStrings.adjustmentTitle, "7,50\u00a0€", "2,50\u00a0€")
        assertTrue("7,50\u00a0€" in adjustment && "2,50\u00a0€" in adjustment)
        assertTrue(waitFor { compose.onAllNodesWithText(adjustment).fetchSemanticsNodes().isNotEmpty() })

        tap(app.getString(EvreTixStrings.acceptLabel))
        assertTrue(waitFor { StubBackend.requests().any { it.path == "/v1/me/bet-payment-approvals/A1/acknowledge" && it.body == """{"accept":true}""" } })
        // The buttons stay disabled while the first answer is sent; they are enabled again once the second approval shows.
        val refuse = app.getString(EvreTixStrings.refuseLabel)
        assertTrue(waitFor { compose.onAllNodes(hasText(refuse) and isEnabled()).fetchSemanticsNodes().isNotEmpty() })
        tap(refuse)
        assertTrue(waitFor { StubBackend.requests().any { it.path == "/v1/me/bet-payment-approvals/A2/acknowledge" && it.body == """{"accept":false}""" } })
    }

    /**
     * A signed-in user places a bet; back in the app later, the last winnings of two won bets show, and once their
     * page is closed the rating prompt (stars and a comment, no store in this regulation) asks for a rating, which closes it.
     */
    @Test
    fun theRatingPromptShowsOnceThePlacedBetsWinningsAreSeen() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"ReviewPopupFrontFeatureEnabled","isEnabled":true}]""")
        answerPopular()
        StubBackend.answer("POST", "v2/bets", """{"request_id":"r1","bets":[{"id":"b1","gross_stake":5.0,"is_dradalor":false,"odds":2.1,
            "winnings":[],"selections":[],"options":[]}]}""", status = 201)
        val main = loggedIn()
        tap("2,10")
        tap("5\u00A0€")
        tapTag("GalsaVexBetButton")
        assertTrue(waitFor { StubBackend.requests().any { it.method == "POST" && it.path == "/v2/bets" } })

        // The user leaves the app and comes back once the bet has won, with another one.
        answerLastWinnings()
        main.pause().stop()
        app.appComponent.appForegroundObserver.onStop(main.get())
        app.appComponent.appForegroundObserver.onStart(main.get())
        main.start().resume()
        main.closes(main.openedWinnings())

        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("NoStoreRatingStarsContainer")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("NoStoreRatingStarsContainer")))[3].performClick()
        tap(app.getString(RatingStrings.rate))
        assertTrue(waitFor { main.get().supportFragmentManager.findFragmentByTag("NoStoreRatingDialogFragment") == null })
    }

    /** The app from its start (the launcher, then the main screen in the foreground), logged in through the login screen as jdoe. */
    private fun loggedIn(): ActivityController<MainActivity> {
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        // As on a phone: the app is in the foreground and online, and its start fetches the feature flips before the login.
        app.appComponent.appForegroundObserver.onStart(main.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        check(waitFor { StubBackend.requests().any { it.path == "/v2/featureflipping" } }) { "the start fetched no feature flips" }
        val login = logIn(main.get())
        main.pause().stop()
        check(waitFor { login.isFinishing && app.appComponent.userManager().isAuthenticated() }) { "the login did not open a session" }
        main.start().resume()
        return main
    }

    /** The winnings page that the main screen opened, shown over it. */
    private fun ActivityController<MainActivity>.openedWinnings(): ActivityController<WinningsActivity> {
        var page: Intent? = null
        check(waitFor(20) {
            page = generateSequence { shadowOf(get()).nextStartedActivity }.firstOrNull { it.component?.className == WinningsActivity::class.java.name }
            page != null
        }) { "the winnings page did not open" }
        pause().stop()
        return Robolectric.buildActivity(WinningsActivity::class.java, page).setup()
    }

    /** The page is closed with back, and the main screen comes back. */
    private fun ActivityController<MainActivity>.closes(page: ActivityController<WinningsActivity>) {
        page.get().onBackPressedDispatcher.onBackPressed()
        check(waitFor { page.get().isFinishing }) { "the page did not close" }
        page.pause().stop().destroy()
        start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last winnings: 27,40 € on two won bets (12,40 € and 15,00 €), and the live scores of their ended matches (none). */
    private fun answerLastWinnings() {
        StubBackend.answer("GET", "v1/me/metagame/bets/last-winnings", listOf(41 to 12.4, 42 to 15.0).joinToString(",", """{"total_winnings":27.4,"bets":[""", "]}") { (bet, won) ->
            """{"id":$bet,"bet_reference":"REF$bet","bet_type":"single","placed_date_utc":"2026-01-01T10:00:00Z","closed_date_utc":"2026-01-01T12:00:00Z",
                "result":"won","odds":2.0,"stake":${won / 2},"winnings":$won,"is_dradalor":false,"bet_selections":[{"id":9$bet,"odds":2.0,"result":"won",
                "selection_label":"Lyon","market_label":"Result","match_label":"Lyon - Nice","match_id":$bet,"match_status":"ended",
                "sport_label":"Football","competition_label":"Ligue 1","is_boosted_odd":false}]}"""
        })
        StubBackend.answerGrpc("offering.access.api.ScoreboardService/GetScoreboards", "")
    }

    private fun signIn() {
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }
}
