package com.jaldavex.core.storage.datastore

import app.preferences.PreferenceKey
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Values of the app's preference store, one per key. The suspend functions serve coroutine callers;
 * the Rx variants serve callers outside coroutines.
 */
interface DataStoreSession : DataStoreAccess {
    /** The stored value, null when the key is absent. */
    suspend fun delete(storeKey: PreferenceKey): Any?

    /** Removes the key. */
    suspend fun reset(storeKey: PreferenceKey)

    /** Removes every key whose name matches [predicate]. */
    fun observeChanges(predicate: (String) -> Boolean): Completable

    suspend fun edit(storeKey: PreferenceKey, updateTask: (value: Any?) -> Any?)

    /** Takes a fallback value, unlike observeEntries, which takes only the key. */
    fun <T> observe(storeKey: PreferenceKey, defaultValue: T): Flow<T>

    /** Whether the key is stored. */
    suspend fun clear(storeKey: PreferenceKey): Boolean

    fun save(storeKey: PreferenceKey, value: Any?): Completable

    fun observeEntries(storeKey: PreferenceKey): Flow<Any?>

    fun fetchOnce(storeKey: PreferenceKey): Single<Boolean>

    suspend fun put(storeKey: PreferenceKey, value: Any?)

    /** The stored value, or [value] when the key is absent. */
    suspend fun <T> replace(storeKey: PreferenceKey, value: T): T

    fun <T> store(storeKey: PreferenceKey, defaultValue: T): Maybe<T>
}
