/*
 * Keeps one boolean login flag under a single private key in a DataStoreSession: markLogged passes
 * true to put, markNotLogged passes false to replace, and observeLogged reads it through store as
 * a Maybe.
 */
package app.loginstate

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import io.reactivex.Maybe

class LoginFlagStore(
    private val localDataSource: DataStoreSession
) {
    suspend fun markLogged() {
        localDataSource.put(
            alreadyLoggedKey,
            true
        )
    }

    suspend fun markNotLogged() = localDataSource.replace(
        alreadyLoggedKey,
        false
    )

    /**
     * False is handed to store along with the key, the same value that markNotLogged writes.
     */
    fun observeLogged(): Maybe<Boolean> = localDataSource.store(
        alreadyLoggedKey,
        false
    )

    companion object {
        // Flag remembering that a login already happened on this device.
        private val alreadyLoggedKey: PreferenceKey.BooleanPreferenceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "alreadyLogged"
        }
    }
}
