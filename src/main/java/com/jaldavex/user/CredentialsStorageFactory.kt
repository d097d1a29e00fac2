package com.jaldavex.user

import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.sdk.secure.SecureStorage

/**
 * Each get() returns a new CredentialsStorage with its own secure storage and events flow.
 * Collectors of one instance never see another's events.
 */
class CredentialsStorageFactory(
    private val localDataSource: vq0.a_2<DataStoreSession>,
    private val secureStorageProvider: vq0.a_2<SecureStorage.Factory>,
) : mo0.c_2<CredentialsStorage> {
    override fun get(): CredentialsStorage {
        return newInstance(localDataSource.get(), secureStorageProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            localDataSource: vq0.a_2<DataStoreSession>,
            secureStorageProvider: vq0.a_2<SecureStorage.Factory>,
        ): CredentialsStorageFactory {
            return CredentialsStorageFactory(localDataSource, secureStorageProvider)
        }

        /**
         * Takes already resolved dependencies, skipping the providers.
         */
        fun newInstance(
            localDataSource: DataStoreSession,
            secureStorageProvider: SecureStorage.Factory,
        ): CredentialsStorage {
            return CredentialsStorage(localDataSource, secureStorageProvider)
        }
    }
}
