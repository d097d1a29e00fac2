package com.jaldavex.sport.domain

import com.jaldavex.sport.data.api.SportsCache
import com.jaldavex.sport.data.api.SportsFetcher
import factories.InstanceFactory
import kotlinx.coroutines.CoroutineDispatcher
import providers.InstanceProvider
import app.offering.sports.SportsMapper

/**
 * Each get() call resolves all four providers again and builds a new SportsMenuRepository.
 */
internal class SportsMenuRepositoryFactory(
    private val sportsDao: InstanceProvider<SportsCache>,
    private val sportsMenuGrpcClient: InstanceProvider<SportsFetcher>,
    private val sportMenuMapper: InstanceProvider<SportsMapper>,
    private val ioDispatcherRx: InstanceProvider<CoroutineDispatcher>
) : InstanceFactory<SportsMenuRepository> {

    override fun get() = createSportMenuRepository(
        sportsDao.get(),
        sportsMenuGrpcClient.get(),
        sportMenuMapper.get(),
        ioDispatcherRx.get(),
    )

    companion object {
        // Lets Java callers use SportsMenuRepositoryFactory.create directly, without going through
        // Companion.
        @JvmStatic
        fun create(
            sportsDao: InstanceProvider<SportsCache>,
            sportsMenuGrpcClient: InstanceProvider<SportsFetcher>,
            sportMenuMapper: InstanceProvider<SportsMapper>,
            ioDispatcherRx: InstanceProvider<CoroutineDispatcher>
        ) = SportsMenuRepositoryFactory(
            sportsDao = sportsDao,
            sportsMenuGrpcClient = sportsMenuGrpcClient,
            sportMenuMapper = sportMenuMapper,
            ioDispatcherRx = ioDispatcherRx
        )

        // Builds the repository from dependencies that are already resolved, bypassing the
        // providers.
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
