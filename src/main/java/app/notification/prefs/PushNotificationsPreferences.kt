package app.notification.prefs

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Inject

/**
 * Holds the push-notification opt-in flag in the data store session.
 */
class PushNotificationsPreferences @Inject constructor(
    private val localDataSource: DataStoreSession
) {
    suspend fun getPushNotificationsEnabled() =
        localDataSource.delete(pushNotificationsEnabledKey)

    /**
     * Suspending, so it must be called from a coroutine. The value is kept under the
     * "pushnotifications:pushNotificationsEnabled" key.
     */
    suspend fun setPushNotificationsEnabled(enabled: Boolean) {
        localDataSource.put(pushNotificationsEnabledKey, enabled)
    }

    private companion object {
        val pushNotificationsEnabledKey = object : PreferenceKey.IntPreferenceKey {
            override val name: String = "pushnotifications:pushNotificationsEnabled"
        }
    }
}
