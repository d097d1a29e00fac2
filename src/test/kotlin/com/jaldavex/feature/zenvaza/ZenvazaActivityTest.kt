package com.jaldavex.feature.zenvaza

import analytics7.AnalyticsDispatcher
import android.app.Application
import android.os.Looper
import app.betting.match.Conditions
import app.betting.match.MatchMarket
import app.betting.match.MatchState
import app.betting.match.Reward
import app.betting.match.RewardType
import app.betting.match.SportType
import app.betting.match.ZenvazaSelectionInfo
import app.format.CurrencyManager
import app.jalvedor.analytics.JalvedorAnalytics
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
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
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
import galsavex.ui.banner.ZenvazaComponent
import galsavex.ui.banner.ZenvazaComponentProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** The application under test hands out the Zenvaza injector, as the app's Application does. */
class ZenvazaHostApp : Application(), ZenvazaComponentProvider {
    lateinit var component: ZenvazaComponent
    override fun zenvazaComponent() = component
}

/** Job 44 from its host: ZenvazaActivity opened for a challenge's scorer choice lands on the scorer list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenvazaHostApp::class)
class ZenvazaActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ZenvazaHostApp
    private val fetched = mutableListOf<String>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private val reward = Reward(RewardType.REAL_MONEY, 10.0)
    private val started = MatchState.Started(
        identifier = "c1", logoUrl = "https://img.test/logo.png", iconHomeUrl = "home.png", iconAwayUrl = "away.png",
        conditions = Conditions(3, 77, 1.0, 15, 3, "", "FOOT", 9, 555),
        sport = SportType.FOOTBALL, guessReward = reward, superReward = reward, background = null, timeRanges = emptyList(),
        betGuesses = emptyList(), matchId = 555, matchDate = 0, matchIsLiveOrOver = false, startDate = 0,
    )
    private val market = MatchMarket(
        id = 77, offerId = 1, matchId = "555", eventId = 555,
        selections = listOf(2L to "Away Two", 1L to "Home One").map { (id, name) ->
            ZenvazaSelectionInfo(MarketSelection(oddsSelection = OddsSelection(id = id, name = name, odds = 2.0 + id)), id == 1L)
        },
    )

    private val store = object : StoreApi by unused<StoreApi>() {
        override fun observeCart(cartId: String): Observable<MatchState> = Observable.just(started)
        override fun getBanner(bannerId: String): Single<MatchState> = Single.fromCallable { fetched += bannerId; started }
        override fun streamUpdates(since: Long, key: String): Flow<Result<MatchMarket, Unit>> = flowOf(Ok(market))
        override fun saveProfile(selection: Selection) = Unit
    }

    private fun scorerSelection(zenvaza: ZenvazaViewModel): ScorerSelectionViewModel {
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
        val currencyManager = CurrencyManager(LocaleProvider(app))
        return ScorerSelectionViewModel(
            app, zenvaza, ObserveMarketOddsUseCase(store), betSettings,
            ZenvazaAnalytics(AnalyticsDispatcher(emptySet()), JalvedorAnalytics(AnalyticsDispatcher(emptySet()), currencyManager)),
            BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground),
            UpdateBetSelectionUseCase(store),
        )
    }

    @Test
    fun aScorerChoiceOpensOnTheScorerListOfTheChallenge() {
        val screens = mutableListOf<ScorerSelectionViewModel>()
        app.component = object : ZenvazaComponent {
            override fun inject(activity: ZenvazaActivity) = with(ZenvazaActivityBindings) {
                bindZenvazaViewModelFactory(activity, object : ZenvazaViewModel.Factory {
                    override fun create(savedStateHandle: androidx.lifecycle.SavedStateHandle) = ZenvazaViewModel(
                        app, savedStateHandle, FetchZenvazaDetailsUseCase(store), ObserveChallengeUseCase(store),
                        WelritroBoxViewStateMapper(),
                    )
                })
                bindScorerSelectionViewModelFactory(activity, object : ScorerSelectionViewModel.Factory {
                    override fun create(zenvazaViewModel: ZenvazaViewModel) = scorerSelection(zenvazaViewModel).also { screens += it }
                })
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

        val intent = ZenvazaActivity.createIntent(app, ZenvazaInputs.ScorerSelectionsInputs("c1"))
        Robolectric.buildActivity(ZenvazaActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("c1"), fetched)
        val state = screens.single().currentState
        assertEquals("https://img.test/logo.png", state.toolbarViewState.logoUrl)
        assertEquals(listOf("Home One", "Away Two"), state.scorers.map { it.cardViewState.scorerName })
    }
}
