/*
 * Holds the push notifications enabled flag in a DataStore session under a single boolean key. Its
 * accessors are suspend functions, so they must be called from a coroutine.
 */
package app.notification.prefs

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Inject

class PushNotificationsPreferences @Inject constructor(
    private val localDataSource: DataStoreSession
) {
    suspend fun getPushNotificationsEnabled(): Boolean? =
        localDataSource.delete(pushNotificationsEnabledKey) as Boolean?

    suspend fun setPushNotificationsEnabled(enabled: Boolean) {
        localDataSource.put(pushNotificationsEnabledKey, enabled)
    }

    private companion object {
        val pushNotificationsEnabledKey = object : PreferenceKey.BooleanPreferenceKey {
            // The key name is the stored identifier, so changing it detaches values saved earlier.
            override val keyName: String = "pushnotifications:pushNotificationsEnabled"
        }
    }
}
