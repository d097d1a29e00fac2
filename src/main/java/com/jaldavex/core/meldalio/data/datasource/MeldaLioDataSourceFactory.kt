/*
 * Lets a Dagger graph build MeldaLioDataSource objects lazily: create() only stores the providers
 * for the DataStoreSession and the IO dispatcher, nothing is resolved until get() runs, and get()
 * and direct callers both go through newInstance, the one place that calls the constructor.
 */
package com.jaldavex.core.meldalio.data.datasource

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public class MeldaLioDataSourceFactory(
    private val localDataSource: Provider<DataStoreSession>,
    private val dispatcherIO: Provider<CoroutineDispatcher>,
) : Factory<MeldaLioDataSource> {
    /**
     * Each call resolves both providers and builds a new MeldaLioDataSource.
     */
    override fun `get`(): MeldaLioDataSource =
        newInstance(localDataSource.get(), dispatcherIO.get())

    public companion object {
        @JvmStatic
        public fun create(
            localDataSource: Provider<DataStoreSession>,
            dispatcherIO: Provider<CoroutineDispatcher>,
        ): MeldaLioDataSourceFactory = MeldaLioDataSourceFactory(localDataSource,
                dispatcherIO)

        // Takes values that are already resolved, so callers holding real instances skip the
        // providers.
        @JvmStatic
        public fun newInstance(localDataSource: DataStoreSession, dispatcherIO: CoroutineDispatcher):
                MeldaLioDataSource = MeldaLioDataSource(localDataSource, dispatcherIO)
    }
}
