/*
 * Runs one search through a SearchRepository wired to the real mapper graph and a
 * FakeOfferingChannel, then checks the request sent and every value the result flow emits. The
 * channel answers with two responses. The first is a payload holding one match with a
 * two-selection market and one competition. The second holds only notifications and changes one
 * selection's odds. The test expects one emission per response, and the second carries the changed
 * odds on the first's match.
 */
package com.jaldavex.search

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
import app.offering.item.CodeNameMapper
import app.search.SportsSearchRepository
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import com.github.michaelbull.result.get
import com.jaldavex.offering.access.api.AccessApiProto4
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.SearchMatchesStub
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.match
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.selection
import com.jaldavex.search.data.repository.SearchRepository
import error.logging.RemoteLogger
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())

    /**
     * Builds the mappers bottom-up. One SelectionMapper feeds the layout, split-card and list
     * mappers, and singleMapper is reused by EventMarketMapper, TabsMarketMapper and the event
     * mapper. Several classes share the simple name MatchMapper or SelectionMapper, so they are
     * written with their package.
     */
    private fun repository(channel: FakeOfferingChannel): SearchRepository {
        // One UTC date mapper is passed to every mapper below that takes one.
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
        // The same competitionMapper goes into eventMapper and straight into SearchRepository.
        val competitionMapper = CompetitionDomainMapper(CodeNameMapper(), CompetitionInfoDomainMapper())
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
            competitionMapper,
            MarketExtraMapper(),
        )
        // The language is fixed at "fr", which the request check below expects, and the setters
        // ignore what they get.
        val language = object : LanguageCodeRepository {
            override fun getLanguageCode() = "fr"
            override fun setLanguageCode(languageCode: String?) = Unit
            override fun clear() = Unit
        }
        // SportsSearchRepository runs on the same dispatcher as runTest, so its work is driven by
        // the test's scheduler.
        return SearchRepository(
            SportsSearchRepository(language, dispatcher, SearchMatchesStub(channel)),
            app.event3.MatchMapper(),
            eventMapper,
            competitionMapper,
            NotificationApplier(),
            object : RemoteLogger {
                // Every logger method discards its arguments.
                override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
            },
        )
    }

    @Test
    fun aSearchListsTheServersMatchesAndCompetitionsAndFollowsTheirOdds() = runTest(dispatcher) {
        // The same competition goes into the match and into the payload's competition list.
        val ligue1 = competition { id = 7; name = "Ligue 1"; sport = betStatus { code = "football"; name = "Football" } }
        val payload = AccessApiProto4.SearchResponse.newBuilder().setPayload(
            AccessApiProto4.Matches.newBuilder()
                .addMatches(
                    match {
                        matchId = 1
                        name = "Paris - Lyon"
                        matchDateUtc = "2026-12-20T20:00:00.000Z"
                        competition = ligue1
                        market = market {
                            id = 100
                            name = "Result"
                            layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                            // mainSelections keeps insertion order, which is the order the odds
                            // are compared in below: selection 10 at 2.1, then selection 11 at
                            // 3.4.
                            mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.1 }
                            mainSelections += selection { id = 11; marketId = 100; name = "Lyon"; odds = 3.4 }
                        }
                    },
                )
                .addCompetitions(ligue1),
        ).build()
        // Addresses selection 11 in market 100 of match 1, the ids set in the payload, so the
        // change lands on the Lyon selection.
        val oddsChange = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMatchId(1).setMarketId(100).setSelectionId(11).setOdds(3.0).build(),
        ).build()
        // This response has no payload, yet the second emission is still expected to list the
        // match, so the match must be kept from the first response.
        val update = AccessApiProto4.SearchResponse.newBuilder()
            .setNotifications(notifications { notifications += oddsChange })
            .build()
        // Answers on the SearchMatchesWithNotifications method with the two responses, in list
        // order.
        val channel = FakeOfferingChannel("offering.access.api.SearchService/SearchMatchesWithNotifications", listOf(payload, update))

        // toList returns only once the flow completes, so this relies on the stream ending after
        // both responses. get() gives null for an error result, and !! turns that into a
        // NullPointerException.
        val results = repository(channel).search("paris").toList().map { it.get()!! }

        // single() also asserts that the whole search sent exactly one request.
        val request = channel.requests.single() as AccessApiProto4.Query
        assertEquals(listOf("fr", "paris"), listOf(request.language, request.query))
        assertEquals(listOf(1L), results.first().events.map { it.eventId })
        assertEquals(listOf("Ligue 1"), results.first().competitions.map { it.name })
        val odds = results.map { domain -> domain.events.single().marketSelections.map { it.oddsValue } }
        // Worked through: the first emission has the payload odds [2.1, 3.4]. The notification
        // sets selection 11 to 3.0, which gives [2.1, 3.0] with selection 10 unchanged.
        assertEquals(listOf(listOf(2.1, 3.4), listOf(2.1, 3.0)), odds)
    }
}
