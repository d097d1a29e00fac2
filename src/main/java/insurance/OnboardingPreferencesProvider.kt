/*
 * Dagger factory that builds a new OnboardingPreferences on each get(), passing in the
 * DataStoreSession pulled from its injected provider at that moment.
 */
package insurance

import com.jaldavex.core.storage.datastore.DataStoreSession

public class OnboardingPreferencesProvider internal constructor(
        private val localDataSource: javax.inject.Provider<DataStoreSession>
) : dagger.internal.Factory<OnboardingPreferences> {
    override fun get(): OnboardingPreferences =
            provideOnboardingPreferences(localDataSource.get())

    public companion object {
        @JvmStatic
        public fun create(localDataSource: javax.inject.Provider<DataStoreSession>):
                OnboardingPreferencesProvider = OnboardingPreferencesProvider(localDataSource)

        // Builds the preferences directly from a session, without a factory instance.
        public fun provideOnboardingPreferences(localDataSource: DataStoreSession):
                OnboardingPreferences = OnboardingPreferences(localDataSource)
    }
}
