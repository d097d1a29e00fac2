/*
 * Builds EvleZaViewModel from real mappers and use cases, replacing only the two repositories the
 * screen reads. One is an in-memory EvleZaRepository that returns the same EvleZa every time and
 * records each query triple. The other is a BettingSlipRepository backed by a BehaviorSubject.
 * Other collaborators that must exist but should stay untouched are proxies from unused(), which
 * throw on any call. Tests call onStartHook, poll the main looper until loading ends, then
 * dispatch actions and read currentState. The file-level Suppress lets this file use declarations
 * that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.feature.evleza

import analytics.ToggleSelectionAnalytics
import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import android.os.Looper
import app.competition2.MarketTypeFilter
import app.evleza.EvleZa
import app.evleza.EvleZaCategoryTab
import app.evleza.EvleZaCompetitionFilter
import app.evleza.EvleZaHeader
import app.evleza.EvleZaRepository
import app.evleza.VirtualCardEvent
import app.format.DateFormatter
import app.jalvedor.viewstate.CardViewStateConverter
import app.jalvedor.viewstate.EventsViewStateConverter
import app.jalvedor.viewstate.EvleZaBannerViewStateConverter
import app.jalvedor.viewstate.MarketViewStateConverter
import app.jalvedor.viewstate.MultipleBetViewStateMapper
import app.jalvedor.viewstate.SportsViewStateConverter
import app.layout.SportIdMapper
import app.markets.trends.OddsShapeConverter
import app.markets.trends.OddsTypeConverter
import app.markets.trends.OddsViewStateConverter
import app.markets.trends.SelectionStateMapper
import app.markets.ui.BettingOddsTrendViewStateFactory
import app.platform.SystemWrapper
import scoreboard.viewstate.RelativeDateFormatter
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import app.sports.EvleZaConfig
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import betting.slip.ToggleSelectionPermissionUseCase
import betting2.Visibility
import betting4.BetSettings
import betting4.Decimal
import betting4.GalsaVex
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.feature.evleza.domain.usecase.IsEvleZaEnabledUseCase
import com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualSelectionsUseCase
import com.jaldavex.feature.evleza.domain.usecase.SetEvleZaEnabledUseCase
import com.jaldavex.feature.evleza.ui.EvleZaAction
import com.jaldavex.feature.evleza.ui.EvleZaViewModel
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.tactics.chips.ChipViewState
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import evleza.EvleZaEventCardViewState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.match2.CoinLocation
import app.markets.OddsClickData
import event.BetSlipEvent
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import scoreboard.viewstate.ContestantResultResolver
import scoreboard.viewstate.ContestantScoreConverter
import scoreboard.viewstate.ContestantViewStateConverter
import scoreboard.viewstate.LogoViewStateConverter
import scoreboard.viewstate.MatchTimeViewStateConverter
import scoreboard.viewstate.ScoreListConverter
import scoreboard.viewstate.ScoreboardViewStateConverter
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.WinnerResolver
import app.match2.Sport
import talbetix.bottomsheet.WebViewBottomSheetViewState
import widget.config.WidgetUrlBuilder
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale

/** The virtual sports screen shows the matches of the chosen market and opens the standings widget. */
@RunWith(RobolectricTestRunner::class)
class EvleZaScreenTest {

    /**
     * The Robolectric application, used as the Context for view-state converters and the view
     * model.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each getVirtualEvents call appends (category code, competition id, market code).
     */
    private val requests = mutableListOf<Triple<String, String, String>>()

    /**
     * A dynamic proxy for interface T whose every method throws "unused". java.lang.reflect.Proxy
     * accepts only interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    /**
     * One category with competition 12, the market filters WIN and GOALS, and one match 501 whose
     * market 77 holds selection 9001 at odds 2.1. The standings URL asserted later is built from
     * this EvleZaConfig's first and third values.
     */
    private val virtualSports = EvleZa(
        header = EvleZaHeader(
            categories = listOf(EvleZaCategoryTab("VFOOT", "Football", Sport.FOOTBALL, listOf(EvleZaCompetitionFilter(12, "League")))),
            competitionName = "League",
            sportradarWidgetInfo = EvleZaConfig("s-2026", "12", "1", hasRanking = true, hasStreaming = true, hasArchive = true),
        ),
        filters = listOf(MarketTypeFilter("WIN", "Winner"), MarketTypeFilter("GOALS", "Goals")),
        matches = listOf(
            VirtualCardEvent(
                eventId = 501, competitionId = 12,
                scoreboard = Scoreboard(EventScoreboard(eventId = 501, eventName = "Reds - Blues", sportEnum = Sport.FOOTBALL, date = Date(0), roundName = "Round 3")),
                market = MarketGroup.Single(id = 77, formattedName = "Winner"),
                marketSelections = listOf(MarketSelection(oddsSelection = OddsSelection(id = 9001, name = "Reds", odds = 2.1))),
            ),
        ),
    )

    // The virtual sports data and the betting slip are the two repositories this screen reads.
    private val evleZa = object : EvleZaRepository {
        // Held in memory so that IsEvleZaEnabledUseCase and SetEvleZaEnabledUseCase read and write
        // the same flag.
        var streaming = false
        override fun setStreamingEnabled(enabled: Boolean) { streaming = enabled }
        override fun isStreaming() = streaming
        // The same data comes back for any arguments, so filter changes can only be seen through
        // requests. The triple is recorded when the flow is created, not when it is collected.
        override fun getVirtualEvents(virtualCategoryCode: String, virtualCompetitionId: String, marketCode: String) =
            flowOf(Ok(virtualSports)).also { requests += Triple(virtualCategoryCode, virtualCompetitionId, marketCode) }
    }
    /**
     * Each updateCoinLocation call appends here, so one tap on an odd adds one entry.
     */
    private val coins = mutableListOf<CoinLocation>()
    /**
     * Delegation to unused() makes every member not overridden below throw.
     */
    private val slip = object : BettingSlipRepository by unused<BettingSlipRepository>() {
        // createDefault starts the subject with an empty slip, so value!! below never meets null.
        val changes = BehaviorSubject.createDefault(GalsaVex())
        override fun getGalsaVex(): GalsaVex = changes.value!!
        // Pushing through the subject means getGalsaVex and every observer of the changes see the
        // new slip.
        override fun updateGalsaVex(galsaVex: GalsaVex) = changes.onNext(galsaVex)
        override fun observeGalsaVexChanges(): Observable<GalsaVex> = changes
        // Slip events are dropped; the tests do not check them.
        override fun postEvent(event: BetSlipEvent) = Unit
        override fun updateCoinLocation(coinLocation: CoinLocation) { coins += coinLocation }
    }

    private fun screen(): EvleZaViewModel {
        // This Retrofit has no interceptor and is handed only to BetSettingsRepository. The
        // settings the screen reads come from settingsSource.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi())).build()
        // The auth repository is a throwing proxy, so any logout during a test fails it.
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val foreground = AppForegroundObserver()
        // Served unchanged by settingsSource as its flow, its current value and its refresh
        // result.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        // The fully qualified repository.BetSettingsRepository is a different type from the
        // imported com.jaldavex one built at the next step.
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        // ToggleSelectionPermissionUseCase reads these settings when deciding whether a tapped odd
        // may join the slip.
        val betSettings = BetsSettingsManager(
            foreground, SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        // Turns odds into the selection view states used by the trend factory below.
        val selectionStates = SelectionStateMapper(OddsViewStateConverter(OddsTypeConverter()), OddsShapeConverter())
        // A single logo converter is shared by the contestant converter and the scoreboard mapper.
        val logos = LogoViewStateConverter()
        // Converts each card's banner, scoreboard and odds trend. The trailing lambda returns true
        // here and false on the virtual event page.
        val cards = CardViewStateConverter(
            EvleZaBannerViewStateConverter(context, SportIdMapper()),
            ScoreboardViewStateMapper(
                ContestantViewStateConverter(logos, WinnerResolver()),
                MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter())),
                ScoreboardViewStateConverter(ContestantScoreConverter(), ScoreListConverter(), ContestantResultResolver()),
                logos,
            ) { true },
            BettingOddsTrendViewStateFactory(selectionStates),
        )
        // Every analytics call returns Unit, which a Java proxy accepts only for methods that
        // return nothing.
        val toggleAnalytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToggleSelectionAnalytics::class.java)) { _, _, _ -> Unit } as ToggleSelectionAnalytics
        // The arguments are positional, so their order must match the constructor.
        return EvleZaViewModel(
            context,
            ObserveVirtualSelectionsUseCase(
                evleZa,
                PopularSelectionsUseCase(
                    SelectionIdsUseCase(slip), GalsaVexUpdates(slip), GetBetSettingsUseCase(settingsSource), PelmeVoRepository(), Dispatchers.Unconfined,
                ),
                app.jalvedor.selection.SelectionStateMapper(),
                Dispatchers.Unconfined,
            ),
            Dispatchers.Unconfined,
            MultipleBetViewStateMapper(SportsViewStateConverter(SportIdMapper()), EventsViewStateConverter(cards), MarketViewStateConverter()),
            MarketViewStateConverter(),
            GalsaVexSelectionToggler(slip, ToggleSelectionPermissionUseCase(betSettings, slip, session), toggleAnalytics),
            SelectionCoinSubmitter(slip),
            IsEvleZaEnabledUseCase(evleZa),
            SetEvleZaEnabledUseCase(evleZa),
            object : AnalyticsTracker(AnalyticsDispatcher(emptySet())) {},
            WidgetUrlBuilder("https://widgets.test/"),
        )
    }

    /**
     * Polls for up to five seconds with 10 ms sleeps and returns quietly on timeout, leaving the
     * assertion that follows to fail.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theMatchesOfTheChosenMarketAreShownAndTheStandingsOpen() {
        val screen = screen()
        // onStartHook starts the first load of virtual events.
        screen.onStartHook()
        idle { !screen.currentState.isLoadingVisible }

        val state = screen.currentState
        // With one match, the empty view stays gone.
        assertEquals(Visibility.Gone, state.emptyViewViewState)
        // The cast fails the test if a card is not an EvleZaEventCardViewState.
        assertEquals(listOf(501L), state.events.flatMap { (it as EvleZaEventCardViewState).eventViewStates }.map { it.eventId })
        // The first load asks with empty category, competition and market codes.
        assertEquals(Triple("", "", ""), requests.first())

        // Choosing the GOALS chip asks for the events again with that market code.
        screen.dispatch(EvleZaAction.SelectEventFilter(ChipViewState(id = "GOALS")))
        // The request is recorded before the state changes, so the wait also needs the new filters
        // to reach the state.
        idle { requests.last().third == "GOALS" && screen.currentState.marketFilters != state.marketFilters }
        // Category and competition stay empty; only the market code changes.
        assertEquals(Triple("", "", "GOALS"), requests.last())

        screen.dispatch(EvleZaAction.ClickOnRankings)
        // The URL joins the WidgetUrlBuilder base, the default locale's language and values from
        // the config. Locale.getDefault keeps the check valid in any locale.
        assertEquals(
            "https://widgets.test/${Locale.getDefault().language}/1/season/s-2026/standings",
            ((screen.currentState.bottomSheetViewState as Visibility.Visible<*>).data as WebViewBottomSheetViewState).url,
        )
    }

    @Test
    fun tappingAnOddPutsItsSelectionOnTheSlip() {
        val screen = screen()
        screen.onStartHook()
        idle { !screen.currentState.isLoadingVisible }

        // parentId is the event 501 and marketSelectionId is the selection 9001.
        screen.dispatch(EvleZaAction.ClickOnOdds(OddsClickData(parentId = 501, marketSelectionId = 9001, oddViewPos = 0L)))

        // single() also fails the test if the tap added more than one selection.
        val selection = slip.getGalsaVex().selections.single()
        // Numeric ids come out as strings on the slip selection.
        assertEquals(listOf("9001", "501", "77"), listOf(selection.id, selection.event.id, selection.marketId))
        // A delta of 0.0 demands the exact odds of 2.1.
        assertEquals(2.1, selection.odds.toDouble(), 0.0)
        // The tap also reports one coin location to the slip.
        assertEquals(1, coins.size)
    }
}
