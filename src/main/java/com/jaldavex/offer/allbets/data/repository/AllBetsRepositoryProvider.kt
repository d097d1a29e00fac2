/*
 * Supplies AllBetsRepository through a Dagger Factory. It holds one Provider per repository
 * dependency, and nothing is resolved until get() is called. Each get() resolves all six Providers
 * in constructor order and passes the values to createRepository. The static create only wraps the
 * Providers into a factory, and JvmStatic lets Java callers reach it without the Companion.
 */
package com.jaldavex.offer.allbets.data.repository

import com.jaldavex.offer.allbets.data.grpc.AllBetsGrpcSource
import app.event3.NotificationApplier
import kotlinx.coroutines.CoroutineDispatcher
import error.logging.RemoteLogger
import app.matches.MatchEventMapper
import app.matches.MatchFiltersMapper
import dagger.internal.Factory

class AllBetsRepositoryProvider(
    private val calendarMatchDomainMapper: javax.inject.Provider<MatchEventMapper>,
    private val calendarMatchFilterSportDomainMapper: javax.inject.Provider<MatchFiltersMapper>,
    private val calendarGrpcClient: javax.inject.Provider<AllBetsGrpcSource>,
    private val eventsUpdater: javax.inject.Provider<NotificationApplier>,
    private val remoteLogger: javax.inject.Provider<RemoteLogger>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>
) : Factory<AllBetsRepository> {
    /**
     * No instance is cached here, so every call builds a new repository from whatever the
     * Providers return at that moment.
     */
    override fun get(): AllBetsRepository =
        createRepository(
            calendarMatchDomainMapper.get(),
            calendarMatchFilterSportDomainMapper.get(),
            calendarGrpcClient.get(),
            eventsUpdater.get(),
            remoteLogger.get(),
            defaultDispatcher.get()
        )

    companion object {
        @JvmStatic
        fun create(
            calendarMatchDomainMapper: javax.inject.Provider<MatchEventMapper>,
            calendarMatchFilterSportDomainMapper: javax.inject.Provider<MatchFiltersMapper>,
            calendarGrpcClient: javax.inject.Provider<AllBetsGrpcSource>,
            eventsUpdater: javax.inject.Provider<NotificationApplier>,
            remoteLogger: javax.inject.Provider<RemoteLogger>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>
        ): AllBetsRepositoryProvider =
            AllBetsRepositoryProvider(
                calendarMatchDomainMapper,
                calendarMatchFilterSportDomainMapper,
                calendarGrpcClient,
                eventsUpdater,
                remoteLogger,
                defaultDispatcher
            )

        // Takes already-resolved dependencies, so a repository can be built directly without
        // Providers, with the arguments forwarded in constructor order.
        fun createRepository(
            calendarMatchDomainMapper: MatchEventMapper,
            calendarMatchFilterSportDomainMapper: MatchFiltersMapper,
            calendarGrpcClient: AllBetsGrpcSource,
            eventsUpdater: NotificationApplier,
            remoteLogger: RemoteLogger,
            defaultDispatcher: CoroutineDispatcher
        ): AllBetsRepository =
            AllBetsRepository(
                calendarMatchDomainMapper,
                calendarMatchFilterSportDomainMapper,
                calendarGrpcClient,
                eventsUpdater,
                remoteLogger,
                defaultDispatcher
            )
    }
}
