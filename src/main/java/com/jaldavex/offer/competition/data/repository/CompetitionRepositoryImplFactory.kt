package com.jaldavex.offer.competition.data.repository

import app.offering.fetch.CompetitionFetcher
import app.event3.NotificationApplier
import kotlinx.coroutines.CoroutineDispatcher
import language.LanguageCodeRepository
import error.logging.RemoteLogger
import app.offering.mappers.CompetitionWidgetMapper
import mo0.c_2
import app.eventfactory.ScoreboardNotificationMapper
import vq0.a_2

/**
 * Builds CompetitionRepositoryImpl from seven dependency holders, given in constructor order.
 */
class CompetitionRepositoryImpl_Factory(
    private val competitionDomainMapper: a_2<CompetitionWidgetMapper>,
    private val competitionGrpcClient: a_2<CompetitionFetcher>,
    private val languageCodeRepository: a_2<LanguageCodeRepository>,
    private val eventsUpdater: a_2<NotificationApplier>,
    private val topPlayerUpdater: a_2<ScoreboardNotificationMapper>,
    private val remoteLogger: a_2<RemoteLogger>,
    private val defaultDispatcher: a_2<CoroutineDispatcher>,
) : c_2<CompetitionRepositoryImpl> {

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

    companion object {

        // JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(
            competitionDomainMapper: a_2<CompetitionWidgetMapper>,
            competitionGrpcClient: a_2<CompetitionFetcher>,
            languageCodeRepository: a_2<LanguageCodeRepository>,
            eventsUpdater: a_2<NotificationApplier>,
            topPlayerUpdater: a_2<ScoreboardNotificationMapper>,
            remoteLogger: a_2<RemoteLogger>,
            defaultDispatcher: a_2<CoroutineDispatcher>,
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
