/*
 * Turns the stream of offering responses for one page into paging items. A payload replaces the
 * held competition message, and a notification batch is merged into the last held payload.
 * loadPage creates a per-call holder and wraps the fetcher's flow in MultiCompetitionsFlow. Each
 * upstream emission reaches MultiCompetitionsCollector, which updates the holder first, then maps
 * it into a domain competition and card list and emits one page.
 */
package com.jaldavex.offer.competition.data.repository

import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.withRetry
import com.jaldavex.offering.access.api.AccessApiProto5.OfferingResponse
import com.jaldavex.offering.access.api.AccessApiProto5.OfferingResponse.ResponseCase
import com.jaldavex.offering.access.api.AccessApiProto5.TopPlayersMessage
import com.jaldavex.offering.access.api.copy
import app.competition.CompetitionDomain
import priroro.ChipsViewState
import app.eventfactory.ScoreboardNotificationMapper
import app.event3.MatchMapper
import app.event3.NotificationApplier
import app.offering.fetch.PagedEventFetcher
import app.paging.flows.PagedDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.offering.mappers.MatchWidgetMapper
import kotlin.jvm.internal.Ref

class MultiCompetitionsRepository @Inject constructor(
    private val multiCompetitionsDomainMapper: MatchWidgetMapper,
    private val multiCompetitionsGrpcClient: PagedEventFetcher,
    private val eventsUpdater: NotificationApplier,
    private val topPlayerUpdater: ScoreboardNotificationMapper,
    private val cardEventMapper: MatchMapper,
) : PagedDataProvider {
    /**
     * Each collect subscribes to upstream with a new collector bound to the same holder, so state
     * carries over between collections of one loadPage result.
     */
    inner class MultiCompetitionsFlow(
        private val upstream: Flow<OfferingResponse>,
        private val ref: Ref.ObjectRef<TopPlayersMessage?>,
    ) : Flow<PagingPageItem> {
        override suspend fun collect(
            collector: FlowCollector<PagingPageItem>,
        ) {
            upstream.collect(MultiCompetitionsCollector(collector, ref))
        }
    }

    /**
     * Emits exactly one page per upstream response, so downstream gets a page even when a response
     * changes nothing.
     */
    inner class MultiCompetitionsCollector(
        private val collector: FlowCollector<PagingPageItem>,
        private val ref: Ref.ObjectRef<TopPlayersMessage?>,
    ) : FlowCollector<OfferingResponse> {
        override suspend fun emit(value: OfferingResponse) {
            ref.element =
                when (value.responseCase) {
                    // A full payload replaces whatever was held, discarding notifications merged
                    // into the earlier one.
                    ResponseCase.PAYLOAD ->
                        value.payload
                    // Notifications are applied on top of the last received payload
                    ResponseCase.NOTIFICATIONS ->
                        ref.element?.let {
                            it.copy {
                                // copy starts from the old values, so the list is cleared before
                                // the updated matches are added; without clear, both old and
                                // updated matches would remain.
                                matches.clear()
                                matches.addAll(
                                    eventsUpdater.applyNotifications(
                                        value.notifications.notificationsList,
                                        it.matchesList,
                                    ),
                                )
                                // The carousel is rebuilt the same way, from the same notification
                                // list and its previous players.
                                topPlayersCarousel = it.topPlayersCarousel.copy {
                                    topPlayers.clear()
                                    topPlayers += topPlayerUpdater.mapNotifications(
                                        value.notifications.notificationsList,
                                        it.topPlayersCarousel.topPlayersList,
                                    )
                                }
                            }
                        }
                    // Responses without a set case keep the current state but still produce a
                    // page.
                    ResponseCase.RESPONSE_NOT_SET ->
                        ref.element
                    null ->
                        ref.element
                }
            // This runs after the holder is updated, so the page shows the merged state; before
            // the first payload the mapper receives null.
            val competition = multiCompetitionsDomainMapper.map(ref.element)
            val matches = competition.matches.map { cardEventMapper.toDomain(it) }
            val page =
                PagingPageItem(
                    totalItemsCount = ref.element?.totalCount,
                    itemsList = matches,
                    additionalInfo = competition,
                )
            collector.emit(page)
        }
    }

    /**
     * Each call gets its own holder, so separate pages never share merged state.
     */
    override fun loadPage(pagingRange: PagingRange, chipsViewState: ChipsViewState?): Flow<PagingPageItem> {
        // Keeps the latest payload across emissions of the upstream flow
        val ref: Ref.ObjectRef<TopPlayersMessage?> = Ref.ObjectRef<TopPlayersMessage?>()
        val upstream = multiCompetitionsGrpcClient.fetchPage(pagingRange, chipsViewState)
        val flow = MultiCompetitionsFlow(upstream, ref)
        return flow.withRetry()
    }
}
