/*
 * Builds a paged flow of competition offers. It keeps the latest market group from a streamed
 * search and patches it with live notifications. fetchPage wraps the fetcher's response flow in
 * CompetitionOffersFlow. For each upstream response, CompetitionOffersCollector updates the shared
 * group holder, maps the result and emits one PagingPageItem. Payload responses replace the held
 * group, and notification responses rebuild its matches and top players.
 */
package com.jaldavex.offer.competition.data.repository

import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.pagedFlow
import com.jaldavex.offering.access.api.AccessApiProto5.AccessResponse
import com.jaldavex.offering.access.api.AccessApiProto5.MarketGroup
import com.jaldavex.offering.access.api.copy
import priroro.ChipsViewState
import app.eventfactory.ScoreboardNotificationMapper
import app.event3.MatchMapper
import app.event3.NotificationApplier
import app.offering.fetch.PagedSearchFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.offering.mappers.SportradarMatchWidgetMapper
import app.paging.flows.PagedDataSource
import kotlin.jvm.internal.Ref

class CompetitionOfferRepository(
    private val allOfferDomainMapper: SportradarMatchWidgetMapper,
    private val allOfferGrpcClient: PagedSearchFetcher,
    private val eventsUpdater: NotificationApplier,
    private val topPlayerUpdater: ScoreboardNotificationMapper,
    private val cardEventMapper: MatchMapper,
) : PagedDataSource {

    /**
     * A new holder is created per call, so separate pages never share a group. The fetcher's
     * fetchPage is invoked here, but its responses arrive only once the returned flow is
     * collected.
     */
    override fun fetchPage(
        pagingRange: PagingRange,
        filter: ChipsViewState?
    ): Flow<PagingPageItem> {
        // Latest payload, shared by every collection of the returned flow; notifications are applied on top of it.
        val ref = Ref.ObjectRef<MarketGroup?>()
        val flow = CompetitionOffersFlow(
            source = allOfferGrpcClient.fetchPage(pagingRange, filter),
            ref = ref,
            repository = this,
        )

        return flow.pagedFlow()
    }

    /**
     * Every collect subscribes to the source again with a new collector, but all of them write to
     * the same holder.
     */
    private class CompetitionOffersFlow(
        private val source: Flow<AccessResponse>,
        private val ref: Ref.ObjectRef<MarketGroup?>,
        private val repository: CompetitionOfferRepository,
    ) : Flow<PagingPageItem> {

        override suspend fun collect(collector: FlowCollector<PagingPageItem>) {
            source.collect(
                CompetitionOffersCollector(
                    repository = repository,
                    ref = ref,
                    collector = collector
                )
            )
        }

        private class CompetitionOffersCollector(
            private val repository: CompetitionOfferRepository,
            private val ref: Ref.ObjectRef<MarketGroup?>,
            private val collector: FlowCollector<PagingPageItem>,
        ) : FlowCollector<AccessResponse> {
            override suspend fun emit(value: AccessResponse) {
                // Every branch's result is stored back into the holder, so the stored group always
                // reflects the last response handled.
                ref.element = when (value.responseCase) {
                    AccessResponse.ResponseCase.PAYLOAD -> value.payload
                    // If a notification arrives before any payload, the holder is null, the let
                    // block is skipped and the notification is dropped.
                    AccessResponse.ResponseCase.NOTIFICATIONS -> ref.element?.let { element ->
                        element.copy {
                            // Both lists are recomputed from the previous group's lists, not
                            // from the builder, then swapped in whole.
                            matches.clear()
                            matches += repository.eventsUpdater.applyNotifications(
                                value.notifications.notificationsList,
                                element.matchesList,
                            )
                            // The carousel is copied rather than rebuilt, so only its player list
                            // changes and its other fields stay as they were.
                            topPlayersCarousel = element.topPlayersCarousel.copy {
                                topPlayers.clear()
                                topPlayers += repository.topPlayerUpdater.mapNotifications(
                                    value.notifications.notificationsList,
                                    element.topPlayersCarousel.topPlayersList,
                                )
                            }
                        }
                    }
                    // Responses with no recognised content leave the held group unchanged but
                    // still cause an item to be emitted below.
                    AccessResponse.ResponseCase.RESPONSE_NOT_SET,
                    null -> ref.element
                }

                // The held group is mapped after the update on every response, including when it
                // is still null.
                val current = repository.allOfferDomainMapper.map(ref.element)
                // The total count comes from the raw group rather than the mapped one, so it is
                // null until a payload has been seen.
                collector.emit(
                    PagingPageItem(
                        totalItemsCount = ref.element?.totalCount,
                        itemsList = current.matches.map { event -> repository.cardEventMapper.toDomain(event) },
                        additionalInfo = current,
                    )
                )
            }
        }
    }
}
