/*
 * Drives ZenvazaActivity under Robolectric with view models built by hand over an in-memory store,
 * then reads the states the screens publish. openScorerChoice installs a ZenvazaComponent on the
 * test Application before it builds the activity, so the activity's injection takes the factories
 * bound here. Each factory records what it creates in screens, placeBets or zenvaza for the
 * assertions. The store answers challenge, market and profile calls from fixed values and logs
 * each banner fetch in fetched, while dependencies left out of these paths are proxies that throw
 * when called. Coroutines run on Dispatchers.Unconfined and the main looper is idled after each
 * step, so all work has settled before a test asserts.
 */
package com.jaldavex.feature.zenvaza

import account.LoggedInBalance
import analytics7.AnalyticsDispatcher
import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.betting.match.Conditions
import app.betting.match.MatchMarket
import app.betting.match.MatchState
import app.betting.match.Reward
import app.betting.match.RewardType
import app.betting.match.SportType
import app.betting.match.ZenvazaSelectionInfo
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.jalvedor.analytics.JalvedorAnalytics
import app.jalvedor.usecases.BonusPercentageFinder
import app.jalvedor.usecases.NextBonusCalculator
import app.locale.LocaleProvider
import app.obnetro.Selection
import app.platform.SystemWrapper
import app.store.StoreApi
import app.zenvaza.analytics.ZenvazaAnalytics
import balance.BalanceApiClient
import balance.BalanceManager
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.core.betmetrics.domain.usecase.SetHasPlacedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.placement.AutoAcceptReofferMapper
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.domain.usecase.AwaitLiveUpdateUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.BalanceRegulationFactory
import com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetUseCase as ZenvazaTaxesUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceChallengeBetUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.RefreshBetSelectionUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStateUseCase
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementPresenter
import com.jaldavex.feature.zenvaza.ui.bet.PelsaTroProvider
import com.jaldavex.feature.zenvaza.ui.bet.PlaceBetDelegateFactory
import com.jaldavex.feature.zenvaza.ui.bet.PlaceBetFactoryImpl
import com.jaldavex.feature.zenvaza.ui.bet.PlaceBetViewStateMapperFactory
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionEvent
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionViewModel
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.PlaceBetUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.SingleBetPlacementUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import factories.WelritroBoxViewStateMapper
import galsavex.ui.banner.ZenvazaComponent
import galsavex.ui.banner.ZenvazaComponentProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.GetGalsaVexStateUseCase
import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import jalvedor.calculation.StakeTaxCalculator
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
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
import reg.jaldavex.sport.di.AppModule
import regulation.ZenvazaStakeConfig
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxOnWinningsRateUseCase
import taxes.GetTaxesUseCase
import java.lang.reflect.Proxy
import javax.inject.Provider

/** The application under test hands out the Zenvaza injector, as the app's Application does. */
class ZenvazaHostApp : Application(), ZenvazaComponentProvider {
    /**
     * Set by openScorerChoice before each activity is built; since it is lateinit, reading it
     * through zenvazaComponent() earlier throws UninitializedPropertyAccessException.
     */
    lateinit var component: ZenvazaComponent
    override fun zenvazaComponent() = component
}

/** From its host: ZenvazaActivity opened for a challenge's scorer choice lands on the scorer list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenvazaHostApp::class)
class ZenvazaActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ZenvazaHostApp
    /**
     * Ids passed to store.getBanner, in the order the returned Singles were subscribed.
     */
    private val fetched = mutableListOf<String>()

    /**
     * Returns a java.lang.reflect.Proxy for interface T whose handler throws on every call,
     * toString and hashCode included; reified T supplies the Class to proxy. It works only for
     * interface types and marks dependencies a path must not touch.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private val reward = Reward(RewardType.REAL_MONEY, 10.0)
    /**
     * The challenge as the store returns it: its identifier c1 matches the intent's id, and its
     * logo url is what the toolbar assertion reads. In Conditions, 77 equals market.id and 555
     * equals matchId.
     */
    private val started = MatchState.Started(
        identifier = "c1", logoUrl = "https://img.test/logo.png", iconHomeUrl = "home.png", iconAwayUrl = "away.png",
        conditions = Conditions(3, 77, 1.0, 15, 3, "", "FOOT", 9, 555),
        sport = SportType.FOOTBALL, guessReward = reward, superReward = reward, background = null, timeRanges = emptyList(),
        betGuesses = emptyList(), matchId = 555, matchDate = 0, matchIsLiveOrOver = false, startDate = 0,
    )
    /**
     * Lists Away Two before Home One, so the assertion that Home One comes first checks an order
     * the screen applies itself. Odds are 2.0 plus the id (3.0 for Home One, 4.0 for Away Two),
     * and the flag is true only for id 1.
     */
    private val market = MatchMarket(
        id = 77, offerId = 1, matchId = "555", eventId = 555,
        selections = listOf(2L to "Away Two", 1L to "Home One").map { (id, name) ->
            ZenvazaSelectionInfo(MarketSelection(oddsSelection = OddsSelection(id = id, name = name, odds = 2.0 + id), jalvedorName = name), id == 1L)
        },
    )

    /**
     * Delegates every StoreApi call to a throwing proxy and overrides only the calls these flows
     * use; any other call fails the test.
     */
    private val store = object : StoreApi by unused<StoreApi>() {
        // One emission of the started challenge, then completion.
        override fun observeCart(cartId: String): Observable<MatchState> = Observable.just(started)
        // fromCallable records the id only when the Single is subscribed, so fetched counts
        // fetches that ran, not Singles that were merely built.
        override fun getBanner(bannerId: String): Single<MatchState> = Single.fromCallable { fetched += bannerId; started }
        // A single Ok market, then the flow ends.
        override fun streamUpdates(since: Long, key: String): Flow<Result<MatchMarket, Unit>> = flowOf(Ok(market))
        // In-memory profile: getProfile returns the last saved selection, or null before any save.
        private var profile: Selection? = null
        override fun saveProfile(selection: Selection) { profile = selection }
        override fun getProfile() = profile
    }

    /**
     * Built with the app's Moshi; it is shared by the settings repository and the balance client
     * below.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    /**
     * Its clear-authentication path rests on a throwing proxy, so a logout reached during a test
     * fails it.
     */
    private val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
    private val foreground = AppForegroundObserver()
    /**
     * One fixed value, returned by every read of settingsSource below.
     */
    private val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
    /**
     * Flow, current value and refresh all yield the same settings, so no reader ever sees them
     * change.
     */
    private val settingsSource = object : repository.BetSettingsRepository {
        override val settings = flowOf(this@ZenvazaActivityTest.settings)
        override val currentSettings = this@ZenvazaActivityTest.settings
        override suspend fun refreshSettings() = Ok(this@ZenvazaActivityTest.settings)
    }
    private val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
    /**
     * Real mapper and repository classes over settingsSource, on Unconfined so settings work runs
     * on the calling thread.
     */
    private val betSettings = BetsSettingsManager(
        foreground, SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
        BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
        GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
    )
    private val currencyManager = CurrencyManager(LocaleProvider(app))
    private val analytics =
        ZenvazaAnalytics(AnalyticsDispatcher(emptySet()), JalvedorAnalytics(AnalyticsDispatcher(emptySet()), currencyManager))
    /**
     * Holds the balance the place-bet test sets; the same instance feeds the scorer screen, the
     * stake regulation and the challenge bet use case.
     */
    private val balanceManager = BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground)
    /**
     * Every scorer view model and place-bet presenter the activity asks for, in creation order;
     * tests call single() on them to check that exactly one was built.
     */
    private val screens = mutableListOf<ScorerSelectionViewModel>()
    private val placeBets = mutableListOf<BetPlacementPresenter>()
    /**
     * Captured by the scorer factory, so it is valid only after openScorerChoice has built the
     * scorer screen.
     */
    private lateinit var zenvaza: ZenvazaViewModel

    /**
     * Builds the scorer screen over the test store, settings, analytics and balance, sharing the
     * given ZenvazaViewModel.
     */
    private fun scorerSelection(zenvaza: ZenvazaViewModel) = ScorerSelectionViewModel(
        app, zenvaza, ObserveMarketOddsUseCase(store), betSettings, analytics, balanceManager, UpdateBetSelectionUseCase(store),
    )

    /** The place-bet step as the app builds it: stakes over the balance under regulation.ZenvazaStakeConfig. */
    private fun placeBet(): BetPlacementPresenter.Factory {
        // Wraps a ready value in a javax.inject Provider that returns that same value on every
        // get.
        fun <T> p(value: T) = Provider { value }
        val stakeRate = GetTaxOnStakeRateUseCase()
        val winningsRate = GetTaxOnWinningsRateUseCase()
        // The slip calculation over settingsSource, passed both to single-bet placement and to the
        // Zenvaza taxes use case.
        val state = GetGalsaVexStateUseCase(
            ComputeWinningsUseCase(stakeRate, winningsRate), GetSingleSelectionErrorStatusUseCase(), GetTaxesUseCase(stakeRate, winningsRate),
            stakeRate, StakeTaxCalculator(stakeRate), settingsSource, NextBonusCalculator(BonusPercentageFinder()),
        )
        // The placement chain ends in PlaceBetUseCase over a throwing proxy, as do the other proxy
        // slots, so a test that gets as far as sending a bet fails.
        val placer = SingleBetPlacer(
            SingleBetPlacementUseCase(state, PlaceBetUseCase(unused()), Dispatchers.Unconfined), AutoAcceptReofferMapper(betSettings),
            unused(), PlaceBetMetricsUseCase(unused(), SetHasPlacedBetUseCase(unused())), Dispatchers.Unconfined,
        )
        val formatter = CurrencyFormatter(currencyManager, LocaleProvider(app))
        // Stakes come from BalanceRegulationFactory over balanceManager and ZenvazaStakeConfig;
        // the challenge bet use case is wired to the test store and the placer above.
        val factory = PlaceBetFactoryImpl(
            PlaceBetDelegateFactory.create(
                p(app), BalanceRegulationFactory.create(p(balanceManager), p(ZenvazaStakeConfig)), p(formatter),
                p(PlaceChallengeBetUseCase(RefreshBetSelectionUseCase(unused()), balanceManager, store, AwaitLiveUpdateUseCase(store),
                    FetchZenvazaDetailsUseCase(store), placer, Dispatchers.Unconfined)),
                p(PelsaTroProvider.createPelsaTro()), PlaceBetViewStateMapperFactory.create(p(formatter)), p(analytics), p(balanceManager),
                p(ZenvazaTaxesUseCase(state)), p(ObserveMarketOddsUseCase(store)), p(ZenvazaStateUseCase(store)),
            ),
        )
        // Wraps the factory so each presenter it builds is also recorded in placeBets.
        return object : BetPlacementPresenter.Factory {
            override fun create(zenvazaViewModel: ZenvazaViewModel) = factory.create(zenvazaViewModel).also { placeBets += it }
        }
    }

    /**
     * Installs the bindings, opens the activity on the scorer route for challenge c1 and returns
     * it once the main looper is idle.
     */
    private fun openScorerChoice(): ZenvazaActivity {
        // Must be assigned before the activity is built, because the activity's injection asks the
        // Application for this component.
        app.component = object : ZenvazaComponent {
            override fun inject(activity: ZenvazaActivity) = with(ZenvazaActivityBindings) {
                bindZenvazaViewModelFactory(activity, object : ZenvazaViewModel.Factory {
                    // A new ZenvazaViewModel each time the activity asks, over the test store and
                    // the handle it passes in.
                    override fun create(savedStateHandle: androidx.lifecycle.SavedStateHandle) = ZenvazaViewModel(
                        app, savedStateHandle, FetchZenvazaDetailsUseCase(store), ObserveChallengeUseCase(store),
                        WelritroBoxViewStateMapper(),
                    )
                })
                bindScorerSelectionViewModelFactory(activity, object : ScorerSelectionViewModel.Factory {
                    // Records the screen and keeps the shared ZenvazaViewModel for the back test.
                    override fun create(zenvazaViewModel: ZenvazaViewModel) = scorerSelection(zenvazaViewModel).also { screens += it; zenvaza = zenvazaViewModel }
                })
                // placeBet() runs on each inject, so every injection gets its own factory chain.
                bindPlaceBetViewModelFactory(activity, placeBet())
                // This and the remaining screen factories and both navigators are throwing
                // proxies: any call into them fails the test.
                bindOptInViewModelFactory(activity, unused())
                bindPeriodSelectionViewModelFactory(activity, unused())
                bindScorerDetailsViewModelFactory(activity, unused())
                bindRulesViewModelFactory(activity, unused())
                bindMatchEndedViewModelFactory(activity, unused())
                bindResultViewModelFactory(activity, unused())
                bindBingoViewModelFactory(activity, unused())
                bindPromotionViewModelFactory(activity, unused())
                bindZenvazaNavigator(activity, unused())
                bindGalsaVexNavigator(activity, unused())
            }
        }

        // c1 is the id getBanner records and the one the started challenge carries.
        val intent = ZenvazaActivity.createIntent(app, ZenvazaInputs.ScorerSelectionsInputs("c1"))
        // setup() takes the activity through create, start and resume, and injection happens along
        // the way.
        val activity = Robolectric.buildActivity(ZenvazaActivity::class.java, intent).setup().get()
        // Runs the tasks posted to the paused main looper, so loading and the first screen state
        // finish before the tests read them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aScorerChoiceOpensOnTheScorerListOfTheChallenge() {
        openScorerChoice()

        // Exactly one banner fetch, for the id in the intent.
        assertEquals(listOf("c1"), fetched)
        // single() also checks that the activity built just one scorer screen.
        val state = screens.single().currentState
        assertEquals("https://img.test/logo.png", state.toolbarViewState.logoUrl)
        // Home One comes first even though the market lists Away Two first.
        assertEquals(listOf("Home One", "Away Two"), state.scorers.map { it.cardViewState.scorerName })
    }

    @Test
    fun pickingAScorerOpensThePlaceBetScreenWithStakesFromTheChallengeMinimum() {
        // The place-bet button's progress indicator spins for ever: with animations off, compose ends it.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Set before opening so the place-bet step reads it when it builds its stakes: 4.6 floors
        // to 4, so the whole units stop at 4.0 and 5.0 is left out.
        balanceManager.updateBalance(LoggedInBalance(emptyList(), 4.6, 0.0, 0.0, 4.6))
        openScorerChoice()

        // Picks Home One, id 1 in the market.
        screens.single().onAction(ScorerSelectionEvent.OnScorerClick(1L))
        // Lets the move to the place-bet step and its first state run.
        shadowOf(Looper.getMainLooper()).idle()

        val state = placeBets.single().currentState
        assertEquals("Home One", state.selection.scorerName)
        // The challenge's minimum stake 1.0 first, then whole units up to the floored balance.
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0), state.stakes.map { it.value })
        // The first stake, the challenge minimum, is the one selected.
        assertEquals(0, state.selectedStakeIndex)
    }

    @Test
    fun backOnTheFirstScreenClosesTheChallenge() {
        val activity = openScorerChoice()

        // Back is sent to the ZenvazaViewModel captured by the scorer factory.
        zenvaza.onAction(ZenvazaAction.BackClick)
        shadowOf(Looper.getMainLooper()).idle()

        // The landing route that forwarded to the scorer list is not shown again.
        assertTrue(activity.isFinishing)
        // No second scorer screen was built on the way out.
        assertEquals(1, screens.size)
    }
}
