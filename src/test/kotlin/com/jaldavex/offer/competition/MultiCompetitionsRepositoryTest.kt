/*
 * Checks that the multi-competition repository, wired with real mappers over a fake offering
 * channel, sends one search request built from the paging range, chip state and language. It also
 * checks that the repository turns the streamed responses into pages of match cards. The fake
 * channel is primed for one service method with two responses: a full payload holding one match,
 * then a notification that changes one selection's odds. The repository's flow is collected to
 * completion with toList, so every emitted page can be compared. The request the channel recorded
 * is inspected only afterwards.
 */
package com.jaldavex.offer.competition

import app.card.CardEvent
import app.competition.CompetitionDomain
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
import app.offering.fetch.PagedEventFetcher
import app.offering.item.CodeNameMapper
import app.offering.mappers.MarketTypeMapper
import app.offering.mappers.MatchWidgetMapper
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.offer.competition.data.repository.MultiCompetitionsRepository
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.match
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.offeringResponse
import com.jaldavex.offering.access.api.selection
import com.jaldavex.offering.access.api.topPlayersMessage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import priroro.ChipsViewState

class MultiCompetitionsRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())

    /**
     * Builds the repository from real mapper objects rather than mocks, so the whole mapping path
     * from proto to domain runs; only the channel and the language are stubbed. Several instances
     * are shared: selectionMapper feeds the layout, split card, list and CalsaLorMapper mappers,
     * and singleMapper is used directly, inside TabsMarketMapper and by the event mapper.
     */
    private fun repository(channel: FakeOfferingChannel): MultiCompetitionsRepository {
        val utc = UtcDateMapper(DateFormatter())
        // Several distinct classes are named MatchMapper, so each one is written with its package.
        // This one, built on a DateFormatter, is the scoreboard mapper, and the same instance is
        // handed to four of the mappers below.
        val scoreboardMapper = app.match.dto.MatchMapper(DateFormatter())
        val selectionMapper = app.market.mapping.SelectionMapper()
        val layoutMapper = SelectionLayoutMapper(selectionMapper)
        val splitCardMapper = SplitCardSelectionMapper(selectionMapper)
        val singleMapper = SingleMarketMapper(SelectionListMapper(selectionMapper), splitCardMapper, layoutMapper)
        // Market mapper with one delegate per layout family (single, group, slider, tabs) plus the
        // extra-data mapper, all built on the shared selection and layout mappers above.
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
        // Fixed language so the request can be checked: "fr" must come back as request.language.
        // The setters do nothing because nothing in the test changes the language.
        val language = object : LanguageCodeRepository {
            override fun getLanguageCode() = "fr"
            override fun setLanguageCode(languageCode: String?) = Unit
            override fun clear() = Unit
        }
        return MultiCompetitionsRepository(
            MatchWidgetMapper(
                eventMapper,
                MarketTypeMapper(),
                TopPlayerMapper(scoreboardMapper, TopPlayerImageUrls("https://dam.test/"), utc),
            ),
            PagedEventFetcher(language, dispatcher, OfferingStub(channel)),
            NotificationApplier(),
            ScoreboardNotificationMapper(),
            app.event3.MatchMapper(),
        )
    }

    /**
     * The expected trace is one payload followed by one odds notification, giving two pages. The
     * first page shows odds 2.1 and 3.4. The second shows selection 10 moved to 2.3, while
     * selection 11 keeps 3.4. runTest shares its dispatcher with the fetcher, so the fetch runs on
     * the test scheduler.
     */
    @Test
    fun aMultiCompetitionPageListsItsMatchesAndFollowsTheirOdds() = runTest(dispatcher) {
        val ligue1 = competition { id = 7; name = "Ligue 1"; sport = betStatus { code = "football"; name = "Football" } }
        val payload = offeringResponse {
            this.payload = topPlayersMessage {
                totalCount = 1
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
            }
        }
        // The notification uses the same ids as the payload (match 1, market 100, selection 10),
        // so it addresses the first of the two selections.
        val oddsChange = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMatchId(1).setMarketId(100).setSelectionId(10).setOdds(2.3).build(),
        ).build()
        val update = offeringResponse { notifications = notifications { notifications += oddsChange } }
        // The responses are listed in the order the test expects them to be streamed: the full
        // payload first, then the notification that changes it.
        val channel = FakeOfferingChannel(
            "offering.access.api.MatchService/GetMatchesByMultiCompetitions",
            listOf(payload, update),
        )

        // PagingRange(0, 40) must become offset 0 and limit 40 in the request. The chip state
        // supplies the codes: sportId "football" goes to sportCode, filter "RESULT" to
        // marketTypeCode and competitionId "top-fr" to multiCompetitionCode.
        val pages = repository(channel)
            .loadPage(PagingRange(0, 40), ChipsViewState(sportId = "football", filter = "RESULT", competitionId = "top-fr"))
            .toList()

        // single() also checks that exactly one request was sent for the whole stream, so applying
        // the notification must not start a second fetch.
        val request = channel.requests.single() as AccessApiProto5.CompetitionSearchRequest
        assertEquals(
            listOf<Any>("fr", 0, 40, "football", "RESULT", "top-fr"),
            listOf(request.language, request.offset, request.limit, request.sportCode, request.marketTypeCode, request.multiCompetitionCode),
        )
        // The first page must hold the match as a CardEvent with eventId 1. The payload's
        // totalCount of 1 becomes totalItemsCount, and the competition is attached as
        // additionalInfo.
        assertEquals(listOf(1L), pages.first().itemsList.map { (it as CardEvent).eventId })
        assertEquals(1, pages.first().totalItemsCount)
        assertEquals(true, pages.first().additionalInfo is CompetitionDomain)
        // Each page must still hold exactly one card, or single() throws. Its selection odds are
        // read in order: [2.1, 3.4] from the payload, then [2.3, 3.4] after selection 10 changes.
        val odds = pages.map { page -> (page.itemsList.single() as CardEvent).marketSelections.map { it.oddsValue } }
        assertEquals(listOf(listOf(2.1, 3.4), listOf(2.3, 3.4)), odds)
    }
}
