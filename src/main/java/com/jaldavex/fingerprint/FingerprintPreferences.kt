/*
 * Stores whether fingerprint login has been activated as one Boolean key in a DataStore session,
 * with suspend calls to read, set and remove it.
 */
package com.jaldavex.fingerprint

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.preferences.PreferenceKey

class FingerprintPreferences(
    private val localDataSource: DataStoreSession
) {
    suspend fun getFingerprintActivatedStatus(): Boolean =
        localDataSource.replace(FINGERPRINT_ACTIVATED_KEY, false)

    suspend fun setFingerprintActivatedStatus() {
        // Only ever writes true, so turning the feature off goes through
        // clearFingerprintActivatedStatus.
        localDataSource.put(FINGERPRINT_ACTIVATED_KEY, true)
    }

    suspend fun clearFingerprintActivatedStatus() {
        localDataSource.reset(FINGERPRINT_ACTIVATED_KEY)
    }

    companion object {
        private val FINGERPRINT_ACTIVATED_KEY = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName = "isFingerprintAuthActivated"
        }
    }

}
