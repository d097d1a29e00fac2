/*
 * Checks that the outright repository, observing one competition by id, sends one outright
 * request. It also checks that the streamed answers become competition domains whose market odds
 * follow selection notifications. The fake channel serves two responses for the outright method:
 * the competition with one market of two selections, then one odds change. The flow from
 * observeById is collected to completion and each Result is unwrapped. The recorded request and
 * the emitted odds are then compared with fixed values.
 */
package com.jaldavex.offer.competition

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
import app.offering.fetch.OutrightFetcher
import app.offering.mappers.EventGroupMapper
import app.offering.mappers.HeaderMapper
import app.widget.SportradarWidgetMapper
import com.github.michaelbull.result.get
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.competitionMarkets
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.outrightResponse
import com.jaldavex.offering.access.api.selection
import error.logging.RemoteLogger
import jalvedor.model.MarketGroup
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class OutrightCompetitionRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())

    /**
     * Builds the repository on the real market mapping chain. The fetcher and the repository both
     * receive the test dispatcher, so their coroutines run on the scheduler that runTest drives.
     */
    private fun repository(channel: FakeOfferingChannel): OutrightCompetitionRepository {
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
        // The repository gets the event group mapper, the fetcher bound to the fake channel, a
        // language stub, a silent logger and the shared dispatcher.
        return OutrightCompetitionRepository(
            EventGroupMapper(marketMapper, market.selection.update.SelectionNotificationUpdater(), HeaderMapper(SportradarWidgetMapper())),
            OutrightFetcher(dispatcher, OfferingStub(channel)),
            object : LanguageCodeRepository {
                // This value must reappear as request.language.
                override fun getLanguageCode() = "fr"
                override fun setLanguageCode(languageCode: String?) = Unit
                override fun clear() = Unit
            },
            object : RemoteLogger {
                // Every log level discards its input, so anything logged while mapping leaves no
                // trace; the test relies on the emitted values alone.
                override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
            },
            dispatcher,
        )
    }

    /**
     * Expected trace: market 100 first emits [2.5, 4.0], and the notification sets selection 10 to
     * 3.1, giving [3.1, 4.0].
     */
    @Test
    fun theOutrightsOfACompetitionFollowTheOddsNotifications() = runTest(dispatcher) {
        val payload = outrightResponse {
            this.payload = competitionMarkets {
                competition = competition {
                    id = 7
                    name = "Ligue 1"
                    sport = betStatus { code = "football"; name = "Football" }
                }
                markets += market {
                    id = 100
                    name = "Winner"
                    layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                    mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.5 }
                    mainSelections += selection { id = 11; marketId = 100; name = "Lyon"; odds = 4.0 }
                }
            }
        }
        // Unlike the match notifications in the other repository tests, this one sets no match id,
        // only market 100 and selection 10.
        val oddsChange = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMarketId(100).setSelectionId(10).setOdds(3.1).build(),
        ).build()
        val update = outrightResponse { notifications = notifications { notifications += oddsChange } }
        val channel = FakeOfferingChannel(
            "offering.access.api.MatchService/GetOutrightMarketsWithNotifications",
            listOf(payload, update),
        )

        // get() yields the value of an Ok result or null for an error. The !! makes an error
        // result fail the test here rather than in a later assertion.
        val outrights = repository(channel).observeById(7).toList().map { it.get()!! }

        // single() requires that one request served both responses. competitionId 7 comes from the
        // observeById(7) call.
        val request = channel.requests.single() as AccessApiProto5.OutrightRequest
        assertEquals(7L, request.competitionId)
        assertEquals("fr", request.language)
        // The header takes its competition name from the payload's competition.
        assertEquals("Ligue 1", outrights.first().header.competitionName)
        // Each domain must hold exactly one market, and that market must map to
        // MarketGroup.Single; otherwise single() or the cast throws.
        val odds = outrights.map { domain ->
            (domain.markets.single() as MarketGroup.Single).rowSelectionsLayout.selections.map { it.oddsValue }
        }
        assertEquals(listOf(listOf(2.5, 4.0), listOf(3.1, 4.0)), odds)
    }
}
