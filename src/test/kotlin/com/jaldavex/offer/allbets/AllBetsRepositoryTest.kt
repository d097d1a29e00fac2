/*
 * Runs AllBetsRepository end to end over a fake gRPC channel and checks the calendar request it
 * sends. It also checks the page built from the first streamed response and a second page in which
 * a selection odds notification has been applied. repository wires the real mapper graph, a gRPC
 * source with a fixed "fr" language and a measure listener that ignores every call, a logger that
 * drops everything, and the test dispatcher, so only the channel is faked. The test collects the
 * paged flow with toList, so it needs that flow to complete once the channel's two responses are
 * consumed.
 */
package com.jaldavex.offer.allbets

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import app.card.CardEvent
import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.CompetitionInfoDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.event3.NotificationApplier
import app.format.DateFormatter
import app.market.mapping.EventMarketMapper
import app.market.mapping.TabsMarketMapper
import app.market.mapping.GroupMarketMapper
import app.market.mapping.MarketExtraMapper
import app.market.mapping.MarketMapper
import app.market.mapping.SelectionLayoutMapper
import app.market.mapping.SelectionListMapper
import app.market.mapping.SplitCardSelectionMapper
import app.market.mapping.SingleMarketMapper
import app.market.mapping.SliderMarketMapper
import app.market.mapping2.CalsaLorMapper
import app.matches.MatchEventMapper
import app.matches.MatchFiltersMapper
import app.measure.MeasureListener
import app.offering.item.CodeNameMapper
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.offer.allbets.data.grpc.AllBetsGrpcSource
import com.jaldavex.offer.allbets.data.repository.AllBetsRepository
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.LiveCondition
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.match
import com.jaldavex.offering.access.api.matchList
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.response
import com.jaldavex.offering.access.api.selection
import com.jaldavex.offering.access.api.sportLabel
import com.jaldavex.offering.access.api.sports
import error.logging.RemoteLogger
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import offer.sportfilters.CalendarParameters
import offer.sportfilters.SportFilter
import offer.sportfilters.SportFilters
import org.junit.Assert.assertEquals
import org.junit.Test

class AllBetsRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())

    /**
     * Builds the repository from real mappers. One UtcDateMapper and one scoreboard mapper are
     * shared by the match, scoreboard and selection mappers that need them.
     */
    private fun repository(channel: FakeOfferingChannel): AllBetsRepository {
        val utc = UtcDateMapper(DateFormatter())
        val scoreboardMapper = app.match.dto.MatchMapper(DateFormatter())
        val selectionMapper = app.market.mapping.SelectionMapper()
        val layoutMapper = SelectionLayoutMapper(selectionMapper)
        val splitCardMapper = SplitCardSelectionMapper(selectionMapper)
        val singleMapper = SingleMarketMapper(SelectionListMapper(selectionMapper), splitCardMapper, layoutMapper)
        // The constructor arguments are positional, so their order must follow the constructor.
        // Several mapper classes share a simple name across packages, which is why some are
        // written with their package.
        val eventMapper = app.market.mapping2.MatchMapper(
            match.MatchMapper(
                scoreboardMapper, ContestantMapper(), SportradarWidgetMapper(), OptaWidgetMapper(),
                FightCardWidgetMapper(), SimpleWidgetMapper(), utc,
            ),
            singleMapper,
            EventMarketMapper(
                singleMapper, GroupMarketMapper(MarketMapper(layoutMapper, splitCardMapper)), SliderMarketMapper(layoutMapper),
                TabsMarketMapper(singleMapper), MarketExtraMapper(),
            ),
            CalsaLorMapper(selectionMapper),
            app.match.MatchMapper(scoreboardMapper, utc),
            app.offering.mapping.SelectionMapper(utc),
            ContestantMapper(),
            scoreboardMapper,
            utc,
            CompetitionDomainMapper(CodeNameMapper(), CompetitionInfoDomainMapper()),
            MarketExtraMapper(),
        )
        // This source only ever gets "fr" as the language, and its measure listener ignores every
        // call.
        val source = AllBetsGrpcSource(
            object : LanguageCodeRepository {
                override fun getLanguageCode() = "fr"
                override fun setLanguageCode(languageCode: String?) = Unit
                override fun clear() = Unit
            },
            dispatcher,
            OfferingStub(channel),
            EnrichApdexMeasureUseCase(object : MeasureListener {
                override fun updateMeasure(key: AnalyticsEventName, timestamp: Long) = Unit
                override fun enrichMeasure(key: AnalyticsEventName, detailsKey: AnalyticsEvent, timestamp: Long) = Unit
                override fun addMeasure(key: AnalyticsEventName, timestamp: Long) = Unit
                override fun removeMeasure(key: AnalyticsEventName) = Unit
            }),
            SystemWrapper(),
        )
        // The source and the repository get the same dispatcher, so all their coroutines run on
        // the scheduler that runTest drives.
        return AllBetsRepository(
            MatchEventMapper(eventMapper, app.event3.MatchMapper()),
            MatchFiltersMapper(),
            source,
            NotificationApplier(),
            object : RemoteLogger {
                override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
            },
            dispatcher,
        )
    }

    @Test
    fun aCalendarPageListsItsMatchesAndSportFiltersAndFollowsTheOdds() = runTest(dispatcher) {
        // First response: one match with one selection at odds 2.1, a totalCount of 31, and a
        // football filter with hasOther set to true.
        val payload = response {
            this.payload = matchList {
                // This differs from the single match in the list, so the later check for 31 shows
                // that the page total comes from totalCount and not from the list size.
                totalCount = 31
                matches += match {
                    matchId = 1
                    name = "Paris - Lyon"
                    matchDateUtc = "2026-12-20T20:00:00.000Z"
                    competition = competition { id = 7; name = "Ligue 1"; sport = betStatus { code = "football"; name = "Football" } }
                    market = market {
                        id = 100
                        layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                        mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.1 }
                    }
                }
                filters = sports { sports += sportLabel { sportCode = "football"; sportLabel = "Football" }; hasOther = true }
            }
        }
        // Second response: a notification for match 1, market 100, selection 10 that sets the odds
        // to 1.8, replacing the 2.1 from the payload.
        val oddsChange = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMatchId(1).setMarketId(100).setSelectionId(10).setOdds(1.8).build(),
        ).build()
        val update = response { notifications = notifications { notifications += oddsChange } }
        // The fake answers this streaming method with the two responses in order and records each
        // request it receives.
        val channel = FakeOfferingChannel("offering.access.api.MatchService/GetMatchCalendarWithNotifications", listOf(payload, update))

        // Asks for offset 20 and limit 10, tennis only, with hasOther false and withLive false.
        val pages = repository(channel)
            .getPagedLiveCounts(PagingRange(20, 10), CalendarParameters(listOf("tennis"), hasOther = false, withLive = false))
            .toList()

        // single() also checks that both pages came from one request.
        val request = channel.requests.single() as AccessApiProto5.SportFilter
        assertEquals(listOf(20, 10), listOf(request.offset, request.limit))
        // withLive = false must reach the server as LIVE_CONDITION_NO_LIVE.
        assertEquals(LiveCondition.LIVE_CONDITION_NO_LIVE, request.liveCondition)
        assertEquals(listOf("tennis"), request.includedSportsList.map { it.value })
        assertEquals(31, pages.first().totalItemsCount)
        assertEquals(SportFilters(listOf(SportFilter("football", "Football")), hasOtherFilter = true), pages.first().additionalInfo)
        // Each page holds one card with one selection, so the odds per page trace the update: 2.1
        // on the first page and 1.8 on the second.
        val odds = pages.map { page -> page.itemsList.map { (it as CardEvent).marketSelections.single().oddsValue } }
        assertEquals(listOf(listOf(2.1), listOf(1.8)), odds)
    }
}
