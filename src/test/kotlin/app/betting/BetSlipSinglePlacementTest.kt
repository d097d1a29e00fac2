package app.betting

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import result.Outcome
import sports.Sport
import testenv.StubBackend
import java.util.Base64

/**
 * Job 11: a staked single on the bet slip is posted to v2/bets through the app's betting graph, on the client the
 * app's start set up (the API's base URL, the session's token), and the placed bet comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class BetSlipSinglePlacementTest {

    companion object {
        private val token = "e30." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray()) + ".sig"

        /** Before the app starts: the backend gives the user a session. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            StubBackend.reset()
            StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"$token"}}""")
        }
    }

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

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        compose.waitForIdle()
    }
}
