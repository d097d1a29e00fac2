/*
 * Builds OutrightCompetitionRepository instances for dependency injection from a Provider for each
 * dependency. get resolves every provider at call time and passes the values to newInstance, so
 * each get call creates a new repository. create only wraps the providers in a factory, and
 * newInstance builds the repository directly from values that are already resolved.
 */
package com.jaldavex.offer.competition.data.repository

import dagger.internal.Factory
import app.offering.fetch.OutrightFetcher
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import error.logging.RemoteLogger
import app.offering.mappers.EventGroupMapper
import javax.inject.Provider

class OutrightCompetitionRepositoryFactory(
    private val outrightDomainMapper: Provider<EventGroupMapper>,
    private val outrightGrpcClient: Provider<OutrightFetcher>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val remoteLogger: Provider<RemoteLogger>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<OutrightCompetitionRepository> {
    /**
     * Calls every provider's get here rather than at construction, so each call receives whatever
     * instances the providers return at that time.
     */
    override fun get() =
        newInstance(
            outrightDomainMapper.get(),
            outrightGrpcClient.get(),
            languageCodeRepository.get(),
            remoteLogger.get(),
            defaultDispatcher.get(),
        )

    companion object {
        // JvmStatic exposes create as a static method to Java callers as well as through the
        // companion.
        @JvmStatic
        fun create(
            outrightDomainMapper: Provider<EventGroupMapper>,
            outrightGrpcClient: Provider<OutrightFetcher>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            remoteLogger: Provider<RemoteLogger>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ) = OutrightCompetitionRepositoryFactory(
            outrightDomainMapper,
            outrightGrpcClient,
            languageCodeRepository,
            remoteLogger,
            defaultDispatcher,
        )

        // Arguments are passed on in constructor order. Reordering either list would mismatch
        // dependencies of the same type only if their types coincided, and here all five types
        // differ.
        fun newInstance(
            outrightDomainMapper: EventGroupMapper,
            outrightGrpcClient: OutrightFetcher,
            languageCodeRepository: LanguageCodeRepository,
            remoteLogger: RemoteLogger,
            defaultDispatcher: CoroutineDispatcher,
        ) = OutrightCompetitionRepository(
            outrightDomainMapper,
            outrightGrpcClient,
            languageCodeRepository,
            remoteLogger,
            defaultDispatcher,
        )
    }
}
