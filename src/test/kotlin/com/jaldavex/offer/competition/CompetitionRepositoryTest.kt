/*
 * Runs CompetitionRepositoryImpl over a fake gRPC channel and checks several things in turn. These
 * are the competition request it sends, the page built from the first response, and a second page
 * where two odds notifications have reached a match selection and a top player. It then reads the
 * competition header back through CompetitionByIdFlowUseCase. repository wires the real mapper
 * graph around a shared UTC date mapper and scoreboard mapper, a CompetitionFetcher over the
 * channel, the fixed "fr" language and the test dispatcher. The header check reuses the same
 * repository after its stream has been collected, so it depends on the repository keeping its last
 * page.
 */
package com.jaldavex.offer.competition

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.CompetitionInfoDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.event3.NotificationApplier
import app.eventfactory.ScoreboardNotificationMapper
import app.eventfactory.TopPlayerImageUrls
import app.eventfactory.TopPlayerMapper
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
import app.offering.fetch.CompetitionFetcher
import app.offering.item.CodeNameMapper
import app.offering.mappers.CompetitionWidgetMapper
import app.offering.mappers.EventGroupMapper
import app.offering.mappers.HeaderMapper
import app.offering.mappers.MarketTypeMapper
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import com.github.michaelbull.result.get
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository
import com.jaldavex.offer.competition.domain.usecase.CompetitionByIdFlowUseCase
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betOfferDetails
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.competitionOffering
import com.jaldavex.offering.access.api.competitionResponse
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.match
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.selection
import com.jaldavex.offering.access.api.topPlayersCarousel
import error.logging.RemoteLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class CompetitionRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())
    /**
     * Drops every message; both repositories in the test share it.
     */
    private val logger = object : RemoteLogger {
        override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
        override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
        override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
    }
    /**
     * Fixed to "fr", which the request check expects to find in CompetitionRequest.language.
     */
    private val language = object : LanguageCodeRepository {
        override fun getLanguageCode() = "fr"
        override fun setLanguageCode(languageCode: String?) = Unit
        override fun clear() = Unit
    }

    /**
     * Each call creates its own layout and split-card mappers around the selection mapper it is
     * given.
     */
    private fun singleMapper(selectionMapper: app.market.mapping.SelectionMapper): SingleMarketMapper {
        val layoutMapper = SelectionLayoutMapper(selectionMapper)
        return SingleMarketMapper(SelectionListMapper(selectionMapper), SplitCardSelectionMapper(selectionMapper), layoutMapper)
    }

    /**
     * Calls singleMapper again, so the single mapper inside this EventMarketMapper is a different
     * instance from the one that repository passes separately. Both wrap the same selection
     * mapper.
     */
    private fun marketMapper(selectionMapper: app.market.mapping.SelectionMapper): EventMarketMapper {
        val layoutMapper = SelectionLayoutMapper(selectionMapper)
        val singleMapper = singleMapper(selectionMapper)
        return EventMarketMapper(
            singleMapper,
            GroupMarketMapper(MarketMapper(layoutMapper, SplitCardSelectionMapper(selectionMapper))),
            SliderMarketMapper(layoutMapper),
            TabsMarketMapper(singleMapper),
            MarketExtraMapper(),
        )
    }

    private fun repository(channel: FakeOfferingChannel): CompetitionRepositoryImpl {
        val utc = UtcDateMapper(DateFormatter())
        val scoreboardMapper = app.match.dto.MatchMapper(DateFormatter())
        val selectionMapper = app.market.mapping.SelectionMapper()
        val singleMapper = singleMapper(selectionMapper)
        val marketMapper = marketMapper(selectionMapper)
        // Constructor arguments are positional and must follow the constructor's order. Mapper
        // classes that share a simple name are written with their package.
        val eventMapper = app.market.mapping2.MatchMapper(
            match.MatchMapper(
                scoreboardMapper, ContestantMapper(), SportradarWidgetMapper(), OptaWidgetMapper(),
                FightCardWidgetMapper(), SimpleWidgetMapper(), utc,
            ),
            singleMapper,
            marketMapper,
            CalsaLorMapper(selectionMapper),
            app.match.MatchMapper(scoreboardMapper, utc),
            app.offering.mapping.SelectionMapper(utc),
            ContestantMapper(),
            scoreboardMapper,
            utc,
            CompetitionDomainMapper(CodeNameMapper(), CompetitionInfoDomainMapper()),
            MarketExtraMapper(),
        )
        // Top players get their image URLs from a test host; the fetcher and the repository both
        // run on the test dispatcher.
        return CompetitionRepositoryImpl(
            CompetitionWidgetMapper(
                MarketTypeMapper(),
                eventMapper,
                HeaderMapper(SportradarWidgetMapper()),
                TopPlayerMapper(scoreboardMapper, TopPlayerImageUrls("https://dam.test/"), utc),
            ),
            CompetitionFetcher(OfferingStub(channel), dispatcher),
            language,
            NotificationApplier(),
            ScoreboardNotificationMapper(),
            logger,
            dispatcher,
        )
    }

    @Test
    fun aCompetitionPageFollowsTheOddsOfItsMatchesAndTopPlayers() = runTest(dispatcher) {
        // The same competition 7 message serves as the page's competition and as the match's
        // competition.
        val ligue1 = competition { id = 7; name = "Ligue 1"; sport = betStatus { code = "football"; name = "Football" } }
        val payload = competitionResponse {
            this.payload = competitionOffering {
                competition = ligue1
                // Matches the market type code that observeByKey asks for below.
                defaultMarketTypeCode = "RESULT"
                matches += match {
                    matchId = 1
                    name = "Paris - Lyon"
                    matchDateUtc = "2026-12-20T20:00:00.000Z"
                    competition = ligue1
                    market = market {
                        id = 100
                        name = "Result"
                        layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                        mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.1 }
                        mainSelections += selection { id = 11; marketId = 100; name = "Lyon"; odds = 3.4 }
                    }
                }
                // One top player whose selection 30 sits on market 300 at odds 1.9.
                topPlayersCarousel = topPlayersCarousel {
                    title = "Buteurs"
                    topPlayers += betOfferDetails {
                        matchId = 1; sportCode = "football"; competitionId = 7; playerLastName = "Mbappe"
                        matchDateUtc = "2026-12-20T20:00:00.000Z"
                        selection = selection { id = 30; marketId = 300; name = "Scores"; odds = 1.9 }
                    }
                }
            }
        }
        // Every notification built here names match 1 and market 100; only the selection id and
        // the odds vary.
        fun oddsChange(selectionId: Long, odds: Double) = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMatchId(1).setMarketId(100).setSelectionId(selectionId).setOdds(odds).build(),
        ).build()
        // Second response: selection 10 moves to 2.3 and selection 30 to 2.2, while selection 11
        // stays at 3.4.
        val update = competitionResponse {
            notifications = notifications {
                notifications += oddsChange(10, 2.3)
                notifications += oddsChange(30, 2.2)
            }
        }
        val channel = FakeOfferingChannel(
            "offering.access.api.MatchService/GetMatchesByCompetitionWithNotifications",
            listOf(payload, update),
        )
        val repository = repository(channel)

        // Each emission is a Result. get() returns null for an Err and !! then throws, so any
        // error emission fails the test.
        val pages = repository.observeByKey(7, "RESULT").toList().map { it.get()!! }

        // single() also proves that both pages came from one request.
        val request = channel.requests.single() as AccessApiProto5.CompetitionRequest
        assertEquals(listOf(7L, "fr", "RESULT"), listOf(request.competitionId, request.language, request.marketTypeCode))
        assertEquals("Ligue 1", pages.first().header.competitionName)
        // Odds per page trace the update: [2.1, 3.4] first, then [2.3, 3.4].
        val matchOdds = pages.map { page ->
            page.matches.single().market!!.rowSelectionsLayout!!.selections.map { it.oddsValue }
        }
        assertEquals(listOf(listOf(2.1, 3.4), listOf(2.3, 3.4)), matchOdds)
        // The carousel keeps one player whose odds follow the notification (not a second copy).
        val playerOdds = pages.map { page -> page.topPlayersCarousel!!.topPlayers.map { it.odds } }
        assertEquals(listOf(listOf(1.9), listOf(2.2)), playerOdds)

        // The last page is the shared state that the header use case reads.
        val outrights = OutrightCompetitionRepository(
            EventGroupMapper(
                marketMapper(app.market.mapping.SelectionMapper()),
                market.selection.update.SelectionNotificationUpdater(),
                HeaderMapper(SportradarWidgetMapper()),
            ), app.offering.fetch.OutrightFetcher(dispatcher, OfferingStub(channel)), language, logger, dispatcher,
        )
        // first() takes only the first emission for competition 7; the stream above has already
        // completed by this point.
        val header = CompetitionByIdFlowUseCase(repository, outrights, dispatcher).observeCompetitionById(7).first()
        assertEquals(7L, header.competitionId)
    }
}
