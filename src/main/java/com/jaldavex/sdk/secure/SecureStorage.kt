package com.jaldavex.sdk.secure

import app.preferences.PreferenceKey

/**
 * Strings kept encrypted (with [SecureStorageCipher]) in the app's data store, each under its own key.
 */
interface SecureStorage {

    /** The decrypted value stored under [key], or [defaultValue] when nothing is stored. */
    suspend fun read(key: PreferenceKey, defaultValue: String?): String?

    /** Encrypts [value] and stores it under [key]. */
    suspend fun save(key: PreferenceKey, value: String)

    /** Removes the values stored under [keys]. */
    suspend fun deleteAll(vararg keys: PreferenceKey)

    fun interface Factory {
        /** [fallback] runs when the stored AES key can no longer be decrypted, before it is made again. */
        fun create(fallback: suspend () -> Unit): SecureStorage
    }
}
