/*
 * Stores whether the SuperSub onboarding should be shown, as one Boolean in the DataStore session
 * under a fixed key. Both suspend methods write to that same key. The first puts the given value;
 * the second replaces it with true and returns the session's Boolean result.
 */
package supersub

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

class SuperSubOnboardingRepository(
    private val localDataSource: DataStoreSession
) {

    suspend fun setShouldShowSuperSubOnboarding(shouldShow: Boolean) {
        localDataSource.put(
            storeKey = onboardingKey,
            value = shouldShow
        )
    }

    suspend fun dismissSuperSubOnboarding(): Boolean =
        localDataSource.replace(
            storeKey = onboardingKey,
            value = true
        )

    companion object {
        // Because the key object lives in the companion, every repository instance reads and
        // writes the same preference name.
        private val onboardingKey: PreferenceKey.BooleanPreferenceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName = "supersub:shouldShowSuperSubOnboarding"
        }
    }
}
