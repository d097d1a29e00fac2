/*
 * Dagger factory that builds WinningsLocalStore from providers of its two dependencies. create
 * only wraps the providers, get() resolves them, and newInstance calls the constructor with values
 * that are already resolved.
 */
package com.jaldavex.feature.winnings.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public class WinningsLocalStoreFactory(
    private val localDataSource: Provider<DataStoreSession>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<WinningsLocalStore> {
    /**
     * Both providers are queried on every call, so each get() constructs a new WinningsLocalStore.
     */
    override fun get(): WinningsLocalStore = newInstance(localDataSource.get(), dispatcher.get())

    public companion object {
        // Lets Java callers invoke create as a static method.
        @JvmStatic
        public fun create(
            localDataSource: Provider<DataStoreSession>,
            dispatcher: Provider<CoroutineDispatcher>
        ): WinningsLocalStoreFactory = WinningsLocalStoreFactory(localDataSource, dispatcher)

        // Argument order matches the constructor: data session first, dispatcher second.
        public fun newInstance(localDataSource: DataStoreSession, dispatcher: CoroutineDispatcher): WinningsLocalStore =
                WinningsLocalStore(localDataSource, dispatcher)
    }
}
