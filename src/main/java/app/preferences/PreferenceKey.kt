/*
 * Declares typed DataStore preference keys. Each implementer supplies a name, and the nested
 * interfaces turn that name into a Preferences.Key of the matching value type. Callers can read
 * preferencesKey without knowing which builder makes it.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

interface PreferenceKey {
    val keyName: String
    val preferencesKey: Preferences.Key<*>

    interface BooleanPreferenceKey : PreferenceKey {
        // The getter builds a new key from keyName on every read instead of caching one, and each
        // sibling interface below does the same.
        override val preferencesKey: Preferences.Key<Boolean> get() = booleanPreferencesKey(keyName)
    }

    interface IntPreferenceKey : PreferenceKey {
        override val preferencesKey: Preferences.Key<Int> get() = intPreferencesKey(keyName)
    }

    interface LongPreferenceKey : PreferenceKey {
        override val preferencesKey: Preferences.Key<Long> get() = longPreferencesKey(keyName)
    }

    interface StringPreferenceKey : PreferenceKey {
        override val preferencesKey: Preferences.Key<String> get() = stringPreferencesKey(keyName)
    }

    interface CustomPreferenceKey : PreferenceKey {
        override val preferencesKey: Preferences.Key<String> get() = stringPreferencesKey(keyName)

        /**
         * Lets a key name chosen at runtime be stored as a string value, which is the same value
         * type that StringPreferenceKey uses.
         */
        data class Custom(override val keyName: String) : CustomPreferenceKey
    }

    interface StringSetPreferenceKey : PreferenceKey {
        override val preferencesKey: Preferences.Key<Set<String>> get() = stringSetPreferencesKey(keyName)
    }
}
