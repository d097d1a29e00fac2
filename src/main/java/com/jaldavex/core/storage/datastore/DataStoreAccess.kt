/*
 * Reads and writes entries held under a single StringPreferenceKey, each entry addressed by its
 * entryKey; suspend methods and Rx Maybe or Completable methods cover similar operations.
 */
package com.jaldavex.core.storage.datastore

import app.preferences.PreferenceKey
import io.reactivex.Completable
import io.reactivex.Maybe

interface DataStoreAccess {
    /**
     * The Maybe may complete without any map, as well as emit one or fail.
     */
    fun loadIntSnapshot(key: PreferenceKey.StringPreferenceKey): Maybe<Map<String, Int>>

    suspend fun removeKeys(key: PreferenceKey.StringPreferenceKey, set: Set<String>)

    suspend fun fetchAll(key: PreferenceKey.StringPreferenceKey): Map<String, Int>

    /** Removes the entry [entryKey]. */
    suspend fun getString(key: PreferenceKey.StringPreferenceKey, entryKey: String)

    suspend fun putString(key: PreferenceKey.StringPreferenceKey, entryKey: String, value: String)

    /**
     * A Completable tells callers only of completion or failure, never a value.
     */
    fun removeString(key: PreferenceKey.StringPreferenceKey, entryKey: String): Completable

    suspend fun putInt(key: PreferenceKey.StringPreferenceKey, entryKey: String, value: Int)

    suspend fun clearAll(key: PreferenceKey.StringPreferenceKey): Map<String, Boolean>

    fun observeInt(key: PreferenceKey.StringPreferenceKey, entryKey: String, entryValue: Int): Completable

    suspend fun putBoolean(key: PreferenceKey.StringPreferenceKey, entryKey: String, value: Boolean)

    fun loadSnapshot(key: PreferenceKey.StringPreferenceKey): Maybe<Map<String, String>>
}
