package com.jaldavex.core.storage.datastore;

import app.preferences.PreferenceKey;
import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Entries stored under one StringPreferenceKey, each addressed by its own string key.
 */
public interface DataStoreAccess {
    Maybe<Map<String, Integer>> loadIntSnapshot(PreferenceKey.StringPreferenceKey stringPreferenceKey);

    Object removeKeys(PreferenceKey.StringPreferenceKey stringPreferenceKey, Set<String> set, Continuation continuation);

    Object fetchAll(PreferenceKey.StringPreferenceKey stringPreferenceKey, Continuation<? super Map<String, Integer>> continuation);

    Object getString(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, Continuation continuation);

    /**
     * The first string names the entry and the second is the stored value.
     */
    Object putString(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, String str2, Continuation continuation);

    Completable removeString(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str);

    Object putInt(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, int value, Continuation continuation);

    Object clearAll(PreferenceKey.StringPreferenceKey stringPreferenceKey, Continuation<? super Map<String, Boolean>> continuation);

    Completable observeInt(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, int value);

    Object putBoolean(PreferenceKey.StringPreferenceKey stringPreferenceKey, String str, boolean value, Continuation continuation);

    Maybe<Map<String, String>> loadSnapshot(PreferenceKey.StringPreferenceKey stringPreferenceKey);
}
