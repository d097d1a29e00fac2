package supersub

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * Stores a single onboarding flag in the DataStore session under a fixed key.
 */
class SuperSubOnboardingRepository(
    private val localDataSource: DataStoreSession
) {

    suspend fun setShouldShowSuperSubOnboarding(shouldShow: Boolean) {
        localDataSource.put(
            key = onboardingKey,
            value = shouldShow
        )
    }

    suspend fun dismissSuperSubOnboarding() {
        localDataSource.replace(
            key = onboardingKey,
            newValue = true
        )
    }

    companion object {
        private val onboardingKey: PreferenceKey.BooleanKey = object : PreferenceKey.BooleanKey {
            // This name is the persisted key, so renaming it loses flags already stored.
            override val keyName = "supersub:shouldShowSuperSubOnboarding"
        }
    }
}
