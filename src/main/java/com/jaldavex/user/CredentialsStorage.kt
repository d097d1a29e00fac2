/*
 * Saves and reads login and password through a SecureStorage made by the given factory, while
 * presence checks and password clearing go through the DataStore session under the same key names.
 * The callback handed to the factory clears the password and then emits on events. events has no
 * replay, so only collectors active at that moment get the signal.
 */
package com.jaldavex.user

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.sdk.secure.SecureStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CredentialsStorage(
    private val localDataSource: DataStoreSession,
    secureStorageProvider: SecureStorage.Factory,
) {

    companion object {
        private val loginKey = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "login"
        }

        private val passwordKey = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "password"
        }
    }

    private val eventsFlow = MutableSharedFlow<Unit>()
    val events = eventsFlow.asSharedFlow()

    /**
     * The callback clears the stored password first and only then signals collectors, so they see
     * it already gone.
     */
    private val secureStorage: SecureStorage = secureStorageProvider.create {
        clearPassword()
        eventsFlow.emit(Unit)
    }

    suspend fun clearPassword() {
        localDataSource.reset(passwordKey)
    }

    suspend fun clearCredentials() {
        secureStorage.deleteAll(loginKey, passwordKey)
    }

    suspend fun readLogin(): String? = secureStorage.read(loginKey, null)

    suspend fun readPassword(): String? = secureStorage.read(passwordKey, null)

    /**
     * True only when the returned value is non-empty, so an empty stored value counts as not
     * stored.
     */
    suspend fun hasStoredLogin(): Boolean = localDataSource.replace(loginKey, "").isNotEmpty()

    suspend fun hasStoredPassword(): Boolean = localDataSource.replace(passwordKey, "").isNotEmpty()

    suspend fun saveLogin(login: String) {
        secureStorage.save(loginKey, login)
    }

    suspend fun savePassword(password: String) {
        secureStorage.save(passwordKey, password)
    }
}
