/*
 * Supplies CompetitionOfferRepository instances through Dagger's Factory interface from five
 * injected providers. Each get resolves every provider once and builds a new repository via
 * createRepository. The companion's create builds the factory itself, and createRepository builds
 * the repository from resolved dependencies.
 */
package com.jaldavex.offer.competition.data.repository

import dagger.internal.Factory
import app.eventfactory.ScoreboardNotificationMapper
import app.event3.MatchMapper
import app.event3.NotificationApplier
import app.offering.fetch.PagedSearchFetcher
import app.offering.mappers.SportradarMatchWidgetMapper
import javax.inject.Provider

class CompetitionRepositoryProvider(
    private val allOfferDomainMapper: Provider<SportradarMatchWidgetMapper>,
    private val allOfferGrpcClient: Provider<PagedSearchFetcher>,
    private val eventsUpdater: Provider<NotificationApplier>,
    private val topPlayerUpdater: Provider<ScoreboardNotificationMapper>,
    private val cardEventMapper: Provider<MatchMapper>,
) : Factory<CompetitionOfferRepository> {
    /**
     * Each call asks every provider for a value, so a repeated call yields a new repository whose
     * dependencies depend on the providers' own scoping.
     */
    override fun get(): CompetitionOfferRepository = createRepository(
        allOfferDomainMapper.get(),
        allOfferGrpcClient.get(),
        eventsUpdater.get(),
        topPlayerUpdater.get(),
        cardEventMapper.get()
    )

    companion object {
        // JvmStatic makes create callable from Java as a static method on this class.
        @JvmStatic
        fun create(
            allOfferDomainMapper: Provider<SportradarMatchWidgetMapper>,
            allOfferGrpcClient: Provider<PagedSearchFetcher>,
            eventsUpdater: Provider<NotificationApplier>,
            topPlayerUpdater: Provider<ScoreboardNotificationMapper>,
            cardEventMapper: Provider<MatchMapper>,
        ): CompetitionRepositoryProvider = CompetitionRepositoryProvider(
            allOfferDomainMapper,
            allOfferGrpcClient,
            eventsUpdater,
            topPlayerUpdater,
            cardEventMapper
        )

        // Dependencies are passed positionally, so this order must match the repository's
        // constructor parameters.
        fun createRepository(
            allOfferDomainMapper: SportradarMatchWidgetMapper,
            allOfferGrpcClient: PagedSearchFetcher,
            eventsUpdater: NotificationApplier,
            topPlayerUpdater: ScoreboardNotificationMapper,
            cardEventMapper: MatchMapper,
        ): CompetitionOfferRepository = CompetitionOfferRepository(
            allOfferDomainMapper,
            allOfferGrpcClient,
            eventsUpdater,
            topPlayerUpdater,
            cardEventMapper
        )
    }
}
