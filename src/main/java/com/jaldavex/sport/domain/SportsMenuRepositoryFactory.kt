/*
 * Supplies SportsMenuRepository instances to Dagger through the Factory interface. get resolves
 * all four providers on each call and passes the results to createSportMenuRepository, so every
 * call builds a new repository; create only wraps the providers and builds nothing until get is
 * called.
 */
package com.jaldavex.sport.domain

import com.jaldavex.sport.data.api.SportsCache
import com.jaldavex.sport.data.api.SportsFetcher
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import app.offering.sports.SportsMapper

internal class SportsMenuRepositoryFactory(
    private val sportsDao: Provider<SportsCache>,
    private val sportsMenuGrpcClient: Provider<SportsFetcher>,
    private val sportMenuMapper: Provider<SportsMapper>,
    private val ioDispatcherRx: Provider<CoroutineDispatcher>
) : Factory<SportsMenuRepository> {

    override fun get() = createSportMenuRepository(
        sportsDao.get(),
        sportsMenuGrpcClient.get(),
        sportMenuMapper.get(),
        ioDispatcherRx.get(),
    )

    companion object {
        // JvmStatic exposes create as a static method, so Java code can call it without going
        // through the companion instance.
        @JvmStatic
        fun create(
            sportsDao: Provider<SportsCache>,
            sportsMenuGrpcClient: Provider<SportsFetcher>,
            sportMenuMapper: Provider<SportsMapper>,
            ioDispatcherRx: Provider<CoroutineDispatcher>
        ) = SportsMenuRepositoryFactory(
            sportsDao = sportsDao,
            sportsMenuGrpcClient = sportsMenuGrpcClient,
            sportMenuMapper = sportMenuMapper,
            ioDispatcherRx = ioDispatcherRx
        )

        // Builds a repository from dependencies that are already resolved, for callers that hold
        // instances rather than providers.
        fun createSportMenuRepository(
            sportsDao: SportsCache,
            sportsMenuGrpcClient: SportsFetcher,
            sportMenuMapper: SportsMapper,
            ioDispatcherRx: CoroutineDispatcher,
        ) = SportsMenuRepository(
            sportsDao = sportsDao,
            sportsMenuGrpcClient = sportsMenuGrpcClient,
            sportMenuMapper = sportMenuMapper,
            ioDispatcherRx = ioDispatcherRx
        )
    }
}
