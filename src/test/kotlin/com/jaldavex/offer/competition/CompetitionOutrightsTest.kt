/*
 * Runs CompetitionOutrightViewModel under Robolectric, from a fake gRPC stream holding one
 * outright market to a selection placed on the bet slip. outrights wires real mappers,
 * OutrightCompetitionRepository, the bet settings stack and the selection toggling use cases
 * around two fakes. The first is the channel, which serves competition 7 with market 100 and two
 * selections. The second is slip, an in-memory BettingSlipRepository backed by a BehaviorSubject.
 * Dependencies this path should never touch are proxies that throw on any call, so reaching one
 * fails the test. The test starts the view model, pumps the main looper until items appear, clicks
 * selection 11, and then reads the slip state and the recorded coin locations.
 */
package com.jaldavex.offer.competition

import analytics.ToggleSelectionAnalytics
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.SavedStateHandle
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics.matchpage.MatchPageAnalytics
import app.market.mapping.EventMarketMapper
import app.market.mapping.TabsMarketMapper
import app.market.mapping.GroupMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.MarketMapper
import app.market.mapping.SelectionLayoutMapper
import app.market.mapping.SelectionListMapper
import app.market.mapping.SplitCardSelectionMapper
import app.market.mapping.SelectionMapper
import app.market.mapping.SingleMarketMapper
import app.market.mapping.SliderMarketMapper
import app.market.selection.MarketRowsViewStateConverter
import app.market.selection.MarketSelectionRowViewStateConverter
import app.market.selection.MarketSelectionViewStateMapper
import app.match2.CoinLocation
import app.markets.trends.OddsTypeConverter
import app.markets.trends.OddsViewStateConverter
import app.offering.fetch.OutrightFetcher
import app.offering.mappers.EventGroupMapper
import app.offering.mappers.HeaderMapper
import app.performance.measure.ApdexMeasurer
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.EnrichApdexMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.widget.SportradarWidgetMapper
import belmevel.BelmeVelMapper
import betting.slip.GalsaVexSelectionToggler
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
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository
import com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCase
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightMarketsViewStateConverter
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightsAction
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.competitionMarkets
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.outrightResponse
import com.jaldavex.offering.access.api.selection
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import error.logging.RemoteLogger
import event.BetSlipEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import localization.LanguageCodeRepository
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
import welnodex.WelnoDexViewStateMapper
import java.lang.reflect.Proxy

/** A competition's Outright tab lists its outright markets, and tapping an odd puts it on the bet slip. */
@RunWith(RobolectricTestRunner::class)
class CompetitionOutrightsTest {

    /**
     * Robolectric's application, passed to the view model as its context.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a java.lang.reflect.Proxy for interface T in which every method throws
     * IllegalStateException("unused"). This includes toString, equals and hashCode, which the
     * proxy also routes to the handler. T must be an interface, because Proxy can only implement
     * interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    /**
     * Each coin location the slip receives, so the test can count them after the click.
     */
    private val coins = mutableListOf<CoinLocation>()
    /**
     * Delegates to a throwing proxy, so only the members overridden here work; any other call on
     * the slip fails the test.
     */
    private val slip = object : BettingSlipRepository by unused<BettingSlipRepository>() {
        // Seeded with a default GalsaVex, so value is never null for getGalsaVex, and each new
        // observer receives the current state as soon as it subscribes.
        val changes = BehaviorSubject.createDefault(GalsaVex())
        override fun getGalsaVex(): GalsaVex = changes.value!!
        override fun updateGalsaVex(galsaVex: GalsaVex) = changes.onNext(galsaVex)
        override fun observeGalsaVexChanges(): Observable<GalsaVex> = changes
        override fun postEvent(event: BetSlipEvent) = Unit
        // Records instead of forwarding, so the click's coin location can be checked.
        override fun updateCoinLocation(coinLocation: CoinLocation) { coins += coinLocation }
    }

    // The competition's outright markets, as the offering service streams them.
    private val channel = FakeOfferingChannel(
        "offering.access.api.MatchService/GetOutrightMarketsWithNotifications",
        listOf(
            outrightResponse {
                payload = competitionMarkets {
                    competition = competition {
                        id = 7
                        name = "Ligue 1"
                        sport = betStatus { code = "football"; name = "Football" }
                    }
                    markets += market {
                        id = 100
                        name = "Winner"
                        layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                        // Selection 11 at odds 4.0 is the one the test clicks. The slip entry must
                        // end up carrying its id, market 100 and competition 7.
                        mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.5 }
                        mainSelections += selection { id = 11; marketId = 100; name = "Lyon"; odds = 4.0 }
                    }
                }
            },
        ),
    )

    /**
     * Builds the view model with Dispatchers.Unconfined everywhere, so coroutines start on the
     * calling thread and run there until their first suspension.
     */
    private fun outrights(): CompetitionOutrightViewModel {
        val selectionMapper = SelectionMapper()
        val layoutMapper = SelectionLayoutMapper(selectionMapper)
        val splitCardMapper = SplitCardSelectionMapper(selectionMapper)
        val singleMapper = SingleMarketMapper(SelectionListMapper(selectionMapper), splitCardMapper, layoutMapper)
        val marketMapper = EventMarketMapper(
            singleMapper,
            GroupMarketMapper(MarketMapper(layoutMapper, splitCardMapper)),
            SliderMarketMapper(layoutMapper),
            TabsMarketMapper(singleMapper),
            MarketExtraMapper(),
        )
        val repository = OutrightCompetitionRepository(
            EventGroupMapper(marketMapper, market.selection.update.SelectionNotificationUpdater(), HeaderMapper(SportradarWidgetMapper())),
            OutrightFetcher(Dispatchers.Unconfined, OfferingStub(channel)),
            object : LanguageCodeRepository {
                override fun getLanguageCode() = "fr"
                override fun setLanguageCode(languageCode: String?) = Unit
                override fun clear() = Unit
            },
            unused<RemoteLogger>(),
            Dispatchers.Unconfined,
        )
        // Passed to BetSettingsRepository. It points at a test host and uses the app's own Moshi
        // instance.
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi())).build()
        // Its ClearAuthenticationUseCase sits on a throwing proxy, so the test fails if the
        // session ever tries to clear authentication.
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        // Fixed bet settings that the settings flow, currentSettings and refreshSettings all
        // return unchanged.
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
        // Unlike unused(), this proxy returns Unit from every call, so analytics calls made while
        // toggling a selection are accepted and ignored.
        val toggleAnalytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToggleSelectionAnalytics::class.java)) { _, _, _ -> Unit } as ToggleSelectionAnalytics
        val odds = OddsViewStateConverter(OddsTypeConverter())
        // The measurer's scope also runs on Dispatchers.Unconfined.
        val measures = ApdexMeasurer(kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined))
        // Arguments are positional and follow the constructor. The competitionId 7L in the
        // SavedStateHandle is the competition id the slip entry is expected to carry.
        return CompetitionOutrightViewModel(
            context,
            CompetitionAnalyticsTracker(AnalyticsDispatcher(emptySet())),
            MatchPageAnalytics(AnalyticsDispatcher(emptySet())),
            PelmeVoRepository(),
            GalsaVexUpdates(slip),
            SelectionIdsUseCase(slip),
            OutrightMarketsViewStateConverter(
                WelnoDexViewStateMapper(),
                MarketRowsViewStateConverter(MarketSelectionRowViewStateConverter(MarketSelectionViewStateMapper(odds)), BelmeVelMapper()),
                BelmeVelMapper(),
            ),
            SavedStateHandle(mapOf("competitionId" to 7L)),
            GalsaVexSelectionToggler(slip, ToggleSelectionPermissionUseCase(betSettings, slip, session), toggleAnalytics),
            SelectionCoinSubmitter(slip),
            OutrightFlowUseCase(repository, Dispatchers.Unconfined),
            UpdateApdexMeasureUseCase(measures),
            AddResourceMeasureUseCase(measures, EnrichApdexMeasureUseCase(measures)),
            RemoveResourceUseCase(measures),
            SystemWrapper(),
            Dispatchers.Unconfined,
        )
    }

    @Test
    fun theOutrightsOfTheCompetitionAreListedAndAnOddGoesOnTheSlip() {
        val page = outrights()
        // Starts the view model as a screen start would; the items are awaited below.
        page.onStartHook()
        // Polls for up to 5 seconds. Each pass runs the tasks queued on the main looper, then
        // sleeps 10 ms so work on other threads can post back. If no item arrives in time,
        // single() below fails.
        val end = System.currentTimeMillis() + 5_000
        while (page.currentState.itemViewStates.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // One card for market 100, with one row per selection, so two rows.
        val card = page.currentState.itemViewStates.single()
        assertEquals(100L, card.marketId)
        assertEquals("Winner", card.bannerViewState.title)
        assertEquals(2, card.rowViewStates.size)

        // Clicks selection 11 at odds 4.0. IntOffset(3, 4) is the coin location the click reports.
        page.onAction(OutrightsAction.ClickOnOdds(marketId = 100, selectionId = 11, coinLocation = IntOffset(3, 4)))

        val selection = slip.getGalsaVex().selections.single()
        // Ids are compared as strings: selection 11, market 100, and competition 7, taken from the
        // saved state.
        assertEquals(listOf("11", "100", "7"), listOf(selection.id, selection.marketId, selection.event.competitionId.toString()))
        assertEquals(4.0, selection.odds.toDouble(), 0.0)
        assertEquals(true, selection.isOutright)
        // One click must produce exactly one coin location.
        assertEquals(1, coins.size)
    }
}
