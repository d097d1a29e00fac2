/*
 * Builds LoginStorage objects for Dagger: get() pulls a DataStoreSession from the injected
 * Provider and hands it to newInstance, so each call to get() yields a new LoginStorage.
 */
package com.jaldavex.core.login.data

import javax.inject.Provider
import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory

class LoginRepositoryProvider(
    private val localDataSource: Provider<DataStoreSession>,
) : Factory<LoginStorage> {
    override fun get(): LoginStorage {
        return newInstance(localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): LoginRepositoryProvider {
            return LoginRepositoryProvider(localDataSource)
        }

        fun newInstance(localDataSource: DataStoreSession): LoginStorage {
            return LoginStorage(localDataSource)
        }
    }
}
