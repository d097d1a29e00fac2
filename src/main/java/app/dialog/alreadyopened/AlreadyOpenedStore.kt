/*
 * Persists one boolean flag in LocalPreferences under a fixed key. isAlreadyOpened reads false
 * until markAsOpened has written true.
 */
package app.dialog.alreadyopened

import app.preferences.PreferenceKey
import app.settings.LocalPreferences

class AlreadyOpenedStore(private val sharedPreferences: LocalPreferences) {

    fun isAlreadyOpened(): Boolean {
        return sharedPreferences.getBooleanOrDefault(ALREADY_OPENED_KEY, false)
    }

    fun markAsOpened() {
        sharedPreferences.setBoolean(ALREADY_OPENED_KEY, true)
    }

    companion object {

        /**
         * The key is an anonymous object that supplies only keyName, so the flag is addressed by
         * that string alone.
         */
        private val ALREADY_OPENED_KEY: PreferenceKey.BooleanPreferenceKey =
            object : PreferenceKey.BooleanPreferenceKey {

                override val keyName: String = "pelmevo:dialogAlreadyOpened"
            }
    }
}
