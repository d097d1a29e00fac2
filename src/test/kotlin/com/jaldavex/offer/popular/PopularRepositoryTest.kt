/*
 * Builds the popular-page repository from its real mapper graph over an in-memory gRPC channel and
 * checks one observation end to end. The channel answers the popular-matches call with a
 * highlights payload, then with a notification that changes one selection's odds, and then closes.
 * The repository emits one mapped domain per message. The test compares the first and last
 * emissions and inspects the single request the client sent. Only analytics, language and logging
 * are replaced by fixed or no-op objects.
 */
package com.jaldavex.offer.popular

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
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
import app.measure.MeasureListener
import app.offering.OfferingMapper
import app.offering.item.CodeNameMapper
import app.offering.mapping.GalsaVexItemMapper
import app.peltarix.PeltaRixImageUrlBuilder
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase
import app.widget.FightCardWidgetMapper
import app.widget.OptaWidgetMapper
import app.widget.SimpleWidgetMapper
import app.widget.SportradarWidgetMapper
import com.github.michaelbull.result.get
import com.jaldavex.offer.popular.data.api.PopularOffersRemoteSource
import com.jaldavex.offer.popular.data.repository.PopularRepository
import com.jaldavex.offering.access.api.AccessApiProto5
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingStub
import com.jaldavex.offering.access.api.betOfferDetails
import com.jaldavex.offering.access.api.betStatus
import com.jaldavex.offering.access.api.competition
import com.jaldavex.offering.access.api.eventSummary
import com.jaldavex.offering.access.api.highlights
import com.jaldavex.offering.access.api.highlightsUpdate
import com.jaldavex.offering.access.api.jalveDor
import com.jaldavex.offering.access.api.market
import com.jaldavex.offering.access.api.match
import com.jaldavex.offering.access.api.matchOffering
import com.jaldavex.offering.access.api.notifications
import com.jaldavex.offering.access.api.selection
import config.ApiConstants
import error.logging.RemoteLogger
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import popularmapper.PopularDomainMapper

class PopularRepositoryTest {

    // Its own scheduler: without one it looks up Dispatchers.Main, which outside Robolectric loads android.os.Build
    // and breaks it for every later test in the JVM.
    private val dispatcher = UnconfinedTestDispatcher(TestCoroutineScheduler())

    /**
     * Assembles the repository from real mappers, sharing one UtcDateMapper, one scoreboard mapper
     * and one selection mapper across the graph; the channel is the only parameter, so each test
     * decides what the server answers.
     */
    private fun repository(channel: FakeOfferingChannel): PopularRepository {
        val utc = UtcDateMapper(DateFormatter())
        // Several classes share the simple name MatchMapper or SelectionMapper, so they are
        // written with their package to tell them apart.
        val scoreboardMapper = app.match.dto.MatchMapper(DateFormatter())
        val selectionMapper = app.market.mapping.SelectionMapper()
        val layoutMapper = SelectionLayoutMapper(selectionMapper)
        val splitCardMapper = SplitCardSelectionMapper(selectionMapper)
        val singleMapper = SingleMarketMapper(SelectionListMapper(selectionMapper), splitCardMapper, layoutMapper)
        // The single-market mapper is shared with the tabs mapper, so simple markets map the same
        // way wherever they appear.
        val marketMapper = EventMarketMapper(
            singleMapper,
            GroupMarketMapper(MarketMapper(layoutMapper, splitCardMapper)),
            SliderMarketMapper(layoutMapper),
            TabsMarketMapper(singleMapper),
            MarketExtraMapper(),
        )
        // This mapper is passed both to the event mapper and to the domain mapper below.
        val velvaRoMapper = app.match.MatchMapper(scoreboardMapper, utc)
        val eventMapper = app.market.mapping2.MatchMapper(
            match.MatchMapper(
                scoreboardMapper, ContestantMapper(), SportradarWidgetMapper(), OptaWidgetMapper(),
                FightCardWidgetMapper(), SimpleWidgetMapper(), utc,
            ),
            singleMapper,
            marketMapper,
            CalsaLorMapper(selectionMapper),
            velvaRoMapper,
            app.offering.mapping.SelectionMapper(utc),
            ContestantMapper(),
            scoreboardMapper,
            utc,
            CompetitionDomainMapper(CodeNameMapper(), CompetitionInfoDomainMapper()),
            MarketExtraMapper(),
        )
        val domainMapper = PopularDomainMapper(
            eventMapper,
            app.event3.MatchMapper(),
            velvaRoMapper,
            OfferingMapper(utc),
            GalsaVexItemMapper(PeltaRixImageUrlBuilder("https://dam.test/"), utc),
            TopPlayerMapper(scoreboardMapper, TopPlayerImageUrls("https://dam.test/"), utc),
        )
        // Every measure call is ignored, so the remote source's analytics enrichment runs without
        // recording anything.
        val measures = object : MeasureListener {
            override fun updateMeasure(key: AnalyticsEventName, timestamp: Long) = Unit
            override fun enrichMeasure(key: AnalyticsEventName, detailsKey: AnalyticsEvent, timestamp: Long) = Unit
            override fun addMeasure(key: AnalyticsEventName, timestamp: Long) = Unit
            override fun removeMeasure(key: AnalyticsEventName) = Unit
        }
        return PopularRepository(
            domainMapper,
            ApiConstants("app", "1", "sport", "2", "android"),
            PopularOffersRemoteSource(dispatcher, OfferingStub(channel), EnrichApdexMeasureUseCase(measures), SystemWrapper()),
            object : LanguageCodeRepository {
                // The language is fixed, and the test expects it back as the request's
                // featureValue.
                override fun getLanguageCode() = "fr"
                override fun setLanguageCode(languageCode: String?) = Unit
                override fun clear() = Unit
            },
            NotificationApplier(),
            app.match.NotificationMapper(),
            ScoreboardNotificationMapper(),
            app.offering.mapping.SelectionNotificationMapper(),
            object : RemoteLogger {
                override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
                override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
            },
            app.offering.SelectionNotificationMapper(),
        )
    }

    @Test
    fun thePopularPageMapsTheServersHighlightsAndFollowsTheirOdds() = runTest(dispatcher) {
        // One competition object is reused by every section, so all of them refer to competition
        // 7.
        val ligue1 = competition { id = 7; name = "Ligue 1"; sport = betStatus { code = "football"; name = "Football" } }
        // The first message on the stream carries the full page: one match, one boosted offer, one
        // top player and one multiple.
        val payload = highlightsUpdate {
            this.payload = highlights {
                matches += match {
                    matchId = 1
                    name = "Paris - Lyon"
                    matchDateUtc = "2026-12-20T20:00:00.000Z"
                    competition = ligue1
                    market = market {
                        id = 100
                        name = "Result"
                        layoutType = MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                        // Selection 10 at 2.1 is the one the notification below changes; selection
                        // 11 at 3.4 stays as it is.
                        mainSelections += selection { id = 10; marketId = 100; name = "Paris"; odds = 2.1 }
                        mainSelections += selection { id = 11; marketId = 100; name = "Lyon"; odds = 3.4 }
                    }
                }
                peltaRix += matchOffering {
                    marketId = 200; selectionId = 20; matchId = 1; competition = ligue1
                    title = "Boost"; previousOdds = 4.0; odds = 5.0; matchDateUtc = "2026-12-20T20:00:00.000Z"
                }
                topPlayers += betOfferDetails {
                    matchId = 1; sportCode = "football"; competitionId = 7; playerLastName = "Mbappe"
                    matchDateUtc = "2026-12-20T20:00:00.000Z"
                    selection = selection { id = 30; marketId = 300; name = "Scores"; odds = 1.9 }
                }
                // The multiple's only selection is again selection 10 of market 100, so the odds
                // change must reach it as well.
                cytaTor += jalveDor {
                    id = "m1"
                    betCount = 12
                    selections += eventSummary {
                        eventId = 1; sportCode = "football"; competitionId = 7; eventDate = "2026-12-20T20:00:00.000Z"
                        selection = selection { id = 10; marketId = 100; name = "Paris"; odds = 2.1 }
                    }
                }
            }
        }
        // Moves selection 10 of market 100 in match 1 from 2.1 to 2.3.
        val oddsChange = NotificationProto.Notification.newBuilder().mergeSelectionNotification(
            NotificationProto.Selection.newBuilder().setMatchId(1).setMarketId(100).setSelectionId(10).setOdds(2.3).build(),
        ).build()
        val update = highlightsUpdate { notifications = notifications { notifications += oddsChange } }
        // The channel answers only this method name and delivers the two messages in order before
        // closing, so the flow completes.
        val channel = FakeOfferingChannel("offering.access.api.MatchService/GetPopularMatchesWithNotifications", listOf(payload, update))

        // toList returns because the stream ends after its second message; the !! fails the test
        // if any emission is an error result.
        val popular = repository(channel).observePopular("42", withMultipleBets = true).toList().map { it.get()!! }

        // single() fails unless exactly one request was sent; the 42 checked as featureVersion is
        // the id passed to observePopular as text.
        val request = channel.requests.single() as AccessApiProto5.ClientInfo
        assertEquals(listOf("android", "fr"), listOf(request.featureKey, request.featureValue))
        assertEquals(42L, request.featureVersion)
        // withMultipleBets = true is what puts the top-multiple feature into the request.
        assertEquals(true, PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_TOP_MULTIPLE in request.supportedFeaturesList)
        // The first emission holds one item per section, each taken straight from the payload.
        val first = popular.first()
        assertEquals(1L, first.events.single().eventId)
        assertEquals(5.0, first.peltaRix.single().peltaRix, 0.0)
        assertEquals("Mbappe", first.topPlayers.single().playerLastname)
        assertEquals(12, first.cytaTor.single().betCount)
        // One odds list per emission: [2.1, 3.4] from the payload, then [2.3, 3.4] after the
        // notification, with selection 11 untouched.
        val eventOdds = popular.map { domain -> domain.events.single().marketSelections.map { it.oddsValue } }
        assertEquals(listOf(listOf(2.1, 3.4), listOf(2.3, 3.4)), eventOdds)
        // The multiple follows the same notification, so its selection ends at 2.3 too.
        assertEquals(2.3, popular.last().cytaTor.single().selectionsInfos.single().odds.toDouble(), 0.0)
    }
}
