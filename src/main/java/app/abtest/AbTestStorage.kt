/*
 * Wraps a DataStoreSession as a string store for custom preference keys, with the empty string
 * standing for no value: writes turn null into an empty string, and reads turn an empty string
 * back into null.
 */
package app.abtest

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

class AbTestStorage(
    private val jaldavexLocalDataSource: DataStoreSession
) {

    fun getString(key: String): String? = getStoredValue(PreferenceKey.CustomPreferenceKey.Custom(key))

    fun putString(key: String, value: String?) = putStoredValue(PreferenceKey.CustomPreferenceKey.Custom(key), value)

    fun getStoredValue(key: PreferenceKey.CustomPreferenceKey): String? {
        var value: String? = ""
        // Blocks the calling thread until the read finishes; an interrupt leaves the empty default
        // in place, so the caller gets null.
        try {
            value = jaldavexLocalDataSource.store(key, "").blockingGet()
        } catch (e: InterruptedException) {
            // An interrupted read counts as no stored value.
        }
        return value!!.takeIf { it.isNotEmpty() }
    }

    fun putStoredValue(key: PreferenceKey.CustomPreferenceKey, value: String?) {
        jaldavexLocalDataSource.save(key, value.orEmpty()).subscribe()
    }

    fun clearAbTestKeys() {
        jaldavexLocalDataSource.observeChanges { it.startsWith(prefix = "abtest:") }.subscribe()
    }

    companion object
}
