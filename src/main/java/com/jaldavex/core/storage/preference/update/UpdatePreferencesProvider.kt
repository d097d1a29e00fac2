/*
 * A Dagger Factory for UpdatePreferences: each get() asks the Provider for a DataStoreSession and
 * builds a fresh UpdatePreferences through createPreferences. The static create only wraps the
 * Provider, so nothing is resolved until get() runs.
 */
package com.jaldavex.core.storage.preference.update

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class UpdatePreferencesProvider(private val localDataSource: Provider<DataStoreSession>) :
    Factory<UpdatePreferences> {
    override fun get(): UpdatePreferences {
        return createPreferences(localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): UpdatePreferencesProvider {
            return UpdatePreferencesProvider(localDataSource)
        }

        fun createPreferences(localDataSource: DataStoreSession): UpdatePreferences {
            return UpdatePreferences(localDataSource)
        }
    }
}
