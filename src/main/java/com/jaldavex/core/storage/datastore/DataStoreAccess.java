/*
 * Contract for reading and writing entries grouped under a StringPreferenceKey, with a second
 * string naming the entry within that group. Methods that take a Continuation follow the Kotlin
 * suspend calling convention and return Object. The methods ending in Rx return RxJava Maybe or
 * Completable values for callers outside coroutines.
 */
package com.jaldavex.core.storage.datastore;

import app.preferences.PreferenceKey;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Set;

import kotlin.coroutines.Continuation;

public interface DataStoreAccess {
    Maybe observeEntriesRx(PreferenceKey.StringPreferenceKey stringPreferenceKey);

    /**
     * Takes a set of entry names, so several entries in one group can be removed in a single call.
     */
    Object removeEntries(PreferenceKey.StringPreferenceKey stringPreferenceKey, Set set, Continuation continuation);

    Object getEntries(PreferenceKey.StringPreferenceKey stringPreferenceKey, Continuation continuation);

    Object removeEntry(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, Continuation continuation);

    Object putString(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, String str2, Continuation continuation);

    Completable removeEntryRx(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str);

    /**
     * putInt, putBoolean and putString share the group-plus-entry-name shape; putIntRx is the
     * Completable form of putInt.
     */
    Object putInt(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, int value, Continuation continuation);

    Object clearEntries(PreferenceKey.StringPreferenceKey stringPreferenceKey, Continuation continuation);

    Completable putIntRx(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, int value);

    Object putBoolean(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, boolean value, Continuation continuation);

    Maybe observeKeysRx(PreferenceKey.StringPreferenceKey stringPreferenceKey);
}
