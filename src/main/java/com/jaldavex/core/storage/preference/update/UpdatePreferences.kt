/*
 * Keeps one update version string under a single key and exposes an empty stored string as null.
 */
package com.jaldavex.core.storage.preference.update

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.preferences.PreferenceKey

class UpdatePreferences(
    private val localDataSource: DataStoreSession
) {

    suspend fun getUpdateVersion(): String? {
        val updateVersion: String =
            localDataSource.replace(updateVersionKey, "")
        // An empty result becomes null, so callers never get an empty version string;
        // saveUpdateVersion passes null straight to put.
        return if (updateVersion.isNotEmpty()) updateVersion else null
    }

    suspend fun saveUpdateVersion(version: String?) {
        localDataSource.put(updateVersionKey, version)
    }

    companion object {
        private val updateVersionKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "updateDetector:version"
        }
    }
}
