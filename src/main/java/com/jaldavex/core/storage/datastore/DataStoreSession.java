package com.jaldavex.core.storage.datastore;

import app.preferences.PreferenceKey;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are suspend functions; the Rx variants serve callers outside
 * coroutines.
 */
public interface DataStoreSession extends DataStoreAccess {
    Object delete(PreferenceKey preferenceKey, Continuation continuation);

    Object reset(PreferenceKey preferenceKey, Continuation continuation);

    Completable observeChanges(Function1<String, Boolean> function1);

    Object edit(PreferenceKey preferenceKey, Function1<Object, Object> function1, Continuation continuation);

    /**
     * Takes a fallback value, unlike observeEntries, which takes only the key.
     */
    <T> Flow<T> observe(PreferenceKey preferenceKey, T obj);

    Object clear(PreferenceKey preferenceKey, Continuation<? super Boolean> continuation);

    Completable save(PreferenceKey preferenceKey, Object obj);

    Flow observeEntries(PreferenceKey preferenceKey);

    Single<Boolean> fetchOnce(PreferenceKey preferenceKey);

    Object put(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    <T> Object replace(PreferenceKey preferenceKey, T obj, Continuation<? super T> continuation);

    <T> Maybe<T> store(PreferenceKey preferenceKey, T obj);
}
