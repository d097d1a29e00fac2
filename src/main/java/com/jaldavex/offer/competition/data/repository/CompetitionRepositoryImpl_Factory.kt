/*
 * Builds CompetitionRepositoryImpl for Dagger. The factory keeps one Provider per constructor
 * dependency and resolves none of them when it is built. get resolves all seven and hands the
 * instances to newInstance, which calls the constructor by position. create is the way in for
 * generated code, and newInstance can also be called on its own with instances already resolved.
 * Nothing here caches a repository, so any sharing between two get results comes only from what
 * the Providers themselves return.
 */
package com.jaldavex.offer.competition.data.repository

import app.offering.fetch.CompetitionFetcher
import app.event3.NotificationApplier
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import error.logging.RemoteLogger
import app.offering.mappers.CompetitionWidgetMapper
import dagger.internal.Factory
import app.eventfactory.ScoreboardNotificationMapper
import javax.inject.Provider

/**
 * Builds CompetitionRepositoryImpl from seven dependency holders, given in constructor order.
 */
class CompetitionRepositoryImpl_Factory(
    private val competitionDomainMapper: Provider<CompetitionWidgetMapper>,
    private val competitionGrpcClient: Provider<CompetitionFetcher>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val eventsUpdater: Provider<NotificationApplier>,
    private val topPlayerUpdater: Provider<ScoreboardNotificationMapper>,
    private val remoteLogger: Provider<RemoteLogger>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<CompetitionRepositoryImpl> {

    /**
     * Resolves every holder on each call, so each get returns a new repository with its own state,
     * scope and collect job.
     */
    override fun get() = newInstance(
        competitionDomainMapper = competitionDomainMapper.get(),
        competitionGrpcClient = competitionGrpcClient.get(),
        languageCodeRepository = languageCodeRepository.get(),
        eventsUpdater = eventsUpdater.get(),
        topPlayerUpdater = topPlayerUpdater.get(),
        remoteLogger = remoteLogger.get(),
        defaultDispatcher = defaultDispatcher.get()
    )

    /**
     * create and newInstance split the two stages of building. create only wraps the seven holders
     * and touches none of them. newInstance never sees a holder, only finished instances. Every
     * path, get included, ends in the single constructor call inside newInstance.
     */
    companion object {

        // JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(
            competitionDomainMapper: Provider<CompetitionWidgetMapper>,
            competitionGrpcClient: Provider<CompetitionFetcher>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            eventsUpdater: Provider<NotificationApplier>,
            topPlayerUpdater: Provider<ScoreboardNotificationMapper>,
            remoteLogger: Provider<RemoteLogger>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ) = CompetitionRepositoryImpl_Factory(
            competitionDomainMapper,
            competitionGrpcClient,
            languageCodeRepository,
            eventsUpdater,
            topPlayerUpdater,
            remoteLogger,
            defaultDispatcher
        )

        // Takes already resolved dependencies and passes them by position, so their order must
        // match the CompetitionRepositoryImpl constructor.
        fun newInstance(
            competitionDomainMapper: CompetitionWidgetMapper,
            competitionGrpcClient: CompetitionFetcher,
            languageCodeRepository: LanguageCodeRepository,
            eventsUpdater: NotificationApplier,
            topPlayerUpdater: ScoreboardNotificationMapper,
            remoteLogger: RemoteLogger,
            defaultDispatcher: CoroutineDispatcher,
        ) = CompetitionRepositoryImpl(
            competitionDomainMapper,
            competitionGrpcClient,
            languageCodeRepository,
            eventsUpdater,
            topPlayerUpdater,
            remoteLogger,
            defaultDispatcher
        )
    }
}
