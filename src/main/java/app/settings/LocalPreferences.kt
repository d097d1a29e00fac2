/*
 * Wraps a DataStoreSession in typed accessors. Getters block on blockingGet and map an
 * InterruptedException to a fallback. Setters start a save and return without handling its
 * outcome. The typed key subclasses bind each accessor to one value type.
 */
package app.settings

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.preferences.PreferenceKey

/**
 * Blocking reads and fire-and-forget writes on the local data store.
 * An interrupted read returns the fallback value.
 */
class LocalPreferences(private val localDataSource: DataStoreSession) {

    /**
     * Reads through fetchOnce rather than store and takes no caller default, so an interrupt
     * yields false. A null result is not replaced, because !! throws on it.
     */
    fun getBoolean(key: PreferenceKey): Boolean {
        return try {
            localDataSource.fetchOnce(key).blockingGet()!!
        } catch (e: InterruptedException) {
            false
        }
    }

    /**
     * The three getters below share this shape: the key and default go to store, and only an
     * InterruptedException falls back to defaultValue, so any other error propagates.
     */
    fun getBooleanOrDefault(key: PreferenceKey.BooleanPreferenceKey, defaultValue: Boolean): Boolean {
        return try {
            localDataSource.store(key, defaultValue).blockingGet()!!
        } catch (e: InterruptedException) {
            defaultValue
        }
    }

    fun getIntOrDefault(key: PreferenceKey.IntPreferenceKey, defaultValue: Int): Int {
        return try {
            localDataSource.store(key, defaultValue).blockingGet()!!
        } catch (e: InterruptedException) {
            defaultValue
        }
    }

    fun getLongOrDefault(key: PreferenceKey.LongPreferenceKey, defaultValue: Long): Long {
        return try {
            localDataSource.store(key, defaultValue).blockingGet()!!
        } catch (e: InterruptedException) {
            defaultValue
        }
    }

    fun getStringOrDefault(key: PreferenceKey.CustomPreferenceKey, defaultValue: String): String {
        return try {
            localDataSource.store(key, defaultValue).blockingGet()!!
        } catch (e: InterruptedException) {
            defaultValue
        }
    }

    /**
     * Like the other setters, this drops the result of subscribe(), so nothing here waits for or
     * observes the write.
     */
    fun setBoolean(key: PreferenceKey.BooleanPreferenceKey, value: Boolean) {
        localDataSource.save(key, value).subscribe()
    }

    fun setInt(key: PreferenceKey.IntPreferenceKey, value: Int) {
        localDataSource.save(key, value).subscribe()
    }

    fun setLong(key: PreferenceKey.LongPreferenceKey, value: Long) {
        localDataSource.save(key, value).subscribe()
    }

    fun setString(key: PreferenceKey.CustomPreferenceKey, value: String) {
        localDataSource.save(key, value).subscribe()
    }
}
