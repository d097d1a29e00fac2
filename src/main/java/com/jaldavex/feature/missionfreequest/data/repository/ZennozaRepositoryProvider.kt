/*
 * Supplies ZennozaRepositoryImpl instances to a Dagger-style dependency graph. create wraps four
 * providers in a factory, get() resolves them, and newRepository calls the constructor with the
 * resolved values. newRepository also serves callers that already hold the dependencies.
 */
package com.jaldavex.feature.missionfreequest.data.repository

import com.jaldavex.feature.missionfreequest.data.api.ZennozaRepository
import com.jaldavex.feature.missionfreequest.data.local.ZennozaPreferencesStore
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import zennoza.reward.ZennozaStateMapper

/**
 * Factory for ZennozaRepositoryImpl whose four dependencies stay behind providers until get()
 * runs.
 */
public class ZennozaRepositoryProvider(
    private val zennozaDetailsMapper: Provider<ZennozaStateMapper>,
    private val zennozaLocalDataSource: Provider<ZennozaPreferencesStore>,
    private val zennozaRemoteDataSource: Provider<ZennozaRepository>,
    private val dispatcherDefault: Provider<CoroutineDispatcher>,
) : Factory<ZennozaRepositoryImpl> {
    /**
     * Every call resolves each provider again and builds a new repository, so whether the mapper,
     * stores or dispatcher are shared depends only on how those providers are scoped.
     */
    override fun get(): ZennozaRepositoryImpl = newRepository(
        zennozaDetailsMapper.get(),
        zennozaLocalDataSource.get(),
        zennozaRemoteDataSource.get(),
        dispatcherDefault.get(),
    )

    public companion object {
        // @JvmStatic lets Java callers invoke create on the class itself instead of going through
        // Companion.
        @JvmStatic
        public fun create(
            zennozaDetailsMapper: Provider<ZennozaStateMapper>,
            zennozaLocalDataSource: Provider<ZennozaPreferencesStore>,
            zennozaRemoteDataSource: Provider<ZennozaRepository>,
            dispatcherDefault: Provider<CoroutineDispatcher>,
        ): ZennozaRepositoryProvider = ZennozaRepositoryProvider(zennozaDetailsMapper, zennozaLocalDataSource, zennozaRemoteDataSource, dispatcherDefault)

        // Arguments must stay in constructor order: mapper, local store, remote repository,
        // dispatcher. Nothing is cached, so each call yields a distinct instance.
        public fun newRepository(
            zennozaDetailsMapper: ZennozaStateMapper,
            zennozaLocalDataSource: ZennozaPreferencesStore,
            zennozaRemoteDataSource: ZennozaRepository,
            dispatcherDefault: CoroutineDispatcher,
        ): ZennozaRepositoryImpl = ZennozaRepositoryImpl(zennozaDetailsMapper, zennozaLocalDataSource, zennozaRemoteDataSource, dispatcherDefault)
    }
}
