/*
 * Singleton javax.inject Provider whose get() calls the static create() and builds a new
 * DestinationRelay each time. Nothing is cached, so every caller receives its own relay.
 */
package com.jaldavex.feature.register.ui;

import javax.inject.Provider;

public final class RegisterViewModelProvider implements Provider {
    public static final RegisterViewModelProvider INSTANCE = new RegisterViewModelProvider();

    private RegisterViewModelProvider() {
    }

    public static final RegisterViewModelProvider getInstance() {
        return INSTANCE;
    }

    public static final DestinationRelay create() {
        return new DestinationRelay();
    }

    @Override
    public DestinationRelay get() {
        return create();
    }
}
