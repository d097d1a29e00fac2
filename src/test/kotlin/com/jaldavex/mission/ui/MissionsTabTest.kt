/*
 * Builds the Missions tab's view model by hand over a Retrofit client whose OkHttp interceptor
 * answers every request from a small in-memory missions server and records each request. The
 * server's single mission changes status as its opt-in or claim is posted, so later list fetches
 * report the new state. missionsTab() wires the managers and then logs a user in, which triggers
 * the first fetch, and it waits until the tab has items. Each test then sends a UiEvent to the tab
 * and checks the tab's state, the effects it emits, or the order of the recorded requests.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.mission.ui

import account.ErrorCode
import account.LoggedInSession
import analytics7.AnalyticsDispatcher
import android.graphics.PointF
import android.os.Looper
import app.challenge.amount.CurrencyAmountFormatter
import app.challenge.rewards.RewardListMapper
import app.dialog.DebugLockManager
import app.format.Clock
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.DateFormatter
import app.information.SaveInformationUseCase
import app.locale.LocaleProvider
import app.mapping.BonusTypeMapper
import app.mapping.ChallengeImageUrlsMapper
import app.mapping.ChallengesMapper
import app.mapping.ClaimableMapper
import app.mapping.MissionEligibilitiesMapper
import app.mapping.MissionEligibilityMapper
import app.mapping.MissionMapper
import app.mapping.OptinTypeMapper
import app.mapping.UniverseMapper
import app.mission.MissionRepository
import app.mission.challenge.ClaimableRewardsLoader
import app.mission.challenge.MissionRewardResolver
import app.mission.challenge.NorvaLioAcceptor
import app.mission.mapper.MissionCardMapper
import app.mission.mapper.MissionZennozaMapper
import app.mission.mapper.ZennozaLevelCalculator
import app.moshi.MoshiJsonConverter
import app.money.RegulatedAmountFormatter
import app.navigation.ChallengeTabAnalytics
import app.performance.measure.ApdexMeasurer
import app.platform.StringResources
import app.platform.SystemWrapper
import app.session3.SessionInformationStore
import app.usecase.AddResourceMeasureUseCase
import app.usecase.EnrichApdexMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.zennoza.MissionZennozaDisplayMapper
import balance.BalanceApiClient
import balance.BalanceManager
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import build.constants.AppRegulation
import challengerepository.ChallengeRepository
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.user.token.SingleUseTokenRepository
import com.jaldavex.user.token.SingleUseTokenUseCase
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import auth.tokenexchange.TokenExchangeService
import token.mapper.TokenExchangeMapper
import com.jaldavex.core.challenge.domain.usecase.AcceptTncUseCase
import com.jaldavex.core.challenge.domain.usecase.DeclineTncUseCase
import com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionDataManager
import com.jaldavex.mission.manager.MissionLeaderboardCache
import com.jaldavex.mission.manager.ReadyToClaimStore
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import leaderboard.mission.MissionLeaderboardPresenter
import mapper.LeaderboardLastKnownPositionMapper
import mapping.BetSettingsRequestMapper
import melsatra.MelsaTraUrlUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.FeatureFlipRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import reward.RewardStateMapper
import regulation2.RegulationFlags
import regulation4.RegulationGate
import zennoza.conditions.RegulationRulesUrlResolver
import zennoza.conditions.ZennozaConditionsViewStateMapper
import java.lang.reflect.Proxy
import challenge.mission2.MissionMapper as RulesMapper
import mission.MissionRepository as LeaderboardRepository

/** The Missions tab lists the user's missions from the server and opts in to one. */
@RunWith(RobolectricTestRunner::class)
class MissionsTabTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the interceptor on OkHttp's threads and read by the test thread, hence the
     * synchronized list. Each entry is "METHOD encodedPath", for example "POST
     * /v1/me/missions/m1/optin", and the claim test compares the entries in order.
     */
    private val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /**
     * The mission status the server reports, read each time the missions list is fetched. A test
     * may set it before calling missionsTab(), as the claim test does with READY_TO_CLAIM. A
     * posted opt-in moves it to STARTED and a posted claim moves it to FINISHED. JUnit creates a
     * new instance for each test method, so the status starts as OPTED_OUT in every test.
     */
    private var missionStatus = "OPTED_OUT"

    /**
     * Returns a java.lang.reflect.Proxy for interface T (Proxy only accepts interfaces) whose
     * every method throws IllegalStateException("unused"). Passing it where a path should not be
     * reached makes any call fail the test at once. Combined with `by` delegation, only the
     * overridden members answer.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    // The missions server: one regular mission, opted out until its opt-in is posted.
    private fun answer(method: String, path: String): Pair<Int, String> = when {
        // The status is interpolated at each call, so a fetch made after a POST reflects that
        // POST.
        path == "/v3/me/challenges" -> 200 to """{"order":["MISSION"],"missions":[{"identifier":"m1","concrete_mission_identifier":"cm1",
            "status":"$missionStatus","start_delay":-60,"end_delay":86400,
            "display":{"type":"REGULAR","card":{"title":"Bet three times","progress":0,"quantity":3}}}]}"""
        // Matches any method on any path ending in /terms_and_conditions. The when takes the first
        // branch that matches, so this must stay ahead of the final else.
        path.endsWith("/terms_and_conditions") -> 200 to """{"title":"Rules","tnc_url":"https://tnc.test","cta":"OK","rules":["Play fair"]}"""
        // The opt-in answers 204 with an empty body. The side effect on missionStatus happens
        // before the response is returned, so the re-fetch that follows already sees STARTED.
        method == "POST" && path == "/v1/me/missions/m1/optin" -> { missionStatus = "STARTED"; 204 to "" }
        // Returns one DRADALOR reward of 5.0. The claim test expects exactly this mission id,
        // amount and balance type in its AnimateClaim effect.
        method == "POST" && path == "/v1/me/missions/m1/claims" ->
            { missionStatus = "FINISHED"; 200 to """[{"type":"DRADALOR","content":{"amount":5.0}}]""" }
        // The wallets request made by the balance reload after a claim. The empty list keeps that
        // reload from failing.
        path == "/v4/me/wallets" -> 200 to "[]"
        else -> 200 to "{}"
    }

    private fun missionsTab(): MissionUi {
        // The interceptor never calls chain.proceed, so nothing leaves the process and the
        // api.test host is never resolved. Every response is built here.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Recorded before answering, so a request is logged even when the app fails to parse
            // its answer.
            calls += "${request.method} ${request.url.encodedPath}"
            val (code, body) = answer(request.method, request.url.encodedPath)
            // OkHttp's Response.Builder requires a request, a protocol and a message, so all three
            // are set even though their values do not matter here.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Uses the app's own Moshi, so the JSON is parsed with the same adapters the app uses.
        val moshi = AppModule.provideMoshi()
        // The RxJava 2 call adapter lets Retrofit interfaces that return RxJava 2 types be created
        // from this instance, alongside the Moshi converter.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // Shared by ClearAuthenticationUseCase and GetRefreshToken. If either of them touches the
        // repository, the test fails.
        val authentication = unused<AuthenticationRepository>()
        // Dispatchers.Unconfined runs the session's work in the calling thread, so setSession
        // takes effect before missionsTab() starts waiting.
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        val foreground = AppForegroundObserver()
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        // Implements repository.BetSettingsRepository. This is a different type from
        // com.jaldavex.user.settings.BetSettingsRepository, which is built at 387 and receives
        // this object through FetchBetSettingsUseCase. It serves the same fixed settings from its
        // flow, from its current value and from a refresh.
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
        // Reads wallets through the intercepted Retrofit client. This is where the claim test's
        // "GET /v4/me/wallets" comes from.
        val balance = BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground)
        // Feature flips and reward games come from their own repositories: all flips off, no reward game.
        val flips = object : FeatureFlipRepository by unused<FeatureFlipRepository>() {
            // Every feature flag reads as off and the initial flags report as loaded at once. Any
            // other FeatureFlipRepository member throws through the unused() delegate.
            override fun observeInitialFlags(): Single<Unit> = Single.just(Unit)
            override fun observeFeature(ff: app.meldalio.FeatureFlag) = flowOf(false)
            override suspend fun getFeature(flag: app.meldalio.FeatureFlag) = false
            override fun observeChanges(): Observable<Boolean> = Observable.just(false)
        }
        // Reward games are always an empty flow. The current and saved T&C are kept in two plain
        // fields, so a value set through the accept and decline use cases can be read back.
        val challenges = object : ChallengeRepository by unused<ChallengeRepository>() {
            var current: app.challenges.ChallengeTnc? = null
            var saved: app.challenges.ChallengeTnc? = null
            override fun observeRewardGames() = flowOf(emptyList<app.challenges.ChallengeMelsaTra>())
            override fun getCurrentTnc() = current
            override fun setCurrentTnc(tnc: app.challenges.ChallengeTnc) { current = tnc }
            override fun getSavedTnc() = saved
            override fun setSavedTnc(tnc: app.challenges.ChallengeTnc) { saved = tnc }
        }
        val localeProvider = LocaleProvider(context)
        val currencyFormatter = CurrencyFormatter(CurrencyManager(localeProvider), localeProvider)
        val amounts = CurrencyAmountFormatter(currencyFormatter)
        // One preferences instance backs the badge and progress managers, the leaderboard cache
        // and the tab itself, so all of them read and write the same store.
        val preferences = MissionPreferences(DataStoreRepository(AppDataStore(context), Dispatchers.IO))
        val badges = MissionBadgeManager(preferences)
        val progress = MissionDataManager(preferences)
        val claimables = ClaimableMapper(ChallengeImageUrlsMapper())
        // The same mapper is shared by the missions repository, ChallengesMapper and the
        // leaderboard repository, so cards and leaderboards map missions the same way.
        val missionMapper = MissionMapper(
            UniverseMapper(), SystemWrapper(), BonusTypeMapper(), claimables, MissionZennozaDisplayMapper(claimables), OptinTypeMapper(),
        )
        // Both the blocking and the Rx flag reads go through the flags object above, so every
        // feature reads as off.
        val meldaLio = MeldaLioRelays(
            GetMeldaLioBlockingUseCase(GetMeldaLioUseCase(flips), Dispatchers.Unconfined),
            ObserveMeldaLioRxUseCase(ObserveMeldaLioUseCase(flips), Dispatchers.Unconfined),
            flips,
        )
        // The manager that loads the missions once a session is set. It receives the same badges,
        // progress and session objects as the tab, which is how a fetch here reaches the tab's
        // state.
        val core = MissionCoreManager(
            foreground,
            MissionRepository(retrofit, missionMapper, ChallengesMapper(missionMapper), MissionEligibilitiesMapper(MissionEligibilityMapper(BonusTypeMapper())), claimables),
            LeaderboardRepository(retrofit, missionMapper, Dispatchers.IO, claimables),
            SystemWrapper(), badges, progress, ReadyToClaimStore(), session, RegulationFlags(AppRegulation.FR),
            meldaLio,
            Dispatchers.Unconfined, AcceptTncUseCase(challenges), DeclineTncUseCase(challenges),
        )
        val analytics = ChallengeTabAnalytics(AnalyticsDispatcher(emptySet()))
        val leaderboardCache = MissionLeaderboardCache(preferences, MoshiJsonConverter(moshi), LeaderboardLastKnownPositionMapper(), Dispatchers.Unconfined)
        val rewards = RewardStateMapper(amounts)
        val measures = ApdexMeasurer(CoroutineScope(Dispatchers.Unconfined))
        val rewardGames = GetRewardGamesUseCase(challenges)
        // Shares core, progress, badges, session, preferences and leaderboardCache with the
        // objects built above. Only the T&C, reward-game and HTTP paths wired through them are
        // live.
        val tab = MissionUi(
            context, core, progress, analytics, session, balance, SystemWrapper(), badges, preferences, DebugLockManager(),
            RegulationFlags(AppRegulation.FR), leaderboardCache,
            MissionCardMapper(
                rewards, MissionCardStateMapper(context),
                MissionLeaderboardPresenter(leaderboardCache, session, StringResources(context), Clock(), RewardListMapper(amounts)),
                rewards, currencyFormatter,
            ),
            RegulatedAmountFormatter(AppRegulation.FR, currencyFormatter),
            RefreshPersonalInformation(unused()),
            rewards,
            MissionRewardResolver(core, badges, preferences, MelsaTraUrlUseCase(
                unused(),
                WebViewAuthTokensUseCase(
                    session, GetRefreshToken(authentication),
                    SingleUseTokenUseCase(SingleUseTokenRepository(TokenExchangeService(retrofit), TokenExchangeMapper(), Dispatchers.IO)),
                    Dispatchers.IO,
                ),
            ), rewardGames),
            RegulationGate(regulation4.RegulationBehavior(AppRegulation.FR, meldaLio)),
            AddResourceMeasureUseCase(measures, EnrichApdexMeasureUseCase(measures)),
            UpdateApdexMeasureUseCase(measures),
            RemoveResourceUseCase(measures),
            NorvaLioAcceptor(analytics, core, SaveInformationUseCase(SessionInformationStore()), RulesMapper()),
            ClaimableRewardsLoader(core, rewardGames),
            MissionZennozaMapper(rewards, amounts, ZennozaLevelCalculator(), Clock()),
            ZennozaConditionsViewStateMapper(DateFormatter()),
            RegulationRulesUrlResolver(AppRegulation.FR),
            ZennozaLevelCalculator(),
        )
        // Logging in makes the mission manager fetch the missions, as after the app's login.
        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        // Blocks until the login fetch has filled the list. If that never happens, idle() gives up
        // after 5 seconds and the test's own assertions report the failure.
        idle { tab.currentState.itemViewStates.isNotEmpty() }
        return tab
    }

    /**
     * Polls until the condition holds or about 5000 ms pass, and returns silently in either case.
     * Each round runs the tasks waiting on Robolectric's paused main looper, then sleeps 10 ms so
     * the IO-thread work can advance.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Uses single(), so it throws unless exactly one regular large card is listed. The server
     * returns only m1.
     */
    private fun MissionUi.card() = currentState.itemViewStates.filterIsInstance<RegularLargeCardViewState>().single()

    @Test
    fun theTabListsTheMissionAndOptsInToIt() {
        val tab = missionsTab()

        assertEquals(true, tab.currentState.displayMissionList)
        assertEquals("m1" to app.challenges.ChallengeStatus.OPTED_OUT, tab.card().let { it.id to it.status })

        // A CTA tap on the opted-out card. The test expects it to lead to the opt-in POST and a
        // re-fetch in which the card comes back as STARTED.
        tab.onAction(UiEvent.OnRegularCtaClick("m1", PointF(0f, 0f)))
        idle { tab.card().status == app.challenges.ChallengeStatus.STARTED }

        // The lazy message prints every recorded request when the opt-in is missing.
        assert(calls.contains("POST /v1/me/missions/m1/optin")) { calls.toString() }
        assertEquals(app.challenges.ChallengeStatus.STARTED, tab.card().status)
    }

    @Test
    fun aCompletedMissionIsClaimedThenTheBalanceAndListReload() {
        // Set before the tab is built, so the first fetch reports the mission ready to claim and
        // the CTA tap becomes a claim.
        missionStatus = "READY_TO_CLAIM"
        val tab = missionsTab()
        val effects = mutableListOf<MissionUiEvent>()
        // An Unconfined launch runs the collector in this thread up to its first suspension, so it
        // is already subscribed before the CTA tap can emit.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { tab.effectFlow.collect { effects += it } }
        // Drops the login-time requests, so the list compared at the end holds only what the claim
        // triggered.
        calls.clear()

        tab.onAction(UiEvent.OnRegularCtaClick("m1", PointF(4f, 2f)))
        // The effect is posted to the main looper; the reload runs on other threads.
        idle { "GET /v3/me/challenges" in calls && effects.isNotEmpty() }
        // Stops the collector so it does not outlive the test.
        collector.cancel()

        val claim = effects.filterIsInstance<MissionUiEvent.AnimateClaim>().single()
        assertEquals("m1" to 5.0, claim.missionId to claim.amount)
        assertEquals(com.jaldavex.toolbar.BalanceType.DRADALOR, claim.balanceType)
        // Exact order: the claim is posted first, then the balance is reloaded, then the missions
        // list is fetched again.
        assertEquals(listOf("POST /v1/me/missions/m1/claims", "GET /v4/me/wallets", "GET /v3/me/challenges"), calls)
    }

    @Test
    fun theRulesTooltipShowsTheRules() {
        val tab = missionsTab()
        val effects = mutableListOf<MissionUiEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { tab.effectFlow.collect { effects += it } }

        // This test expects the rules tooltip event to produce exactly one effect, ShowRules, and
        // nothing else.
        tab.onAction(UiEvent.ShowGlobalTnc)
        idle { effects.isNotEmpty() }
        collector.cancel()

        assertEquals(listOf(MissionUiEvent.ShowRules), effects)
    }
}
