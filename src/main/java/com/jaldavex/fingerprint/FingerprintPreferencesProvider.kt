/*
 * Dagger-style factory that builds FingerprintPreferences around a DataStoreSession taken from its
 * provider.
 */
package com.jaldavex.fingerprint

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class FingerprintPreferencesProvider(
    private val localDataSource: Provider<DataStoreSession>
) : Factory<FingerprintPreferences> {
    /**
     * Creates a new FingerprintPreferences on each call, using whatever session the provider
     * returns.
     */
    override fun get(): FingerprintPreferences = newInstance(
        localDataSource.get()
    )

    companion object {
        @JvmStatic
        fun create(
            localDataSource: Provider<DataStoreSession>
        ): FingerprintPreferencesProvider =
            FingerprintPreferencesProvider(localDataSource)

        fun newInstance(
            localDataSource: DataStoreSession
        ): FingerprintPreferences =
            FingerprintPreferences(localDataSource)
    }
}
