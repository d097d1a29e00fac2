/*
 * Adapts LocalPreferences to a dagger Provider: get() resolves the DataStoreSession provider on
 * each call and wraps the result in a new LocalPreferences, while the companion offers the same
 * construction with or without a provider.
 */
package app.settings

import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * Builds [LocalPreferences] from an injected data source provider.
 */
class LocalPreferencesProvider(
        private val localDataSource: dagger.internal.Provider<DataStoreSession>
) : dagger.internal.Provider<LocalPreferences> {

    override fun get(): LocalPreferences {
        val jaldavexLocalDataSource = localDataSource.get()
        return createLocalPreferences(jaldavexLocalDataSource)
    }

    companion object {

        @JvmStatic
        fun create(jaldavexLocalDataSource: dagger.internal.Provider<DataStoreSession>): LocalPreferencesProvider {
            return LocalPreferencesProvider(jaldavexLocalDataSource)
        }

        fun createLocalPreferences(jaldavexLocalDataSource: DataStoreSession) =
                LocalPreferences(jaldavexLocalDataSource)
    }
}
