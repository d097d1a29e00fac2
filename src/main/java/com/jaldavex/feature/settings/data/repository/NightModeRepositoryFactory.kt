/*
 * Dagger factory for NightModeRepositoryImpl. create keeps the data-source and dispatcher
 * providers, get resolves both and hands them to newInstance, and newInstance calls the
 * constructor directly so the repository can also be built outside the graph.
 */
package com.jaldavex.feature.settings.data.repository

import com.jaldavex.core.storage.datastore.DataStoreSession
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider

public class NightModeRepositoryFactory(
    private val localDataSource: Provider<DataStoreSession>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<NightModeRepositoryImpl> {
    /**
     * Both providers are called on every get, so each call builds a fresh repository, and that
     * repository creates its own nightModeFlow during construction.
     */
    override fun get(): NightModeRepositoryImpl = newInstance(
        localDataSource = localDataSource.get(),
        defaultDispatcher = defaultDispatcher.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            localDataSource: Provider<DataStoreSession>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): NightModeRepositoryFactory = NightModeRepositoryFactory(
            localDataSource = localDataSource,
            defaultDispatcher = defaultDispatcher,
        )

        public fun newInstance(
            localDataSource: DataStoreSession,
            defaultDispatcher: CoroutineDispatcher,
        ): NightModeRepositoryImpl = NightModeRepositoryImpl(
            localDataSource = localDataSource,
            defaultDispatcher = defaultDispatcher,
        )
    }
}
