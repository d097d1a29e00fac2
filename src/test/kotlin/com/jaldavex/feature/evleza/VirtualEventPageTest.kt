/*
 * Holds two kinds of test for the virtual event page. The first builds VirtualEventViewModel by
 * hand from real mappers and stubbed repositories. It checks that the page lists the event's
 * market, that a tapped odd reaches the slip, and that standings open. The second starts the real
 * application and MainActivity through a deep link, with StubBackend answering two gRPC methods
 * from text payloads. It then taps through Compose semantics nodes and waits with waitFor. Both
 * kinds finish by looking for the market "Winner" on the page.
 */
package com.jaldavex.feature.evleza

import analytics.ToggleSelectionAnalytics
import analytics7.AnalyticsDispatcher
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.analytics.matchpage.MatchPageAnalytics
import app.betting2.FastBetToggle
import app.dalsavo.ItemState
import app.evleza.VirtualEvent
import app.evleza.VirtualEventRepository
import app.format.DateFormatter
import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.market.selection.MarketSelectionRowViewStateConverter
import app.market.selection.MarketSelectionViewStateMapper
import app.market.selection.MarketUpdateFactory
import app.market.selection.MarketsViewStateConverter
import app.market.ui.MarketAction
import app.market.ui.MarketListItem
import app.market.ui.SubCategoryViewStateMapper
import app.match2.CoinLocation
import app.match2.PlayMode
import app.match2.Sport
import app.matchpage.ScoreboardEvent
import app.markets.OddsClickData
import app.markets.trends.OddsShapeConverter
import app.markets.trends.OddsTypeConverter
import app.markets.trends.OddsViewStateConverter
import app.markets.trends.SelectionStateMapper
import app.markets.ui.BettingOddsTrendViewStateFactory
import app.platform.StringResources
import app.platform.SystemWrapper
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import app.sports.EvleZaConfig
import app.streaming.EventBannerViewStateFactory
import belmevel.BelmeVelMapper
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
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.feature.evleza.domain.usecase.GetVirtualEventFlowUseCase
import com.jaldavex.feature.evleza.ui.event.VirtualEventHeaderMapper
import com.jaldavex.feature.evleza.ui.event.VirtualEventViewModel
import com.jaldavex.feature.login.launch
import com.jaldavex.feature.login.waitFor
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.offer.match.ui.MatchCategoryState
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import event.BetSlipEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jalvedor.model.JalvedorLayout
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import jalvedor.model.OddsSelection
import jalvedor.model.SelectionBlock
import jalvedor.model.SubCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelmevo.PelmeVoRepository
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.di.AppModule
import reg.jaldavex.sport.navigation.MainActivity
import repository.AuthenticationRepository
import repository.BettingSlipRepository
import repository.FastBetRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import scoreboard.banner.ScoreboardBannerViewStateMapper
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
import talbetix.bottomsheet.WebViewBottomSheetViewState
import testenv.StubBackend
import testenv.all
import testenv.roots
import welnodex.WelnoDexViewStateMapper
import widget.config.WidgetUrlBuilder
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale

/** A virtual event's page lists its markets, puts a tapped odd on the slip and opens the standings. */
@RunWith(RobolectricTestRunner::class)
class VirtualEventPageTest {

    /**
     * The Robolectric application, used as the Context for mappers and the view model.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each observeMatch call appends its match id, and the same id may be recorded more than once.
     */
    private val watched = mutableListOf<Long>()

    /**
     * A dynamic proxy for interface T whose every method throws "unused".
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    /**
     * Market 77 of match 501, laid out as one single row holding selection 9001 at odds 2.1.
     */
    private val winner = MarketGroup.Single(
        id = 77, formattedName = "Winner", matchId = 501,
        rowSelectionsLayout = JalvedorLayout.Single(
            listOf(SelectionBlock.Single(MarketSelection(oddsSelection = OddsSelection(id = 9001, name = "Reds", odds = 2.1)))),
        ),
    )
    /**
     * Event 501 has play mode VIRTUAL and one subcategory "main" holding the winner market. The
     * competition widget config has ranking on and gives the values used in the standings URL.
     */
    private val event = VirtualEvent(
        id = 501,
        scoreboard = Scoreboard(EventScoreboard(eventId = 501, eventName = "Reds - Blues", sportEnum = Sport.FOOTBALL, sportType = PlayMode.VIRTUAL)),
        isLive = false, name = "Reds - Blues", date = Date(0), contestants = emptyList(), liveId = null, competition = null,
        hasLiveStreaming = false, openMarketCount = 1, market = null, categories = emptyList(),
        subCategories = listOf(SubCategory("main", "Main", listOf(winner))),
        sportradarCompetitionWidgetInfo = EvleZaConfig("s-2026", "12", "1", hasRanking = true, hasStreaming = false, hasArchive = false),
        sportradarWidgetInfo = null,
    )

    // The event comes from the virtual event repository, the selections go to the betting slip.
    private val events = object : VirtualEventRepository {
        // Returns the same event for any id and code, recording the id when the flow is created.
        override fun observeMatch(matchId: Long, code: String) = flowOf(Ok(event)).also { watched += matchId }
    }
    /**
     * Each updateCoinLocation call appends here.
     */
    private val coins = mutableListOf<CoinLocation>()
    /**
     * Members not overridden below throw through the unused() proxy.
     */
    private val slip = object : BettingSlipRepository by unused<BettingSlipRepository>() {
        // createDefault starts the slip empty, so value!! below never meets null.
        val changes = BehaviorSubject.createDefault(GalsaVex())
        override fun getGalsaVex(): GalsaVex = changes.value!!
        // Pushing through the subject makes getGalsaVex and every observer see the new slip.
        override fun updateGalsaVex(galsaVex: GalsaVex) = changes.onNext(galsaVex)
        override fun observeGalsaVexChanges(): Observable<GalsaVex> = changes
        // Slip events are dropped; the tests do not check them.
        override fun postEvent(event: BetSlipEvent) = Unit
        override fun updateCoinLocation(coinLocation: CoinLocation) { coins += coinLocation }
    }

    /**
     * The arguments are positional and follow the constructor's order.
     */
    private fun eventPage(): VirtualEventViewModel {
        // This Retrofit has no interceptor and is handed only to BetSettingsRepository.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi())).build()
        // Any logout would hit the throwing auth proxy and fail the test.
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        // Served unchanged by settingsSource as its flow, its current value and its refresh
        // result.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        // The fully qualified repository.BetSettingsRepository is a different type from the
        // imported com.jaldavex one.
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        // ToggleSelectionPermissionUseCase reads these settings when a tapped odd is to join the
        // slip.
        val betSettings = BetsSettingsManager(
            AppForegroundObserver(), SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        // Every analytics call returns Unit, which a Java proxy accepts only for methods that
        // return nothing.
        val toggleAnalytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToggleSelectionAnalytics::class.java)) { _, _, _ -> Unit } as ToggleSelectionAnalytics
        // A single odds converter is shared by every market and selection mapper below.
        val odds = OddsViewStateConverter(OddsTypeConverter())
        // The banner mapper and the timer converter share these string resources.
        val strings = StringResources(context)
        // The contestant converter and the scoreboard mapper share this logo converter.
        val logos = LogoViewStateConverter()
        // Match 501 reaches the view model through its SavedStateHandle arguments, and that id is
        // what observeMatch records.
        return VirtualEventViewModel(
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
            MatchCategoryState(),
            GalsaVexSelectionToggler(slip, ToggleSelectionPermissionUseCase(betSettings, slip, session), toggleAnalytics),
            SelectionCoinSubmitter(slip),
            GetVirtualEventFlowUseCase(events),
            SavedStateHandle(VirtualEventViewModel.createArguments(501)),
            FastBetToggle(object : FastBetRepository by unused<FastBetRepository>() {
                // Only setVisible is stubbed, as a no-op; any other FastBetRepository call throws.
                override fun setVisible(visible: Boolean) = Unit
            }),
            ScoreboardBannerViewStateMapper(strings, EventBannerViewStateFactory(CountryResolver(), SportIdMapper()), TimerViewStateConverter(strings, PeriodNameConverter())),
            ScoreboardViewStateMapper(
                ContestantViewStateConverter(logos, WinnerResolver()),
                MatchTimeViewStateConverter(context, DateFormatter(), RelativeDateFormatter(context, DateFormatter())),
                ScoreboardViewStateConverter(ContestantScoreConverter(), ScoreListConverter(), ContestantResultResolver()),
                logos,
            ) { false },
            MarketGroupSelectorStateMapper(context),
            VirtualEventHeaderMapper(),
            PopularSelectionsUseCase(
                SelectionIdsUseCase(slip), GalsaVexUpdates(slip), GetBetSettingsUseCase(settingsSource), PelmeVoRepository(), Dispatchers.Unconfined,
            ),
            WidgetUrlBuilder("https://widgets.test/"),
        )
    }

    @Test
    fun theEventsMarketsAreListedAnOddGoesOnTheSlipAndTheStandingsOpen() {
        val page = eventPage()
        // Both lifecycle hooks run, in the order a screen receives them.
        page.onStartHook()
        page.onResumeHook()
        // Polls for up to five seconds with 10 ms sleeps until the page has items; on timeout the
        // assertions below fail.
        val end = System.currentTimeMillis() + 5_000
        while (page.currentState.itemsList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Keeps only the market items of the page list.
        val markets = page.currentState.itemsList.filterIsInstance<ItemState.MarketItemState>().map { it.viewState }
        // distinct because the match may be observed more than once; only id 501 is ever asked
        // for.
        assertEquals(listOf(501L), watched.distinct())
        // Only content rows count; the one listed is market 77.
        assertEquals(listOf(77L), markets.filterIsInstance<MarketListItem.MarketListItemContent>().map { it.id })

        // Here parentId is the market 77 together with its subcategory, whereas on the virtual
        // sports screen it is the event id.
        page.handleEvent(MarketAction.ClickOnOdds(OddsClickData(parentId = 77, marketSelectionId = 9001, subCategoryId = "main", oddViewPos = 0L)))

        // single() also fails the test if the tap added more than one selection.
        val selection = slip.getGalsaVex().selections.single()
        assertEquals(listOf("9001", "501", "77"), listOf(selection.id, selection.event.id, selection.marketId))
        // The slip event is marked as a virtual sport.
        assertEquals(true, selection.event.isVirtualSport)
        // The tap also reports one coin location to the slip.
        assertEquals(1, coins.size)

        // Standings are opened through the scoreboard tab action.
        page.handleTabAction(ScoreboardEvent.ClickOnStandings.INSTANCE)
        // The URL joins the WidgetUrlBuilder base, the default locale's language and values from
        // the competition widget config.
        assertEquals(
            "https://widgets.test/${Locale.getDefault().language}/1/season/s-2026/standings",
            ((page.currentState.widgetBottomSheetViewState as Visibility.Visible<*>).data as WebViewBottomSheetViewState).url,
        )
    }

    /** The next test classes of this JVM start the app too: no answer is left to them. */
    @After
    fun noAnswersLeft() = StubBackend.reset()

    /** From the start: the virtual sports link lists the virtual matches; a tapped match opens its page, for that match. */
    @Test
    @Config(application = JaldavexApplication::class)
    fun aTappedVirtualMatchOpensItsPage() {
        // Clears any answers and requests left over before this test registers its own.
        StubBackend.reset()
        // A text-format match shared by both answers, so the list and the detail page describe the
        // same match 501.
        val match = """match_id: 501 name: "Reds - Blues" match_date_utc: "2030-01-01T20:00:00.000Z" competition { id: 12 name: "Virtual league" }
            contestants { name: "Reds" short_name: "Reds" } contestants { name: "Blues" short_name: "Blues" }"""
        // The virtual match list: competition 12 with this match, a menu with one category, and a
        // ranking widget.
        StubBackend.answerGrpc("offering.access.api.VirtualMatchService/GetVirtualMatchesByMultiCompetitions", """payload { competition_name: "Virtual league" matches { $match }
            menu { multi_competition_menu_items { multi_competition_code: "vfoot" multi_competition_name: "Football" sport_code: "FOOT"
                competition_menu_items { competition_id: 12 competition_name: "Virtual league" } } }
            widgets { sportradar_competition_widget { widget_type: SPORTRADAR_WIDGET_TYPE_RANKING external_season_ref: "s1" external_sport_ref: "1" } } }""")
        // The match detail: one subcategory with market 77 and one online, available selection
        // 9001.
        StubBackend.answerGrpc(
            "offering.access.api.MatchService/GetMatchWithNotification",
            """payload { match { $match sub_categories { id: 1 name: "Main" markets { id: 77 name: "Winner" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                main_selections { id: 9001 market_id: 77 name: "Reds" odds: 2.1 status: SELECTION_STATUS_ONLINE is_available: true } } } } }""",
        )
        // launch wraps the VIEW intent for the virtual sports deep link. setup() drives the
        // activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch(Intent(Intent.ACTION_VIEW, Uri.parse("jaldavex://virtual_sports")))).setup().get()

        // waitFor retries until a clickable node showing "Reds" is found and its click action
        // returns true.
        assertTrue(waitFor { main.tapText("Reds") })

        // The tap must lead to a detail request whose body names match 501.
        assertTrue(waitFor { StubBackend.requests().any { it.path.endsWith("MatchService/GetMatchWithNotification") && it.body.contains("match_id: 501") } })
        // The detail page shows the market name from the second answer.
        assertTrue(waitFor { main.nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Winner" } == true } })
    }

    /** Clicks the innermost clickable node that shows [text]; false while there is none. */
    private fun android.app.Activity.tapText(text: String): Boolean {
        // Ancestors of the text node are clickable matches as well, so several nodes can qualify.
        val shown = nodes().filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }
        // Takes the last match in the order that nodes() returns them. It returns the click
        // action's own result, or false when nothing matches.
        return shown.lastOrNull()?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** The Compose nodes on screen, laid out first (the lists compose their items as they are measured). */
    private fun android.app.Activity.nodes(): List<SemanticsNode> =
        window.decorView.roots().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode.all() }
}
