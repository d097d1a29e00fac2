package com.jaldavex.offer.match.ui

import analytics.ToggleSelectionAnalytics
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.alrinor.CalsaLorViewStateMapper
import app.analytics.matchpage.MatchPageAnalytics
import app.betting2.FastBetToggle
import app.dalsavo.ItemState
import app.event.EventDomain
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.DateFormatter
import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.locale.LocaleProvider
import app.market.selection.MarketSelectionRowViewStateConverter
import app.market.selection.MarketSelectionViewStateMapper
import app.market.selection.MarketUpdateFactory
import app.market.selection.MarketsViewStateConverter
import app.market.ui.MarketAction
import app.market.ui.MarketListItem
import app.market.ui.SubCategoryViewStateMapper
import app.match2.CoinLocation
import app.match2.MatchStatus
import app.match2.Sport
import app.matchheader.MatchHeaderDomain
import app.markets.OddsClickData
import app.markets.trends.OddsShapeConverter
import app.markets.trends.OddsTypeConverter
import app.markets.trends.OddsViewStateConverter
import app.markets.trends.SelectionStateMapper
import app.markets.ui.BettingOddsTrendViewStateFactory
import app.odds2.OddsMapper
import app.peltarix.ui.PeltaRixItemMapper
import app.performance.measure.ApdexMeasurer
import app.platform.StringResources
import app.platform.SystemWrapper
import app.scoreboard.EventScoreboard
import app.scoreboard.LiveData
import app.scoreboard.Scoreboard
import app.streaming.EventBannerViewStateFactory
import app.usecase.AddResourceMeasureUseCase
import app.usecase.EnrichApdexMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import belmevel.BelmeVelMapper
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexSelectionsToggler
import betting.slip.GalsaVexStreamSource
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import betting.slip.ToggleSelectionPermissionUseCase
import betting4.BetSettings
import betting4.Decimal
import betting4.GalsaVex
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import event.BetSlipEvent
import hotmarket.GetPreviousHotMarketUseCase
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.SelectionBlock
import jalvedor.model.SubCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
import match.event.flow.MatchEventFilteredFlowSource
import match.event.repository.MatchEventRepository
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pelmevo.PelmeVoRepository
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.BettingSlipRepository
import repository.FastBetRepository
import repository.FeatureFlipRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import scoreboard.viewstate.ContestantResultResolver
import scoreboard.viewstate.ContestantScoreConverter
import scoreboard.viewstate.ContestantViewStateConverter
import scoreboard.viewstate.LogoViewStateConverter
import scoreboard.viewstate.MatchTimeViewStateConverter
import scoreboard.viewstate.PeriodNameConverter
import scoreboard.viewstate.RelativeDateFormatter
import scoreboard.viewstate.ScoreListConverter
import scoreboard.viewstate.ScoreboardViewStateConverter
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard.viewstate.WinnerResolver
import velvaro.ui.VelvaRoViewStateConverter
import welnodex.WelnoDexViewStateMapper
import java.lang.reflect.Proxy
import java.util.Date

/** The match page lists the markets of the opened match, and tapping an odd puts it on the bet slip. */
@RunWith(RobolectricTestRunner::class)
class MatchMarketsTest {

    /**
     * Robolectric's application, passed wherever the view model or a view-state mapper needs a
     * context or string resources.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Event ids requested from the fake match repository, in call order. The test checks that only
     * the saved-state id 42 was asked for.
     */
    private val watched = mutableListOf<Long>()

    /**
     * Fails fast on anything not stubbed. The dynamic proxy throws "unused" on every call, so a
     * dependency reached by the code under test without an override surfaces as an error rather
     * than a silent default. reified supplies T's Java class, and Proxy accepts only interfaces,
     * so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    /**
     * The single market on the page: id 77 in match 42, with one selection, id 9001, at odds 2.1.
     * The click and the slip assertions use these same ids.
     */
    private val winner = MarketGroup.Single(
        id = 77, formattedName = "Winner", matchId = 42,
        rowSelectionsLayout = JalvedorLayout.Single(
            listOf(SelectionBlock.Single(MarketSelection(oddsSelection = OddsSelection(id = 9001, name = "Reds", odds = 2.1)))),
        ),
    )
    /**
     * Scoreboard for the fixture match; its event id 42 matches the match and header below.
     */
    private val scoreboard = Scoreboard(EventScoreboard(eventId = 42, eventName = "Reds - Blues", sportEnum = Sport.FOOTBALL, opponent1 = "Reds", opponent2 = "Blues"))
    /**
     * The opened match: id 42, prematch and not live. Every widget, stream and extra market list
     * is null or empty, and the one sub category "main" holds the winner market.
     */
    private val match = EventDomain(
        eventId = 42, isLive = false,
        matchHeaderDomain = MatchHeaderDomain(
            scoreboard = scoreboard, eventId = 42, competitionId = 7, competitionDisplayLogo = false, isLive = false,
            sportRadarWidgetInfo = null, performWidgetInfo = null, imgWidgetInfo = null, eventStatus = MatchStatus.Prematch,
            hasStreaming = false, sportId = "FOOT", inHouseWidgetInfo = null, superSubDuration = null, streamingProvider = null,
        ),
        eventName = "Reds - Blues", date = Date(0), contestants = emptyList(), liveId = null, scoreboard = LiveData.Unavailable(),
        isPellaDexAvailable = false, eventCompetition = null, hasLiveStreaming = false, openMarketCount = 1, isMatchOfTheDay = false,
        visual = null, market = null, hotMarkets = emptyList(), streamingMarkets = emptyList(), velvaRo = emptyList(), peltaRix = emptyList(),
        categories = emptyList(), subCategories = listOf(SubCategory("main", "Main", listOf(winner))),
    )

    // The match comes from the match event repository, the selections go to the betting slip.
    private val matches = object : MatchEventRepository by unused<MatchEventRepository>() {
        // Emits the match once as an Ok result. The id is recorded when observeMatchEvents is
        // called and the flow is created, not when the flow is collected.
        override fun observeMatchEvents(eventId: Long, filter: String?) = flowOf(Ok(match)).also { watched += eventId }
    }
    /**
     * Coin locations passed to the slip; one tap must add exactly one.
     */
    private val coins = mutableListOf<CoinLocation>()
    /**
     * In-memory betting slip backed by a BehaviorSubject that starts with an empty GalsaVex.
     * Because of that start value, the !! in getGalsaVex meets no null here, and every new
     * subscriber gets the current slip at once.
     */
    private val slip = object : BettingSlipRepository by unused<BettingSlipRepository>() {
        val changes = BehaviorSubject.createDefault(GalsaVex())
        override fun getGalsaVex(): GalsaVex = changes.value!!
        // Each update replaces the whole slip and is pushed to every observer of
        // observeGalsaVexChanges.
        override fun updateGalsaVex(galsaVex: GalsaVex) = changes.onNext(galsaVex)
        override fun observeGalsaVexChanges(): Observable<GalsaVex> = changes
        // Slip events are dropped; the test checks the slip contents and the coins instead.
        override fun postEvent(event: BetSlipEvent) = Unit
        override fun updateCoinLocation(coinLocation: CoinLocation) { coins += coinLocation }
    }

    /**
     * Builds the view model from real mappers and use cases around the stubs above.
     * Dispatchers.Unconfined is passed to many of them, so their coroutines start in the calling
     * thread instead of waiting on another one.
     */
    private fun matchPage(): MatchViewModel {
        // The real settings repository needs a Retrofit instance, so one is built on a test host
        // with a plain OkHttp client and the app's Moshi converter.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi())).build()
        // The session gets an authentication repository that fails on any call, so the flow under
        // test must not use authentication.
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        // One fixed settings value serves the flow, the current value and every refresh, so bet
        // settings stay the same throughout the test.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        val betSettings = BetsSettingsManager(
            AppForegroundObserver(), SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        // The toggle permission check combines these bet settings, the fake slip and the session.
        // The slip assertions pass only if it lets the tap through.
        val permission = ToggleSelectionPermissionUseCase(betSettings, slip, session)
        // Analytics proxy that answers every call with Unit instead of throwing like unused(), so
        // analytics calls made during the tap do nothing.
        val toggleAnalytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToggleSelectionAnalytics::class.java)) { _, _, _ -> Unit } as ToggleSelectionAnalytics
        // Every feature flag reads as off, in both the coroutine and the Rx forms, and the initial
        // flags count as loaded at once.
        val flips = object : FeatureFlipRepository by unused<FeatureFlipRepository>() {
            override fun observeInitialFlags(): Single<Unit> = Single.just(Unit)
            override fun observeFeature(ff: app.meldalio.FeatureFlag) = flowOf(false)
            override suspend fun getFeature(flag: app.meldalio.FeatureFlag) = false
            override fun observeChanges(): Observable<Boolean> = Observable.just(false)
        }
        val odds = OddsViewStateConverter(OddsTypeConverter())
        val strings = StringResources(context)
        val logos = LogoViewStateConverter()
        // Real scoreboard view-state mapper; its trailing lambda always answers false.
        val scoreboards = ScoreboardViewStateMapper(
            ContestantViewStateConverter(logos, WinnerResolver()),
            MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter())),
            ScoreboardViewStateConverter(ContestantScoreConverter(), ScoreListConverter(), ContestantResultResolver()),
            logos,
        ) { false }
        val locale = LocaleProvider(context)
        // Performance measures run on an unconfined scope, inline with the caller.
        val measures = ApdexMeasurer(CoroutineScope(Dispatchers.Unconfined))
        // The event id reaches the view model only through the SavedStateHandle entry "eventId" =
        // 42L. The assertion on watched shows that MatchEventFilteredFlowSource passes it on to
        // the fake repository.
        return MatchViewModel(
            context,
            MatchPageAnalytics(AnalyticsDispatcher(emptySet())),
            SubCategoryViewStateMapper(
                MarketsViewStateConverter(
                    BettingOddsTrendViewStateFactory(SelectionStateMapper(odds, OddsShapeConverter())),
                    MarketSelectionRowViewStateConverter(MarketSelectionViewStateMapper(odds)),
                    BelmeVelMapper(),
                    MarketUpdateFactory(),
                ),
                app.odds.market.MarketViewStateMapper(odds, BelmeVelMapper()),
                market.selection.viewstate.MarketViewStateMapper(odds, BelmeVelMapper()),
                WelnoDexViewStateMapper(),
            ),
            PelmeVoRepository(),
            MatchCategoryState(),
            GalsaVexUpdates(slip),
            GalsaVexStreamSource(slip),
            SelectionIdsUseCase(slip),
            VelvaRoViewStateConverter(context, scoreboards, TimerViewStateConverter(strings, PeriodNameConverter()), odds),
            PeltaRixItemMapper(context, CurrencyFormatter(CurrencyManager(locale), locale), EventBannerViewStateFactory(CountryResolver(), SportIdMapper()), OddsMapper()),
            CalsaLorViewStateMapper(OddsTypeConverter()),
            MeldaLioRelays(
                GetMeldaLioBlockingUseCase(GetMeldaLioUseCase(flips), Dispatchers.Unconfined),
                ObserveMeldaLioRxUseCase(ObserveMeldaLioUseCase(flips), Dispatchers.Unconfined),
                flips,
            ),
            GalsaVexSelectionToggler(slip, permission, toggleAnalytics),
            GalsaVexSelectionsToggler(slip, permission, toggleAnalytics),
            SelectionCoinSubmitter(slip),
            GetPreviousHotMarketUseCase(),
            UpdateApdexMeasureUseCase(measures),
            AddResourceMeasureUseCase(measures, EnrichApdexMeasureUseCase(measures)),
            RemoveResourceUseCase(measures),
            SystemWrapper(),
            MatchEventFilteredFlowSource(matches),
            SavedStateHandle(mapOf("eventId" to 42L)),
            FastBetToggle(object : FastBetRepository by unused<FastBetRepository>() {
                // Fast bet visibility changes are ignored; any other fast bet call fails through
                // unused().
                override fun setVisible(visible: Boolean) = Unit
            }),
            MarketGroupSelectorStateMapper(context),
        )
    }

    /**
     * Starts the page and waits for its market list. It then checks that the list shows market 77
     * of match 42, taps selection 9001 and checks that the slip holds it with its event, market
     * and odds, and that one coin location was sent.
     */
    @Test
    fun theMarketsOfTheOpenedMatchAreListedAndAnOddGoesOnTheSlip() {
        val page = matchPage()
        // The owner is a failing proxy, so the onCreate and onStart callbacks must not call into
        // it.
        val owner = unused<LifecycleOwner>()
        page.onCreate(owner)
        page.onStart(owner)
        // Loading can complete on the main looper, so the test idles it every 10 ms until the
        // market list is visible, for at most 5 seconds. On timeout the loop simply ends, and the
        // assertions below fail rather than hang.
        val end = System.currentTimeMillis() + 5_000
        while (!page.currentState.marketListVisible && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Keeps only market rows; other item states on the page are ignored.
        val markets = page.currentState.items.filterIsInstance<ItemState.MarketItemState>().map { it.viewState }
        // distinct() tolerates the repository being asked more than once, as long as every call
        // was for id 42.
        assertEquals(listOf(42L), watched.distinct())
        assertEquals(listOf(77L), markets.filterIsInstance<MarketListItem.MarketListItemContent>().map { it.id })

        // The click names market 77 as parentId, selection 9001 and sub category "main", matching
        // the fixture, at view position 0.
        page.onMarketSelectorAction(MarketAction.ClickOnOdds(OddsClickData(parentId = 77, marketSelectionId = 9001, subCategoryId = "main", oddViewPos = 0L)))

        // single() means the tap added exactly one selection. The ids are compared as strings:
        // selection "9001", event "42" and market "77".
        val selection = slip.getGalsaVex().selections.single()
        assertEquals(listOf("9001", "42", "77"), listOf(selection.id, selection.event.id, selection.marketId))
        // The slip keeps the fixture's odds of 2.1; a delta of 0.0 demands an exact match.
        assertEquals(2.1, selection.odds.toDouble(), 0.0)
        // Exactly one coin location reached the slip for the single tap.
        assertEquals(1, coins.size)
    }
}
