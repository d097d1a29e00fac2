/*
 * Checks that the match event repository streams a match page from a fake offering channel,
 * applies an odds notification to it and shares the match header with a separate header flow. The
 * remote data source reads the streamed responses and runs notifications through a payload
 * notification applier. The event mapper then turns each result into a domain event. The header
 * local data source is handed to the repository beside them, and the header flow reads from it.
 * The test collects the event flow to completion, then inspects the recorded request, the odds of
 * each emitted event and the header.
 */
package com.jaldavex.offer.match

import app.competition.mapping.CompetitionDomainMapper
import app.competition.mapping.CompetitionInfoDomainMapper
import app.competition.mapping.UtcDateMapper
import app.contestant.ContestantMapper
import app.event3.NotificationApplier
import app.eventfactory.ScoreboardNotificationMapper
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
import app.offering.item.CodeNameMapper
import app.offering.updates.MatchNotificationUpdater
import app.offering.updates.OfferingStreamSource
import app.offering.updates.PayloadNotificationApplier
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import calsalor.notifications.CalsaLorSelectionUpdater
import com.github.michaelbull.result.get
import com.jaldavex.offer.match.data.datasource.MatchEventHeaderLocalDataSource
import com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSource
import com.jaldavex.offer.match.data.repository.MatchEventRepositoryImpl
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.marketList
import jalvedor.model.MarketGroup
import com.jaldavex.offering.access.api.match
import com.jaldavex.offering.access.api.matchDetails
import com.jaldavex.offering.access.api.matchDetailsSyncPayload
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.selection
import error.logging.ErrorReporter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class MatchEventRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())
    /**
     * Language stub shared by the data source; "fr" is checked later as request.language.
     */
    private val language = object : LanguageCodeRepository {
        override fun getLanguageCode() = "fr"
        override fun setLanguageCode(languageCode: String?) = Unit
        override fun clear() = Unit
    }

    /**
     * Wires the repository with the same real mapper chain as the competition tests, plus a
     * notification applier built from updaters and notification mappers. OfferingStreamSource is
     * the one piece here that talks to the channel.
     */
    private fun repository(channel: FakeOfferingChannel): MatchEventRepositoryImpl {
        val utc = UtcDateMapper(DateFormatter())
        val scoreboardMapper = app.match.dto.MatchMapper(DateFormatter())
        val selectionMapper = app.market.mapping.SelectionMapper()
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
        // Notification path: a match updater wrapping the selection updater, a CalsaLor selection
        // updater and two notification mappers. The odds change in this test is a selection
        // notification.
        val applier = PayloadNotificationApplier(
            MatchNotificationUpdater(market.selection.update.SelectionNotificationUpdater()),
            CalsaLorSelectionUpdater(),
            app.match.NotificationMapper(),
            app.offering.mapping.SelectionNotificationMapper(),
        )
        // The header local data source is created here and held by the repository, next to the
        // remote source. That is how observeEventHeader can later return the header of an event
        // the match flow produced.
        return MatchEventRepositoryImpl(
            MatchEventRemoteDataSource(applier, OfferingStreamSource(dispatcher, OfferingStub(channel)), language),
            MatchEventHeaderLocalDataSource(),
            eventMapper,
            ErrorReporter(emptySet()),
        )
    }

    /**
     * Expected trace: the payload gives [2.1, 3.4], and the notification sets selection 11 to 3.0,
     * giving [2.1, 3.0]. Because the first odd stays 2.1, the test shows that only the addressed
     * selection moved.
     */
    @Test
    fun aMatchPageFollowsItsOddsAndSharesItsHeader() = runTest(dispatcher) {
        val ligue1 = competition { id = 7; name = "Ligue 1"; sport = betStatus { code = "football"; name = "Football" } }
        // The match details payload nests the match, its competition and one sub category (id 5)
        // that holds one market with two selections.
        val payload = matchDetailsSyncPayload {
            this.payload = matchDetails {
                match = match {
                    matchId = 1
                    name = "Paris - Lyon"
                    matchDateUtc = "2026-12-20T20:00:00.000Z"
                    competition = ligue1
                    // The match page's markets come in its sub categories.
                    subCategories += marketList {
                        id = 5
                        name = "Main"
                        markets += market {
                            id = 100
                            name = "Result"
                            layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                            mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.1 }
                            mainSelections += selection { id = 11; marketId = 100; name = "Lyon"; odds = 3.4 }
                        }
                    }
                }
            }
        }
        // Targets selection 11, the second selection of market 100 in match 1, so only the second
        // odd should change.
        val oddsChange = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMatchId(1).setMarketId(100).setSelectionId(11).setOdds(3.0).build(),
        ).build()
        val update = matchDetailsSyncPayload { notifications = notifications { notifications += oddsChange } }
        // The fake channel answers only this method, with the payload first and the notification
        // second.
        val channel = FakeOfferingChannel("offering.access.api.MatchService/GetMatchWithNotification", listOf(payload, update))
        val repository = repository(channel)

        // The second argument is the market filter; as the assertion below shows, it reaches the
        // request as selectionId. The !! fails the test on an error Result.
        val events = repository.observeMatchEvents(1, "RESULT").toList().map { it.get()!! }

        // single() also shows that the notification did not cause a second request.
        val request = channel.requests.single() as AccessApiProto5.MatchFeatures
        assertEquals(listOf(1L, "fr", "RESULT"), listOf(request.matchId, request.language, request.selectionId))
        // Markets are read through the only sub category and its only market. An extra sub
        // category or market, or a group that is not Single, fails the test.
        val odds = events.map { event ->
            (event.subCategories.single().markets.single() as MarketGroup.Single).rowSelectionsLayout.selections.map { it.oddsValue }
        }
        assertEquals(listOf(listOf(2.1, 3.4), listOf(2.1, 3.0)), odds)
        // The header flow replays what the page last received.
        assertEquals(events.last().matchHeaderDomain, repository.observeEventHeader(1).first().get())
    }
}
