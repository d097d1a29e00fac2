package com.jaldavex.core.login.data

import com.jaldavex.core.storage.datastore.DataStoreSession
import mo0.c_2

class LoginRepositoryProvider(
    private val localDataSource: vq0.a_2<DataStoreSession>,
) : c_2<LoginStorage> {
    /**
     * Builds a new LoginStorage on every call, from whatever DataStoreSession
     * localDataSource.get() returns then.
     */
    override fun get(): LoginStorage {
        return newInstance(localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: vq0.a_2<DataStoreSession>): LoginRepositoryProvider {
            return LoginRepositoryProvider(localDataSource)
        }

        fun newInstance(localDataSource: DataStoreSession): LoginStorage {
            return LoginStorage(localDataSource)
        }
    }
}
