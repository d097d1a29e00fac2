package com.jaldavex.sdk.secure

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * [SecureStorage] over the data store: each value is stored as the Base64 text that [SecureStorageCipher] gives.
 */
class DataStoreSecureStorage(
    private val dataSource: DataStoreSession,
    private val cipher: SecureStorageCipher,
) : SecureStorage {

    override suspend fun read(key: PreferenceKey, defaultValue: String?): String? {
        val encrypted = dataSource.replace(key, "")
        if (encrypted.isEmpty()) return defaultValue
        return cipher.decrypt(encrypted) ?: defaultValue
    }

    override suspend fun save(key: PreferenceKey, value: String) {
        dataSource.put(key, cipher.encrypt(value))
    }

    override suspend fun deleteAll(vararg keys: PreferenceKey) {
        keys.forEach { dataSource.reset(it) }
    }

    /** Builds the storage with the keystore's RSA key pair, which protects the AES key. */
    class Factory(
        private val dataSource: DataStoreSession,
        private val keystoreAccessor: KeystoreAccessor,
    ) : SecureStorage.Factory {
        override fun create(fallback: suspend () -> Unit): SecureStorage =
            DataStoreSecureStorage(
                dataSource,
                SecureStorageCipher(dataSource, RsaCipher(), keystoreAccessor, fallback)
            )
    }
}
