/*
 * Dagger factory that constructs a new PushNotificationsPreferences from the DataStoreSession
 * provider whenever get is called.
 */
package app.notification.prefs

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class PushNotificationsPreferences_Factory(
    private val localDataSource: Provider<DataStoreSession>
) : Factory<PushNotificationsPreferences> {

    override fun get(): PushNotificationsPreferences {
        // The session is obtained from the provider on each call, so the created instances share
        // one session only if the provider returns the same one.
        return newInstance(localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): PushNotificationsPreferences_Factory {
            return PushNotificationsPreferences_Factory(localDataSource)
        }

        fun newInstance(localDataSource: DataStoreSession): PushNotificationsPreferences {
            return PushNotificationsPreferences(localDataSource)
        }
    }
}
