/*
 * Saves and observes whether insurance onboarding should show, as one boolean in the data store
 * session.
 */
package insurance

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import kotlinx.coroutines.flow.Flow

class OnboardingPreferences(
    private val localDataSource: DataStoreSession,
) {

    suspend fun setShouldShowOnboarding(shouldShow: Boolean) {
        localDataSource.put(SHOULD_SHOW_ONBOARDING_KEY, shouldShow)
    }

    fun observeShouldShowOnboarding(): Flow<Boolean> =
        localDataSource.observe(SHOULD_SHOW_ONBOARDING_KEY, true)

    companion object {
        // The setter and the observer both use this one key, so they write and read the same
        // entry.
        private val SHOULD_SHOW_ONBOARDING_KEY = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "insurance:shouldShowOnboarding"
        }
    }
}
