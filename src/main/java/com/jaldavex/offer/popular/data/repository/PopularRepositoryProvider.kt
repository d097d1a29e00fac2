/*
 * Dagger factory for PopularRepository. It keeps one javax.inject.Provider per repository
 * dependency. On each get() it pulls a value from every provider and hands them, in the same
 * order, to createRepository, which calls the PopularRepository constructor. The static create
 * wires the providers into a factory instance. Nothing is cached here, so any scoping comes from
 * the providers themselves.
 */
package com.jaldavex.offer.popular.data.repository

import config.ApiConstants
import app.offering.mapping.SelectionNotificationMapper
import com.jaldavex.offer.popular.data.api.PopularOffersRemoteSource
import app.event3.NotificationApplier
import localization.LanguageCodeRepository
import error.logging.RemoteLogger
import app.match.NotificationMapper
import popularmapper.PopularDomainMapper
import app.offering.SelectionNotificationMapper as CytaTorUpdater
import app.eventfactory.ScoreboardNotificationMapper

/**
 * CytaTorUpdater is an import alias of app.offering.SelectionNotificationMapper, so
 * peltaRixUpdater and cytaTorUpdater share one type and are told apart only by position. Swapping
 * them in the constructor, create or createRepository still compiles but gives each mapper the
 * other's slot in PopularRepository.
 */
class PopularRepositoryProvider(
    private val popularDomainMapper: javax.inject.Provider<PopularDomainMapper>,
    private val apiConstants: javax.inject.Provider<ApiConstants>,
    private val popularGrpcClient: javax.inject.Provider<PopularOffersRemoteSource>,
    private val languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
    private val eventsUpdater: javax.inject.Provider<NotificationApplier>,
    private val velvaRoUpdater: javax.inject.Provider<NotificationMapper>,
    private val topPlayerUpdater: javax.inject.Provider<ScoreboardNotificationMapper>,
    private val peltaRixUpdater: javax.inject.Provider<SelectionNotificationMapper>,
    private val remoteLogger: javax.inject.Provider<RemoteLogger>,
    private val cytaTorUpdater: javax.inject.Provider<CytaTorUpdater>
) : dagger.internal.Factory<PopularRepository> {
    /**
     * Calls get() on all ten providers, in declaration order, before building; a new
     * PopularRepository is constructed on every call.
     */
    override fun get(): PopularRepository =
        createRepository(
            popularDomainMapper.get(),
            apiConstants.get(),
            popularGrpcClient.get(),
            languageCodeRepository.get(),
            eventsUpdater.get(),
            velvaRoUpdater.get(),
            topPlayerUpdater.get(),
            peltaRixUpdater.get(),
            remoteLogger.get(),
            cytaTorUpdater.get()
        )

    companion object {
        // @JvmStatic exposes create as a static method of PopularRepositoryProvider for Java
        // callers; createRepository lacks it and is reached from Java through Companion.
        @JvmStatic
        fun create(
            popularDomainMapper: javax.inject.Provider<PopularDomainMapper>,
            apiConstants: javax.inject.Provider<ApiConstants>,
            popularGrpcClient: javax.inject.Provider<PopularOffersRemoteSource>,
            languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
            eventsUpdater: javax.inject.Provider<NotificationApplier>,
            velvaRoUpdater: javax.inject.Provider<NotificationMapper>,
            topPlayerUpdater: javax.inject.Provider<ScoreboardNotificationMapper>,
            peltaRixUpdater: javax.inject.Provider<SelectionNotificationMapper>,
            remoteLogger: javax.inject.Provider<RemoteLogger>,
            cytaTorUpdater: javax.inject.Provider<CytaTorUpdater>
        ): PopularRepositoryProvider =
            PopularRepositoryProvider(
                popularDomainMapper,
                apiConstants,
                popularGrpcClient,
                languageCodeRepository,
                eventsUpdater,
                velvaRoUpdater,
                topPlayerUpdater,
                peltaRixUpdater,
                remoteLogger,
                cytaTorUpdater
            )

        // Takes already resolved instances, so a repository can be built without providers.
        // Argument order must match the PopularRepository constructor, which matters most for the
        // two same-typed SelectionNotificationMapper arguments.
        fun createRepository(
            popularDomainMapper: PopularDomainMapper,
            apiConstants: ApiConstants,
            popularGrpcClient: PopularOffersRemoteSource,
            languageCodeRepository: LanguageCodeRepository,
            eventsUpdater: NotificationApplier,
            velvaRoUpdater: NotificationMapper,
            topPlayerUpdater: ScoreboardNotificationMapper,
            peltaRixUpdater: SelectionNotificationMapper,
            remoteLogger: RemoteLogger,
            cytaTorUpdater: CytaTorUpdater
        ): PopularRepository =
            PopularRepository(
                popularDomainMapper,
                apiConstants,
                popularGrpcClient,
                languageCodeRepository,
                eventsUpdater,
                velvaRoUpdater,
                topPlayerUpdater,
                peltaRixUpdater,
                remoteLogger,
                cytaTorUpdater
            )
    }
}
