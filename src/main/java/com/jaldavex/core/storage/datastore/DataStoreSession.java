/*
 * Extends DataStoreAccess with operations keyed by a whole PreferenceKey: reads, writes, removal,
 * containment checks, functional updates and observation. Operations come as coroutine methods
 * taking a Continuation, RxJava methods returning Single, Maybe or Completable, or Flow streams.
 */
package com.jaldavex.core.storage.datastore;

import app.preferences.PreferenceKey;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public interface DataStoreSession extends DataStoreAccess {
    Object get(PreferenceKey preferenceKey, Continuation continuation);

    Object remove(PreferenceKey preferenceKey, Continuation continuation);

    Completable editRx(Function1 function1);

    /**
     * Takes a Function1, so the new value is computed by a function instead of being passed in
     * directly.
     */
    Object update(PreferenceKey preferenceKey, Function1 function1, Continuation continuation);

    Flow observeWithDefault(PreferenceKey preferenceKey, Object obj);

    Object contains(PreferenceKey preferenceKey, Continuation continuation);

    Completable putRx(PreferenceKey preferenceKey, Object obj);

    Flow observe(PreferenceKey preferenceKey);

    Single getSingle(PreferenceKey preferenceKey);

    Object put(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    Object getOrDefault(PreferenceKey preferenceKey, Object obj, Continuation continuation);

    Maybe observeRx(PreferenceKey preferenceKey, Object obj);
}
