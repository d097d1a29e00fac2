/*
 * Builds AppSettingsStore instances for Dagger. get() reads a value from each provider on every
 * call and passes both to newInstance, so each call constructs a new store. create wraps the two
 * providers in a factory, while newInstance builds a store straight from ready dependencies.
 */
package app.settings2

import app.settings.LocalPreferences
import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class AppSettingsStoreProvider_Factory(
    private val sharedPreferencesProvider: Provider<LocalPreferences>,
    private val localDataSourceProvider: Provider<DataStoreSession>
) : Factory<AppSettingsStore> {
    override fun get(): AppSettingsStore = newInstance(
        sharedPreferences = sharedPreferencesProvider.get(),
        localDataSource = localDataSourceProvider.get()
    )

    /**
     * Static helpers that let callers build the factory or a store without first holding a factory
     * instance.
     */
    companion object AppSettingsStoreFactory {
        @JvmStatic
        fun create(
            sharedPreferencesProvider: Provider<LocalPreferences>,
            localDataSourceProvider: Provider<DataStoreSession>
        ): AppSettingsStoreProvider_Factory {
            return AppSettingsStoreProvider_Factory(
                sharedPreferencesProvider, localDataSourceProvider
            )
        }

        fun newInstance(
            sharedPreferences: LocalPreferences,
            localDataSource: DataStoreSession
        ): AppSettingsStore {
            return AppSettingsStore(sharedPreferences, localDataSource)
        }
    }
}
