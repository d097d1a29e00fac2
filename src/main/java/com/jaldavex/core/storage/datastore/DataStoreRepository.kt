/*
 * Stores and observes single preference values and string-keyed maps in a Preferences DataStore,
 * with RxJava 2 wrappers that run the suspend functions on the injected dispatcher. Single values
 * are read from the first data snapshot and written through edit or updateData. Maps of strings,
 * ints or booleans live under one string key: callers decode the whole map, add or subtract
 * entries, then encode it and write it back with put. Observation goes through observeEntries,
 * which other observers build on.
 */
package com.jaldavex.core.storage.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle
import app.preferences.PreferenceKey

/**
 * Repository class for storing and retrieving values from DataStore.
 *
 * @param dataStoreProvider Provider of the DataStore.
 * @param ioDispatcherRx Coroutine dispatcher for IO operations.
 */
class DataStoreRepository(
    private val dataStoreProvider: AppDataStore,
    ioDispatcherRx: CoroutineDispatcher,
) : DataStoreSession {
    /**
     * Used by every Rx wrapper and by flowOn in observeEntries.
     */
    private val ioDispatcher = ioDispatcherRx

    private companion object {
        // The key's value type is fixed by its PreferenceKey subtype; values arrive untyped here.
        @Suppress("UNCHECKED_CAST")
        private val PreferenceKey.anyKey: Preferences.Key<Any?>
            get() = preferencesKey as Preferences.Key<Any?>

        /**
         * Uses toString of key and value, so the pair a to 3 becomes "a===3".
         */
        private fun formatEntry(entry: Map.Entry<*, *>): CharSequence = "${entry.key}===${entry.value}"
    }

    // Maps are stored as a single string: "key===value" pairs joined by "###".
    private fun encodeMap(map: Map<*, *>): String = map.entries.joinToString("###", transform = ::formatEntry)

    /**
     * Overwrites the whole stored string; an empty map is stored as an empty string, which the map
     * loaders read back as an empty map.
     */
    private suspend fun saveEncodedMap(
        key: PreferenceKey.StringPreferenceKey,
        map: Map<*, *>,
    ) = put(key, encodeMap(map))

    /**
     * Reads the raw string through delete, which only reads. For example, "a===1###b===2" decodes
     * to {a=1, b=2}. A part without "===" becomes both key and value, and when a key repeats, the
     * later value wins.
     */
    suspend fun loadStringMap(key: PreferenceKey.StringPreferenceKey): Map<String, String> =
        (delete(key) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.split("###")
            ?.associateTo(HashMap()) { it.split("===").let { split -> split.first() to split.last() } }
            ?: emptyMap()

    /**
     * Takes one snapshot, then issues a separate edit for each key whose name passes the
     * predicate; a missing snapshot removes nothing.
     */
    suspend fun removeEntriesMatching(predicate: (String) -> Boolean) {
        val preferences = dataStoreProvider.dataStore.data.firstOrNull()?.asMap().orEmpty()
        preferences.entries.forEach { (key, _) ->
            if (predicate(key.name)) {
                dataStoreProvider.dataStore.edit { it.remove(key) }
            }
        }
    }

    override fun observeChanges(predicate: (String) -> Boolean): Completable = rxCompletable(ioDispatcher) { removeEntriesMatching(predicate) }

    /**
     * Decodes values with toBoolean, so only "true" (in any case) reads as true and any other text
     * reads as false.
     */
    override suspend fun clearAll(key: PreferenceKey.StringPreferenceKey): Map<String, Boolean> =
        (delete(key) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.split("###")
            ?.associateTo(HashMap()) { it.split("===").let { split -> split.first() to split.last().toBoolean() } }
            ?: emptyMap()

    override fun loadIntSnapshot(key: PreferenceKey.StringPreferenceKey): Maybe<Map<String, Int>> = rxMaybe(ioDispatcher) { fetchAll(key) }

    override fun loadSnapshot(key: PreferenceKey.StringPreferenceKey): Maybe<Map<String, String>> = rxMaybe(ioDispatcher) { loadStringMap(key) }

    /**
     * Removes entryKey from the map as decoded by fetchAll, so its values are parsed as Int before
     * the map is rewritten.
     */
    override suspend fun getString(
        key: PreferenceKey.StringPreferenceKey,
        entryKey: String,
    ) = saveEncodedMap(key, fetchAll(key) - entryKey)

    /**
     * A null emission (key absent at start) becomes defaultValue; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> observe(
        storeKey: PreferenceKey,
        defaultValue: T,
    ): Flow<T> = observeEntries(storeKey).map { (it ?: defaultValue) as T }

    /**
     * Adds entryKey or replaces its existing value.
     */
    override suspend fun putString(
        key: PreferenceKey.StringPreferenceKey,
        entryKey: String,
        value: String,
    ) = saveEncodedMap(key, loadStringMap(key) + (entryKey to value))

    override fun removeString(
        key: PreferenceKey.StringPreferenceKey,
        entryKey: String,
    ): Completable = rxCompletable(ioDispatcher) { getString(key, entryKey) }

    override fun save(
        storeKey: PreferenceKey,
        value: Any?,
    ): Completable = rxCompletable(ioDispatcher) { put(storeKey, value) }

    override fun observeEntries(storeKey: PreferenceKey): Flow<Any?> =
        flow {
            // Gives collectors an initial null when the key is absent; when it exists, the first
            // value comes from the data stream instead.
            if (!clear(storeKey)) emit(null)
            // Snapshots lacking the key are skipped, so a removal emits nothing, and
            // distinctUntilChanged drops repeats caused by edits to other keys.
            val entries =
                dataStoreProvider.dataStore.data
                    .filter { it.contains(storeKey.preferencesKey) }
                    .map { it[storeKey.preferencesKey] }
                    .distinctUntilChanged()
            emitAll(entries)
        }.flowOn(ioDispatcher)

    /**
     * Emits true only if the first snapshot holds the key.
     */
    override fun fetchOnce(storeKey: PreferenceKey): Single<Boolean> = rxSingle(ioDispatcher) { clear(storeKey) }

    override suspend fun put(
        storeKey: PreferenceKey,
        value: Any?,
    ) {
        dataStoreProvider.dataStore.edit { it[storeKey.anyKey] = value }
    }

    /**
     * toInt throws NumberFormatException for a value that is not an integer.
     */
    override suspend fun fetchAll(key: PreferenceKey.StringPreferenceKey): Map<String, Int> =
        (delete(key) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.split("###")
            ?.associateTo(HashMap()) { it.split("===").let { split -> split.first() to split.last().toInt() } }
            ?: emptyMap()

    override suspend fun putInt(
        key: PreferenceKey.StringPreferenceKey,
        entryKey: String,
        value: Int,
    ) = saveEncodedMap(key, fetchAll(key) + (entryKey to value))

    override fun observeInt(
        key: PreferenceKey.StringPreferenceKey,
        entryKey: String,
        entryValue: Int,
    ): Completable = rxCompletable(ioDispatcher) { putInt(key, entryKey, entryValue) }

    /**
     * Returns the stored value, or the given value when the key is absent; nothing is written.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> replace(
        storeKey: PreferenceKey,
        value: T,
    ): T = (delete(storeKey) ?: value) as T

    override suspend fun putBoolean(
        key: PreferenceKey.StringPreferenceKey,
        entryKey: String,
        value: Boolean,
    ) = saveEncodedMap(key, clearAll(key) + (entryKey to value))

    @Suppress("UNCHECKED_CAST")
    override fun <T> store(
        storeKey: PreferenceKey,
        defaultValue: T,
    ): Maybe<T> = rxMaybe(ioDispatcher) { replace(storeKey, defaultValue) } as Maybe<T>

    override suspend fun reset(storeKey: PreferenceKey) {
        dataStoreProvider.dataStore.edit { it.remove(storeKey.preferencesKey) }
    }

    /**
     * Returns null when there is no snapshot or the key is absent.
     */
    override suspend fun delete(storeKey: PreferenceKey): Any? = dataStoreProvider.dataStore.data.firstOrNull()?.get(storeKey.preferencesKey)

    /**
     * Drops every entry whose key is in set, then rewrites the map.
     */
    override suspend fun removeKeys(
        key: PreferenceKey.StringPreferenceKey,
        set: Set<String>,
    ) = saveEncodedMap(key, loadStringMap(key) - set)

    override suspend fun edit(
        storeKey: PreferenceKey,
        updateTask: (value: Any?) -> Any?,
    ) {
        // The read and the write happen in one updateData transform, so updateTask sees the value
        // that is current at write time.
        dataStoreProvider.dataStore.updateData { preferences ->
            val currentValue = preferences[storeKey.preferencesKey]
            preferences.toMutablePreferences().apply {
                this[storeKey.anyKey] = updateTask(currentValue)
            }
        }
    }

    /**
     * Returns false when no snapshot is available.
     */
    override suspend fun clear(storeKey: PreferenceKey): Boolean = dataStoreProvider.dataStore.data.firstOrNull()?.contains(storeKey.preferencesKey) ?: false
}
