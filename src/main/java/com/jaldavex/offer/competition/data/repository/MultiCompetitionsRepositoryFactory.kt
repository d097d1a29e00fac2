/*
 * Builds MultiCompetitionsRepository instances for Dagger from providers of its five dependencies.
 * get resolves every provider at call time and passes the results to createRepository, so each
 * call yields a new repository built from whatever instances the providers return. The static
 * create only stores the providers and resolves nothing until get is called.
 */
package com.jaldavex.offer.competition.data.repository

import app.eventfactory.ScoreboardNotificationMapper
import app.event3.MatchMapper
import app.event3.NotificationApplier
import dagger.internal.Factory
import app.offering.fetch.PagedEventFetcher
import app.offering.mappers.MatchWidgetMapper
import javax.inject.Provider

class MultiCompetitionsRepositoryFactory(
    private val multiCompetitionsDomainMapper: Provider<MatchWidgetMapper>,
    private val multiCompetitionsGrpcClient: Provider<PagedEventFetcher>,
    private val eventsUpdater: Provider<NotificationApplier>,
    private val topPlayerUpdater: Provider<ScoreboardNotificationMapper>,
    private val cardEventMapper: Provider<MatchMapper>,
) : Factory<MultiCompetitionsRepository> {
    /**
     * Nothing is cached here: two calls build two repositories, and any sharing of dependencies
     * depends on the providers themselves.
     */
    override fun get() =
        createRepository(
            multiCompetitionsDomainMapper.get(),
            multiCompetitionsGrpcClient.get(),
            eventsUpdater.get(),
            topPlayerUpdater.get(),
            cardEventMapper.get(),
        )

    companion object {
        // JvmStatic exposes create as a static method on the factory class, so Java callers need
        // no companion instance.
        @JvmStatic
        fun create(
            multiCompetitionsDomainMapper: Provider<MatchWidgetMapper>,
            multiCompetitionsGrpcClient: Provider<PagedEventFetcher>,
            eventsUpdater: Provider<NotificationApplier>,
            topPlayerUpdater: Provider<ScoreboardNotificationMapper>,
            cardEventMapper: Provider<MatchMapper>,
        ): MultiCompetitionsRepositoryFactory =
            MultiCompetitionsRepositoryFactory(
                multiCompetitionsDomainMapper,
                multiCompetitionsGrpcClient,
                eventsUpdater,
                topPlayerUpdater,
                cardEventMapper,
            )

        // Arguments are passed in constructor order: domain mapper, fetcher, notification applier,
        // scoreboard mapper, match mapper. Every parameter has a distinct type, so a swapped
        // argument fails to compile.
        fun createRepository(
            multiCompetitionsDomainMapper: MatchWidgetMapper,
            multiCompetitionsGrpcClient: PagedEventFetcher,
            eventsUpdater: NotificationApplier,
            topPlayerUpdater: ScoreboardNotificationMapper,
            cardEventMapper: MatchMapper,
        ): MultiCompetitionsRepository =
            MultiCompetitionsRepository(
                multiCompetitionsDomainMapper,
                multiCompetitionsGrpcClient,
                eventsUpdater,
                topPlayerUpdater,
                cardEventMapper,
            )
    }
}
