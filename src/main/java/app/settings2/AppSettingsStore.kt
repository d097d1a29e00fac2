/*
 * Reads and writes two boolean app settings. Auto launch is kept in LocalPreferences with true
 * passed as its fallback, while save mobile data is kept in a DataStoreSession behind suspend
 * calls. Each setting has one private key object shared by its getter and setter.
 */
package app.settings2

import app.preferences.PreferenceKey
import app.settings.LocalPreferences
import com.jaldavex.core.storage.datastore.DataStoreSession

class AppSettingsStore(
    private val sharedPreferences: LocalPreferences,
    private val localDataSource: DataStoreSession
) {

    fun getAutoLaunchEnabled() = sharedPreferences.getBooleanOrDefault(autoLaunchKey, true)

    suspend fun getSaveMobileDataEnabled(): Boolean = localDataSource.replace(saveMobileDataKey, false)

    fun setAutoLaunchEnabled(isEnabled: Boolean) {
        sharedPreferences.setBoolean(autoLaunchKey, isEnabled)
    }

    suspend fun setSaveMobileDataEnabled(isEnabled: Boolean) {
        localDataSource.put(saveMobileDataKey, isEnabled)
    }

    companion object {
        private val autoLaunchKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName = "autoLaunchIsEnabled"
        }
        private val saveMobileDataKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName = "saveMobileDataIsEnabled"
        }
    }
}
