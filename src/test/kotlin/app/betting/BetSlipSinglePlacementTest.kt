package app.betting

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import com.jaldavex.compose.common.FullScreenAnimationViewState
import com.jaldavex.compose.common.TaxDisplayMode
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.feature.alritor.ui.BannerLayoutType
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ProcessLifecycleOwner
import account.ErrorCode
import account.LoggedInSession
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import com.jaldavex.feature.splash.ui.SplashActivity
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.robolectric.Robolectric
import reg.jaldavex.sport.navigation.MainActivity
import app.betting.di.BettingDependencies
import app.betting.model.AcceptanceOption
import app.betting.model.BetRequestBase
import betting4.Event
import betting4.GalsaVex
import betting4.Selection
import betting4.ofDouble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import result.Outcome
import sports.Sport
import testenv.StubBackend
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.format.CurrencyManager
import app.locale.LocaleProvider
import com.jaldavex.feature.galsavex.ui.stake.StakeCalculatorProvider
import com.jaldavex.feature.galsavex.ui.stake.StakeFormatter
import java.math.BigDecimal

/**
 * A staked single on the bet slip is posted to v2/bets through the app's betting graph, on the client the
 * app's start set up (the API's base URL, the session's token), and the placed bet comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class BetSlipSinglePlacementTest {

    companion object {
        /** The session's token: the stand-in's default handshake (stubs/server/data) gives it to each test's app start. */
        private const val token = "eyJhbGciOiJub25lIiwidHlwIjoiSldUIn0.eyJleHAiOjQxMDI0NDQ4MDB9."
    }

    /**
     * Each test's app starts on the stand-in's default data, with a record of only its own requests. The app starts
     * before this runs, and its handshake may be answered meanwhile: reset leaves that default answer as it is.
     */
    @Before
    fun reset() = StubBackend.reset()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aStakedSelectionIsPlacedAsASingleBet() {
        StubBackend.answer(
            "POST", "v2/bets",
            """{"request_id":"r1","bets":[{"id":"b1","gross_stake":10.0,"is_dradalor":false,"odds":2.1,
                "winnings":[],"selections":[],"options":[]}]}""",
            status = 201,
        )
        val slip = GalsaVex(
            selections = listOf(
                Selection(id = "9001", odds = 2.1.ofDouble(), event = Event("42", isLive = false, sport = Sport.FOOTBALL, competitionId = 7),
                    stake = 10.0.ofDouble(), marketId = "77"),
            ),
        )

        // Placed off the main thread, which keeps running the app meanwhile.
        val placing = CoroutineScope(Dispatchers.IO).async {
            BettingDependencies().singleBetPlacementUseCase.placeBets(slip, AcceptanceOption.AcceptAll)
        }
        val end = System.currentTimeMillis() + 10_000
        while (!placing.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val placed = placing.getCompleted()

        val request = StubBackend.requests().single { it.path == "/v2/bets" }
        assertEquals("POST", request.method)
        assertEquals("Bearer $token", request.headers["Authorization"])
        listOf("\"gross_stake\":10.0", "\"odds\":2.1", "9001", "42", "77").forEach { assertTrue(request.body, request.body.contains(it)) }
        val bet = ((placed as Outcome.Success).data as BetRequestBase.NominalBetRequest).bets.single()
        assertEquals("b1", bet.id)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * From the app's start: the first selection tapped on Popular opens the slip; once the user has closed it, it
     * stays closed when the main screen comes back (the slip the repository replays then is no change).
     */
    @Test
    fun aClosedSlipStaysClosedWhenTheMainScreenComesBack() {
        StubBackend.answerGrpc("offering.access.api.MatchService/GetPopularMatchesWithNotifications",
            """payload { matches { match_id: 1 name: "Lyon - Marseille" contestants { short_name: "Lyon" } contestants { short_name: "Marseille" }
               market { id: 7 name: "Result" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                 main_selections { id: 101 market_id: 7 name: "Lyon" odds: 1.8 status: SELECTION_STATUS_ONLINE is_available: true }
                 main_selections { id: 102 market_id: 7 name: "Marseille" odds: 4.1 status: SELECTION_STATUS_ONLINE is_available: true } } } }""")
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!splash.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("BettingOdds"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val slip = main.get().peekGalsaVexViewModel()

        compose.onAllNodes(hasTestTag("BettingOdds"), useUnmergedTree = true)[0].performClick()
        settle()
        assertTrue(slip.isGalsaVexOpen.value)
        compose.onNodeWithTag("GalsaVexHeaderClose", useUnmergedTree = true).performClick()
        settle()
        assertFalse(slip.isGalsaVexOpen.value)

        main.pause().stop().start().resume()
        settle()
        assertFalse(slip.isGalsaVexOpen.value)
    }

    /**
     * From the app's start: a signed-in user's selections of two matches on Popular open the slip's multiple tab
     * with their combined odds, and the staked multiple is posted to v2/bets; with a third match, the system tab's bet too.
     */
    @Test
    fun selectionsOfSeveralMatchesArePlacedAsMultipleAndSystemBets() {
        answerPopular(boostEligible = false)
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"SystemBetsEnabled","isEnabled":true}]""")
        StubBackend.answer("GET", "v4/me/wallets", """[{"name":"cash","currency":"EUR","balance":48.6}]""")
        StubBackend.answer("POST", "v2/bets", """{"request_id":"r2","bets":[{"id":"b2","gross_stake":7.0,"is_dradalor":false,"odds":5.88,
            "winnings":[],"selections":[],"options":[]}]}""", status = 201)
        startMain()
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )

        tapOdds("2,10")
        tapOdds("2,80")
        compose.onNodeWithText("Tab multiple").assertIsSelected()
        tap(hasText("7") and hasClickAction())
        compose.onNodeWithText("41,16", substring = true, useUnmergedTree = true).assertExists()
        tap(hasTestTag("GalsaVexBetButton"))
        tap(hasTestTag("BottomSheetSecondaryButton"))
        tapOdds("1,90")
        tap(hasText("Tab system") and hasClickAction())
        compose.onNodeWithTag("GalsaVexStakeField").performClick()
        settle()
        tap(hasText("5") and hasClickAction())
        tap(hasTestTag("GalsaVexBetButton"))
        compose.waitUntil(10_000) { StubBackend.requests().count { it.path == "/v2/bets" } == 2 }

        val (multiple, system) = StubBackend.requests().filter { it.path == "/v2/bets" }.map { it.body }
        listOf("\"gross_stake\":7.0", "\"odds\":5.88", "100111", "100211").forEach { assertTrue(multiple, multiple.contains(it)) }
        listOf("\"gross_stake\":5.0", "\"system_code\":\"System2\"", "100111", "100211", "100311").forEach { assertTrue(system, system.contains(it)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("BottomSheetSecondaryButton")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * From the app's start: with a boost template in the bet settings, two boost-eligible selections of two
     * matches play the multiplus animation the first time, and the slip's banner shows the boosted multiple.
     */
    @Test
    fun boostEligibleSelectionsShowTheMultiplusAnimationAndBanner() {
        answerPopular(boostEligible = true)
        StubBackend.answer("GET", "v1/settings", """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":20,
            "is_dradalor_enabled":false,"dradalor_mode":"RealMoney","boost_template":{"min_odds":1.2,"dradalor_reward_cap":100,"type":"SELNB_PERCENT_ODD",
            "selections_number_percentage":[{"number_of_selections":2,"percentage":5,"min_live_selections":0}]}}""")
        val main = startMain()
        val animations = mutableListOf<Any>()
        val watching = CoroutineScope(Dispatchers.Unconfined).launch {
            launch { main.peekMainViewModel().stateFlow.collect { animations += it.fullScreenAnimationViewState } }
            MainActivity.peekAlriTorViewModel(main).stateFlow.collect { (it as? AlriTorViewState.JalveDor)?.let { animations += it.launchAnimationState.type } }
        }

        tapOdds("2,10")
        tapOdds("2,80")
        tap(hasTestTag("GalsaVexHeaderClose"))

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Betting jalvedor title combined selection 2", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        watching.cancel()
        assertTrue(animations.toString(), FullScreenAnimationViewState(true, TaxDisplayMode.MULTI_PLUS) in animations)
        assertTrue(animations.toString(), BannerLayoutType.MULTI_PLUS in animations)
    }

    /**
     * The slip's stake field shows a zero stake; a digit typed in front of it (cursor after the digit) replaces the
     * zero, so typing 5 gives a stake of 5, not 50.
     */
    @Test
    fun aDigitTypedBeforeTheShownZeroStakeReplacesIt() {
        val locale = LocaleProvider(app)
        val calculator = StakeCalculatorProvider.createCalculator(CurrencyManager(locale), StakeFormatter(2, locale), 2)
        val zero = StakeFormatter(2, locale).format(0.0)

        val typed = calculator.calculateStake(TextFieldValue("5$zero", TextRange(1)), BigDecimal.ZERO)

        assertEquals("5.00", typed.stake.setScale(2).toPlainString())
    }

    /** Popular's three matches, one selection each: 2,10, 2,80 and 1,90. */
    private fun answerPopular(boostEligible: Boolean) = StubBackend.answerGrpc("offering.access.api.MatchService/GetPopularMatchesWithNotifications",
        listOf(1001 to "2.1", 1002 to "2.8", 1003 to "1.9").joinToString(" ", "payload { ", " }") { (id, odds) ->
            """matches { match_id: $id name: "Match $id" competition { id: 10 name: "Ligue 1" } contestants { short_name: "Home $id" } contestants { short_name: "Away $id" }
               market { id: ${id}1 name: "Result" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET is_eligible_boost: $boostEligible
                 main_selections { id: ${id}11 market_id: ${id}1 name: "Home $id" odds: $odds status: SELECTION_STATUS_ONLINE is_available: true } } }"""
        })

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    private fun startMain(): MainActivity {
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!splash.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Popular's odds, scrolled to. */
    private fun tapOdds(odds: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("BettingOdds")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("RefreshableLazyColumnTestTag").performScrollToNode(hasTestTag("BettingOdds") and hasText(odds))
        tap(hasTestTag("BettingOdds") and hasText(odds))
    }

    /** Through the click action: on the test device's small window the slip's banner lies over the list's lower part. */
    private fun tap(node: SemanticsMatcher) {
        compose.waitUntil(10_000) { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node)[0].performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        compose.waitForIdle()
    }
}
