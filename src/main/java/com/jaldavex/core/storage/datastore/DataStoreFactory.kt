/*
 * Dagger-style factory for DataStoreRepository: create wraps the two providers, and get resolves
 * both and passes the AppDataStore and dispatcher to newInstance, which calls the constructor.
 */
package com.jaldavex.core.storage.datastore

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class DataStoreFactory(
    private val dataStoreProvider: Provider<AppDataStore>,
    private val ioDispatcherRx: Provider<CoroutineDispatcher>,
) : Factory<DataStoreRepository> {

    override fun get(): DataStoreRepository {
        // Both providers are resolved on every call, so each get yields a fresh repository;
        // whether the AppDataStore is shared depends on how its provider is bound.
        return newInstance(dataStoreProvider.get(), ioDispatcherRx.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dataStoreProvider: Provider<AppDataStore>,
            ioDispatcherRx: Provider<CoroutineDispatcher>,
        ): DataStoreFactory {
            return DataStoreFactory(dataStoreProvider, ioDispatcherRx)
        }

        fun newInstance(
            dataStoreProvider: AppDataStore,
            ioDispatcherRx: CoroutineDispatcher,
        ): DataStoreRepository {
            return DataStoreRepository(dataStoreProvider, ioDispatcherRx)
        }
    }
}
