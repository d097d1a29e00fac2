/*
 * Builds PlacedBetRepositoryImpl for dependency injection: create only stores providers for the
 * data store and dispatcher, and each get call resolves both and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.jaldavex.feature.galsavex.data.repository

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public class PlacedBetRepositoryImplFactory(
    private val localDataSource: Provider<DataStoreSession>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<PlacedBetRepositoryImpl> {
    /**
     * Nothing is cached, so every call yields a new repository with its own relay, starting again
     * at SUCCESS.
     */
    override fun `get`(): PlacedBetRepositoryImpl = newInstance(
        localDataSource.`get`(),
        defaultDispatcher.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            localDataSource: Provider<DataStoreSession>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): PlacedBetRepositoryImplFactory = PlacedBetRepositoryImplFactory(localDataSource,
                defaultDispatcher)

        @JvmStatic
        public fun newInstance(localDataSource: DataStoreSession, defaultDispatcher: CoroutineDispatcher): PlacedBetRepositoryImpl
            = PlacedBetRepositoryImpl(localDataSource, defaultDispatcher)
    }
}
