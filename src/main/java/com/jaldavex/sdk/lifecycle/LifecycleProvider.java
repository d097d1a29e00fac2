/*
 * Dagger factory for AppForegroundObserver. Both get and create return a new observer on every
 * call, so sharing a single instance depends on how the injector scopes it.
 */
package com.jaldavex.sdk.lifecycle;

import dagger.internal.Factory;

public final class LifecycleProvider implements Factory {

    public static final LifecycleProvider INSTANCE = new LifecycleProvider();

    private LifecycleProvider() {}

    public static final LifecycleProvider getInstance() {
        return INSTANCE;
    }

    public static final AppForegroundObserver create() {
        return new AppForegroundObserver();
    }

    @Override
    public AppForegroundObserver get() {
        return create();
    }
}
