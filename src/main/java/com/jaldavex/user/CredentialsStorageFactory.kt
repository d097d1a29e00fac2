/*
 * Builds CredentialsStorage for Dagger: get resolves both providers at call time and constructs a
 * new instance on every call, because nothing is cached here. create only wraps the providers.
 */
package com.jaldavex.user

import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.sdk.secure.SecureStorage

class CredentialsStorageFactory(
    private val localDataSource: javax.inject.Provider<DataStoreSession>,
    private val secureStorageProvider: javax.inject.Provider<SecureStorage.Factory>,
) : dagger.internal.Factory<CredentialsStorage> {
    override fun get(): CredentialsStorage {
        return newInstance(localDataSource.get(), secureStorageProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            localDataSource: javax.inject.Provider<DataStoreSession>,
            secureStorageProvider: javax.inject.Provider<SecureStorage.Factory>,
        ): CredentialsStorageFactory {
            return CredentialsStorageFactory(localDataSource, secureStorageProvider)
        }

        /**
         * Lets callers that already hold resolved dependencies skip the providers; get goes
         * through this same path.
         */
        fun newInstance(
            localDataSource: DataStoreSession,
            secureStorageProvider: SecureStorage.Factory,
        ): CredentialsStorage {
            return CredentialsStorage(localDataSource, secureStorageProvider)
        }
    }
}
