package com.jaldavex.offer.allbets.data.repository

import com.jaldavex.offer.allbets.data.grpc.AllBetsGrpcSource
import app.event3.NotificationApplier
import kotlinx.coroutines.CoroutineDispatcher
import error.logging.RemoteLogger
import app.matches.MatchEventMapper
import app.matches.MatchFiltersMapper
import mo0.c_2

/**
 * Holds providers instead of instances, so no dependency is resolved until get() runs.
 */
class AllBetsRepositoryProvider(
    private val calendarMatchDomainMapper: vq0.a_2<MatchEventMapper>,
    private val calendarMatchFilterSportDomainMapper: vq0.a_2<MatchFiltersMapper>,
    private val calendarGrpcClient: vq0.a_2<AllBetsGrpcSource>,
    private val eventsUpdater: vq0.a_2<NotificationApplier>,
    private val remoteLogger: vq0.a_2<RemoteLogger>,
    private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>
) : c_2<AllBetsRepository> {
    /**
     * Every call resolves each dependency again and builds a new repository; nothing is cached
     * here.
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
        // Gives Java callers a static factory method.
        @JvmStatic
        fun create(
            calendarMatchDomainMapper: vq0.a_2<MatchEventMapper>,
            calendarMatchFilterSportDomainMapper: vq0.a_2<MatchFiltersMapper>,
            calendarGrpcClient: vq0.a_2<AllBetsGrpcSource>,
            eventsUpdater: vq0.a_2<NotificationApplier>,
            remoteLogger: vq0.a_2<RemoteLogger>,
            defaultDispatcher: vq0.a_2<CoroutineDispatcher>
        ): AllBetsRepositoryProvider =
            AllBetsRepositoryProvider(
                calendarMatchDomainMapper,
                calendarMatchFilterSportDomainMapper,
                calendarGrpcClient,
                eventsUpdater,
                remoteLogger,
                defaultDispatcher
            )

        // Arguments are passed on in constructor order; a mismatch between the two mapper types
        // would not compile.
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
