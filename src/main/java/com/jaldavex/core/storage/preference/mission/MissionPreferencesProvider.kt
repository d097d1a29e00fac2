/*
 * A Dagger Factory that builds a new MissionPreferences on every get() from the DataStoreSession
 * its Provider yields at that moment. create only wraps a Provider, and createPreferences does the
 * construction and can be called without a factory.
 */
package com.jaldavex.core.storage.preference.mission

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class MissionPreferencesProvider(private val localDataSource: Provider<DataStoreSession>) :
    Factory<MissionPreferences> {
    override fun get(): MissionPreferences {
        return MissionPreferencesProvider.createPreferences(localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): MissionPreferencesProvider {
            return MissionPreferencesProvider(localDataSource)
        }

        fun createPreferences(localDataSource: DataStoreSession): MissionPreferences {
            return MissionPreferences(localDataSource)
        }
    }
}
