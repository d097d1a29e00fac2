/*
 * Checks the Zenvaza scorer selection three ways: view models built directly, a Moshi parse, and
 * the whole app. screen() builds ZenvazaViewModel and ScorerSelectionViewModel over one StoreApi
 * object that serves a started challenge and a four-scorer market. It starts the parent and drains
 * the main looper, so tests read ready state and can collect effects around a click. The last test
 * launches the app, answers HTTP and gRPC calls through StubBackend, and steps through opt-in, two
 * bets and their period guesses by taps. JUnit makes a new instance for each test, so saved,
 * marketAnswer and zenvaza start afresh.
 */
package com.jaldavex.feature.zenvaza

import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import android.app.Activity
import app.betting.match.Conditions
import app.betting.match.MatchMarket
import app.betting.match.MatchState
import app.betting.match.Reward
import app.betting.match.RewardType
import app.betting.match.SportType
import app.betting.match.ZenvazaSelectionInfo
import app.betting.match.BetGuess
import app.betting.match.BetGuessStatus
import app.format.CurrencyManager
import app.jalvedor.analytics.JalvedorAnalytics
import app.locale.LocaleProvider
import app.obnetro.Selection
import app.platform.SystemWrapper
import app.store.StoreApi
import app.zenvaza.analytics.ZenvazaAnalytics
import auth.tokenexchange.TokenExchangeService
import balance.BalanceApiClient
import balance.BalanceManager
import betting2.Visibility
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaEffect
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerAlphaState
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionEvent
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionNavigationEvent
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionViewModel
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.mission.ui.opened
import com.jaldavex.mission.ui.shows
import com.jaldavex.mission.ui.signedIn
import com.jaldavex.mission.ui.tap
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import factories.WelritroBoxViewStateMapper
import io.reactivex.Observable
import io.reactivex.Single
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import mapping.BetSettingsRequestMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import repository.AuthenticationRepository
import reg.jaldavex.sport.di.AppModule
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import testenv.StubBackend
import testenv.roots
import java.lang.reflect.Proxy

/** The scorer list of a started Zenvaza challenge, and picking a scorer for the bet. */
@RunWith(RobolectricTestRunner::class)
class ScorerSelectionTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by store.saveProfile; the first test expects exactly one selection here after the
     * click.
     */
    private val saved = mutableListOf<Selection>()
    /**
     * Set by screen() so the error test can collect the parent's effects; it stays null until
     * screen() runs.
     */
    private var zenvaza: ZenvazaViewModel? = null

    /**
     * A proxy whose every method throws IllegalStateException. Used with by-delegation, any member
     * the object does not override fails the test when reached.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    /**
     * Wraps id, name and odds in a MarketSelection and keeps the home flag beside it.
     */
    private fun scorer(id: Long, name: String, odds: Double, isHome: Boolean) =
        ZenvazaSelectionInfo(MarketSelection(oddsSelection = OddsSelection(id = id, name = name, odds = odds)), isHome)

    private val reward = Reward(RewardType.REAL_MONEY, 10.0)
    /**
     * Challenge c1, with match 555 and market 77, the same ids the market below uses. Its one
     * pending guess names Away Two, whose row the first test expects to be disabled.
     */
    private val started = MatchState.Started(
        identifier = "c1", logoUrl = "https://img.test/logo.png", iconHomeUrl = "home.png", iconAwayUrl = "away.png",
        conditions = Conditions(3, 77, 1.0, 15, 3, "", "FOOT", 9, 555),
        sport = SportType.FOOTBALL, guessReward = reward, superReward = reward, background = null, timeRanges = emptyList(),
        betGuesses = listOf(BetGuess("Away Two", BetGuessStatus.PENDING, "bet-1", 2, null, null, null, 1.5, null)),
        matchId = 555, matchDate = 0, matchIsLiveOrOver = false, startDate = 0,
    )
    /**
     * Four scorers with odds 3.0, 1.5, 1.05 and 1.0. The first test expects ids 3, 2, 1: Home Four
     * is left out, and the rest run from the lowest odds to the highest.
     */
    private val market = MatchMarket(
        id = 77, offerId = 1, matchId = "555", eventId = 555,
        selections = listOf(
            scorer(1, "Home One", 3.0, isHome = true),
            scorer(2, "Away Two", 1.5, isHome = false),
            scorer(3, "Home Three", 1.05, isHome = true),
            scorer(4, "Home Four", 1.0, isHome = true),
        ),
    )

    /**
     * Read when streamUpdates is called, so a test that wants a failing market must set Err(Unit)
     * before screen().
     */
    private var marketAnswer: Result<MatchMarket, Unit> = Ok(market)

    // The Zenvaza data source: the started challenge and its scorer market (min odds in the bet settings: 1.1).
    private val store = object : StoreApi by unused<StoreApi>() {
        // Each call emits the started challenge once and completes.
        override fun observeCart(cartId: String): Observable<MatchState> = Observable.just(started)
        // A Single that neither succeeds nor fails.
        override fun getBanner(bannerId: String): Single<MatchState> = Single.never()
        override fun streamUpdates(since: Long, key: String): Flow<Result<MatchMarket, Unit>> = flowOf(marketAnswer)
        // Appends each saved selection to saved.
        override fun saveProfile(selection: Selection) { saved += selection }
    }

    private fun screen(): ScorerSelectionViewModel {
        // Retrofit over a plain OkHttpClient and the app's Moshi, pointed at api.test.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val foreground = AppForegroundObserver()
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        val betSettings = BetsSettingsManager(
            foreground, SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        val currencyManager = CurrencyManager(LocaleProvider(context))
        // The saved-state arguments carry ScorerSelectionsInputs("c1"), the identifier of the
        // started challenge.
        val zenvaza = ZenvazaViewModel(
            context,
            SavedStateHandle(ZenvazaViewModel.createArguments(ZenvazaInputs.ScorerSelectionsInputs("c1"))),
            FetchZenvazaDetailsUseCase(store),
            ObserveChallengeUseCase(store),
            WelritroBoxViewStateMapper(),
        )
        // Receives the parent view model, so its state and effects depend on what the parent
        // loaded from the store.
        val screen = ScorerSelectionViewModel(
            context, zenvaza, ObserveMarketOddsUseCase(store), betSettings,
            ZenvazaAnalytics(AnalyticsDispatcher(emptySet()), JalvedorAnalytics(AnalyticsDispatcher(emptySet()), currencyManager)),
            BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground),
            UpdateBetSelectionUseCase(store),
        )
        this.zenvaza = zenvaza
        // onStart gets a LifecycleOwner whose every call throws, so onStart must not touch the
        // owner. Idling the main looper afterwards runs the queued loading before the screen is
        // returned.
        zenvaza.onStart(unused<LifecycleOwner>())
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theScorersAreListedByOddsAndTheChosenOneGoesToTheBet() {
        val screen = screen()
        // A snapshot taken after screen() drained the looper.
        val state = screen.currentState

        assertEquals(false, state.isLoadingVisible)
        assertEquals("https://img.test/logo.png", state.toolbarViewState.logoUrl)
        // 1.0 is below the 1.01 floor; 1.05 is under the 1.1 minimum and Away Two is already guessed.
        assertEquals(
            listOf(3L to ScorerAlphaState.DISABLE, 2L to ScorerAlphaState.DISABLE, 1L to ScorerAlphaState.ENABLE),
            state.scorers.map { it.identifier to it.type },
        )
        // Home One, with odds 3.0, ends the list; as a home scorer it carries the started
        // challenge's iconHomeUrl.
        assertEquals(Visibility.Visible("home.png"), state.scorers.last().cardViewState.logoUrl)
        assertEquals("Home One", state.scorers.last().cardViewState.scorerName)

        val effects = mutableListOf<ScorerSelectionNavigationEvent>()
        // Launched on Dispatchers.Unconfined, the collector subscribes at once in this thread,
        // before the click, so the emitted effect is caught. Cancelling afterwards ends the
        // collection.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { screen.effectFlow.collect { effects += it } }
        // Identifier 1 is Home One, the only enabled scorer.
        screen.onAction(ScorerSelectionEvent.OnScorerClick(1))
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals(listOf<ScorerSelectionNavigationEvent>(ScorerSelectionNavigationEvent.GoToPlaceBet.Instance), effects)
        // single() fails unless exactly one selection was saved.
        val selection = saved.single()
        assertEquals(1L, selection.id)
        assertEquals(3.0, selection.odds, 0.0)
        // The market id 77 arrives as the string "77", while matchId stays the number 555.
        assertEquals("77", selection.marketId)
        assertEquals(555L, selection.matchId)
    }

    @Test
    fun aGuessWhoseOddsTheServerSendsAsNullIsStillRead() {
        // Parses BetGuessDto with the app's Moshi; bet_odds null must give a null odds rather than
        // an exception.
        val guess = AppModule.provideMoshi().adapter(com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.BetGuessDto::class.java)
            .fromJson("""{"player_name":"Home One","status":"PENDING","bet_id":"b1","selection_id":1,"bet_odds":null}""")!!

        assertEquals("b1", guess.betId)
        org.junit.Assert.assertNull(guess.odds)
    }

    @Test
    fun aMarketThatFailsToLoadShowsTheErrorAndItsButtonClosesTheFlow() {
        // Set before screen(), since streamUpdates reads marketAnswer when it is called.
        marketAnswer = Err(Unit)
        val screen = screen()
        assertEquals(true, screen.currentState.isScorerSelectionErrorVisible)

        val effects = mutableListOf<ZenvazaEffect>()
        // The error button's effect is looked for on the parent view model, not on the screen.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { zenvaza!!.effectFlow.collect { effects += it } }
        screen.onAction(ScorerSelectionEvent.OnErrorModalClick.Instance)
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals(false, screen.currentState.isScorerSelectionErrorVisible)
        // Closing the error also hides it and leaves exactly one Acknowledge effect.
        assertEquals(listOf<ZenvazaEffect>(ZenvazaEffect.Acknowledge), effects)
    }

    /**
     * From the app's start: the Missions tab's Zenvaza card opens the opt-in, then the scorer list (its market asked
     * by match and market id); the scorer's bet is placed once its selection is refreshed (a call that ends after its one
     * answer) and the sync stream has told of the bet (a call that ends, then is made again); a refused guess shows the
     * generic error, then the accepted guess of a period leads to the scorer details, whose button adds a second scorer,
     * bet on and guessed the same way.
     */
    @Test
    @Config(application = JaldavexApplication::class)
    fun fromTheMissionsTabTwoScorersAreBetOnAndGuessedThroughTheScorerDetails() {
        // Answers registered before signedIn() are in place for the app's first calls.
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"InAppNotifWelriTroEnabled","isEnabled":true}]""")
        // Registers the Sync answer for a given bet id: a body for that bet in challenge z1,
        // followed by "--- end".
        fun eligible(bet: String) = StubBackend.answerGrpc("httpmsg.Sync/Sync@zenvaza.eligible_bet",
            """body: "{\"zenvaza_challenge_id\":\"z1\",\"bet_id\":\"$bet\",\"player_name\":\"Home One\",\"sport\":\"FOOTBALL\",\"has_opted_in\":true}"""", "--- end")
        eligible("b1")
        val images = """{"medium":"https://img.test/m.png","large":"https://img.test/l.png"}"""
        // The challenge list holds one challenge, z1, with status OPTED_OUT.
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["ZENVAZA"],"zenvaza_challenges":[{"identifier":"z1","status":"OPTED_OUT",
            "start_delay":-60,"end_delay":86400,"display":{"type":"ZENVAZA","sport":"FOOTBALL","logo":$images,"icons_home":$images,"icons_away":$images}}]}""")
        val reward = """{"type":"REAL_MONEY","amount":10.0}"""
        // Registers z1's details with a status and a guesses string placed inside the bet_guesses
        // array. The string must therefore be comma-separated objects with no trailing comma.
        fun details(status: String, guesses: String = "") = StubBackend.answer("GET", "api/v1/me/zenvaza-challenges/z1", """{"zenvaza_challenge_id":"z1",
            "status":"$status","sport":"FOOTBALL","start_date":0,"match_date":4102444800000,"icons_home":$images,"icons_away":$images,"logo":$images,
            "prize_pool":{"guess_reward":$reward,"super_reward":$reward},"conditions":{"min_stake":1.0,"max_guesses":3,"super_reward_guesses":3,
            "time_range_duration":15,"market_id":77,"terms_and_conditions_url":"https://tnc.test","sport_code":"FOOT","competition_id":9,"match_id":555},
            "time_ranges":[{"id":"p1","from":"MATCH_BEGINNING","to":"15"},{"id":"p2","from":"15","to":"30"}],"bet_guesses":[$guesses]}""")
        // OPTED_OUT first, so the flow opens on the opt-in screen awaited below.
        details("OPTED_OUT")
        StubBackend.answer("POST", "api/v1/me/zenvaza-challenges/z1/optin", "{}")
        // The market for match 555 and market 77 offers Home One at 3.0 and Away Two at 2.0.
        StubBackend.answerGrpc("offering.access.api.ExternalService/GetMarketAndSelections@match_id: 555 market_id: 77", """match_id: 555 market_id: 77
            selections { id: 1 is_home: true name: "Home One" odds: 3.0 } selections { id: 2 is_home: false name: "Away Two" odds: 2.0 }""")
        val main = signedIn()

        assertTrue(main.tap("MissionsButton"))
        assertTrue(waitFor { main.tap("ZenvazaChallengeLargeCard") })
        // The activity is built from the intent the main activity started.
        val zenvaza = Robolectric.buildActivity(ZenvazaActivity::class.java, main.opened(ZenvazaActivity::class.java)).setup().get()
        assertTrue(waitFor { zenvaza.shows("OptInScreenComponentDescriptionPoint") })
        // The details switch to STARTED before the opt-in button is tapped, so what is read after
        // opting in is the started challenge.
        details("STARTED")
        assertTrue(zenvaza.tap("OptInScreenComponentButton"))
        val cta = zenvaza.getString(R.string.scorer_details_bottom_cta_title_football)
        // Collects each validated guess as a JSON object followed by a comma.
        var guessed = ""
        // A scorer of the list is bet on, then its period (the label in the picker's slot) is guessed, accepted: the scorer details follow.
        fun betAndGuess(bet: String, id: Int, name: String, odds: Double, period: String, label: String) {
            // Answers the selection refresh for this scorer, and the bet POST with status 201 and
            // this bet id.
            StubBackend.answerGrpc("offering.access.api.JalvedorService/GetJalvedorSelectionsWithNotifications@selection_id: $id market_id: 77",
                "payload { selections { match_id: 555 market_id: 77 selection_id: $id odds: $odds } }", "--- end")
            StubBackend.answer("POST", "v2/bets", """{"request_id":"r$id","bets":[{"id":"$bet","gross_stake":1.0,"is_dradalor":false,"odds":$odds,
                "winnings":[],"selections":[],"options":[]}]}""", status = 201)
            // Left unclosed so a status, and later a time range, can be appended; for b1 it ends
            // with "bet_odds":3.0.
            val guess = """{"player_name":"$name","bet_id":"$bet","selection_id":$id,"bet_odds":$odds"""
            assertTrue(waitFor { zenvaza.laidOut().tap(name) })
            // The pending guess follows the guesses already validated.
            details("STARTED", guessed + """$guess,"status":"PENDING"}""")
            assertTrue(waitFor { zenvaza.laidOut().tap("PlaceBetScreenComponentButton") })
            assertTrue(waitFor { zenvaza.laidOut().tap(label) })
            // After b1, guessed holds the b1 object with VALIDATED and time range p2, then a
            // comma. dropLast(1) removes that comma before the list is served.
            guessed += """$guess,"status":"VALIDATED","time_range":$period},"""
            details("STARTED", guessed.dropLast(1))
            // The first guess is refused at first: the generic error shows, and once it is dismissed the guess is confirmed again.
            if (bet == "b1") {
                // The first confirmation gets a 400 with code GUESS_REFUSED.
                StubBackend.answer("PUT", "api/v1/me/zenvaza-challenges/z1/bets/b1/guess", """{"code":"GUESS_REFUSED"}""", status = 400)
                assertTrue(zenvaza.laidOut().tap("PeriodSelectionScreenComponentButton"))
                assertTrue(waitFor { zenvaza.laidOut().shows(zenvaza.getString(R.string.genericErrorTitle)) })
                assertTrue(zenvaza.tap(zenvaza.getString(R.string.genericErrorButton)))
            }
            // Any later confirmation of this bet answers {}.
            StubBackend.answer("PUT", "api/v1/me/zenvaza-challenges/z1/bets/$bet/guess", "{}")
            assertTrue(zenvaza.laidOut().tap("PeriodSelectionScreenComponentButton"))
            // The football CTA title marks the scorer details screen.
            assertTrue(waitFor { zenvaza.laidOut().shows(cta) })
            assertTrue(zenvaza.shows(name) && zenvaza.shows(zenvaza.getString(R.string.scoreBetween)))
        }
        // Home One is guessed for p2, from 15 to 30, picked by the timeRangeLabel5 text.
        betAndGuess("b1", 1, "Home One", 3.0, """{"id":"p2","from":"15","to":"30"}""", zenvaza.getString(R.string.timeRangeLabel5, "15", "30"))
        // The sync stream tells of the next bet when the app calls it again.
        eligible("b2")
        // Only requests after this count are scanned, so the earlier Sync call cannot satisfy the
        // wait.
        val before = StubBackend.requests().size
        assertTrue(waitFor { StubBackend.requests().drop(before).any { it.path == "httpmsg.Sync/Sync" && it.body.contains("eligible_bet") } })
        // The CTA on the scorer details starts the second scorer.
        assertTrue(zenvaza.laidOut().tap(cta))
        // Away Two is guessed for p1, which starts at MATCH_BEGINNING, picked by the
        // timeRangeLabel1 text.
        betAndGuess("b2", 2, "Away Two", 2.0, """{"id":"p1","from":"MATCH_BEGINNING","to":"15"}""", zenvaza.getString(R.string.timeRangeLabel1, "15"))
        assertTrue(zenvaza.shows("Home One"))

        val sent = StubBackend.requests()
        // Cuts each bet body from just after "gross_stake" to the first ']', leaving the stake 1.0
        // and the selection array. There is one entry each for Home One at 3.0 and Away Two at
        // 2.0.
        assertEquals(listOf(1 to 3.0, 2 to 2.0).map { (id, odds) -> """:1.0,"is_dradalor":false,"selections":[{"type":"CLASSIC","match_id":555,"odds":$odds,"id":$id,"market_id":77}""" },
            sent.filter { it.path == "/v2/bets" }.map { it.body.substringAfter(""""gross_stake"""").substringBefore(']') })
        // takeLast(9) keeps "/bX/guess". b1 appears twice, for the refused and the accepted
        // confirmation, both with p2, then b2 appears with p1.
        assertEquals(listOf("/b1/guess" to """{"time_range_id":"p2"}""", "/b1/guess" to """{"time_range_id":"p2"}""", "/b2/guess" to """{"time_range_id":"p1"}"""),
            sent.filter { it.method == "PUT" }.map { it.path.takeLast(9) to it.body })
    }

    /** Robolectric draws no window: the layout Compose leaves to the next draw (a list that replaced its spinner) is done as Compose's test rule does. */
    private fun Activity.laidOut() =
        apply { (listOf(window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }).flatMap { it.roots() }.forEach { it.measureAndLayoutForTest() } }
}
