package com.jaldavex.feature.zenvaza

import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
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
import com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaEffect
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerAlphaState
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionEvent
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionNavigationEvent
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionViewModel
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetSettingsRepository2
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AuthenticationRepository
import reg.jaldavex.sport.di.AppModule
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Proxy

/** Job 44: the scorer list of a started Zenvaza challenge, and picking a scorer for the bet. */
@RunWith(RobolectricTestRunner::class)
class ScorerSelectionTest {

    private val context = RuntimeEnvironment.getApplication()
    private val saved = mutableListOf<Selection>()
    private var zenvaza: ZenvazaViewModel? = null

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private fun scorer(id: Long, name: String, odds: Double, isHome: Boolean) =
        ZenvazaSelectionInfo(MarketSelection(oddsSelection = OddsSelection(id = id, name = name, odds = odds)), isHome)

    private val reward = Reward(RewardType.REAL_MONEY, 10.0)
    private val started = MatchState.Started(
        identifier = "c1", logoUrl = "https://img.test/logo.png", iconHomeUrl = "home.png", iconAwayUrl = "away.png",
        conditions = Conditions(3, 77, 1.0, 15, 3, "", "FOOT", 9, 555),
        sport = SportType.FOOTBALL, guessReward = reward, superReward = reward, background = null, timeRanges = emptyList(),
        betGuesses = listOf(BetGuess("Away Two", BetGuessStatus.PENDING, "bet-1", 2, null, null, null, 1.5, null)),
        matchId = 555, matchDate = 0, matchIsLiveOrOver = false, startDate = 0,
    )
    private val market = MatchMarket(
        id = 77, offerId = 1, matchId = "555", eventId = 555,
        selections = listOf(
            scorer(1, "Home One", 3.0, isHome = true),
            scorer(2, "Away Two", 1.5, isHome = false),
            scorer(3, "Home Three", 1.05, isHome = true),
            scorer(4, "Home Four", 1.0, isHome = true),
        ),
    )

    private var marketAnswer: Result<MatchMarket, Unit> = Ok(market)

    // The Zenvaza data source: the started challenge and its scorer market (min odds in the bet settings: 1.1).
    private val store = object : StoreApi by unused<StoreApi>() {
        override fun observeCart(cartId: String): Observable<MatchState> = Observable.just(started)
        override fun getBanner(bannerId: String): Single<MatchState> = Single.never()
        override fun streamUpdates(since: Long, key: String): Flow<Result<MatchMarket, Unit>> = flowOf(marketAnswer)
        override fun saveProfile(selection: Selection) { saved += selection }
    }

    private fun screen(): ScorerSelectionViewModel {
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
        val betSettings = BetSettingsRepository2(
            foreground, SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        val currencyManager = CurrencyManager(LocaleProvider(context))
        val zenvaza = ZenvazaViewModel(
            context,
            SavedStateHandle(ZenvazaViewModel.createArguments(ZenvazaInputs.ScorerSelectionsInputs("c1"))),
            FetchZenvazaDetailsUseCase(store),
            ObserveChallengeUseCase(store),
            WelritroBoxViewStateMapper(),
        )
        val screen = ScorerSelectionViewModel(
            context, zenvaza, ObserveMarketOddsUseCase(store), betSettings,
            ZenvazaAnalytics(AnalyticsDispatcher(emptySet()), JalvedorAnalytics(AnalyticsDispatcher(emptySet()), currencyManager)),
            BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground),
            UpdateBetSelectionUseCase(store),
        )
        this.zenvaza = zenvaza
        zenvaza.onStart(unused<LifecycleOwner>())
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theScorersAreListedByOddsAndTheChosenOneGoesToTheBet() {
        val screen = screen()
        val state = screen.currentState

        assertEquals(false, state.isLoadingVisible)
        assertEquals("https://img.test/logo.png", state.toolbarViewState.logoUrl)
        // 1.0 is below the 1.01 floor; 1.05 is under the 1.1 minimum and Away Two is already guessed.
        assertEquals(
            listOf(3L to ScorerAlphaState.DISABLE, 2L to ScorerAlphaState.DISABLE, 1L to ScorerAlphaState.ENABLE),
            state.scorers.map { it.identifier to it.type },
        )
        assertEquals(Visibility.Visible("home.png"), state.scorers.last().cardViewState.logoUrl)
        assertEquals("Home One", state.scorers.last().cardViewState.scorerName)

        val effects = mutableListOf<ScorerSelectionNavigationEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { screen.effectFlow.collect { effects += it } }
        screen.onAction(ScorerSelectionEvent.OnScorerClick(1))
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals(listOf<ScorerSelectionNavigationEvent>(ScorerSelectionNavigationEvent.GoToPlaceBet.Instance), effects)
        val selection = saved.single()
        assertEquals(1L, selection.id)
        assertEquals(3.0, selection.odds, 0.0)
        assertEquals("77", selection.marketId)
        assertEquals(555L, selection.matchId)
    }

    @Test
    fun aMarketThatFailsToLoadShowsTheErrorAndItsButtonClosesTheFlow() {
        marketAnswer = Err(Unit)
        val screen = screen()
        assertEquals(true, screen.currentState.isScorerSelectionErrorVisible)

        val effects = mutableListOf<ZenvazaEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { zenvaza!!.effectFlow.collect { effects += it } }
        screen.onAction(ScorerSelectionEvent.OnErrorModalClick.Instance)
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals(false, screen.currentState.isScorerSelectionErrorVisible)
        assertEquals(listOf<ZenvazaEffect>(ZenvazaEffect.Acknowledge), effects)
    }
}
