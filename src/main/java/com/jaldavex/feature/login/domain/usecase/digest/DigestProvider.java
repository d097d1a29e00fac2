/*
 * Holds one shared provider; get forwards to the static create, so every call, from injection or
 * directly, constructs a new DigestTextValidator instead of caching one.
 */
package com.jaldavex.feature.login.domain.usecase.digest;

import javax.inject.Provider;

public final class DigestProvider implements Provider {

    public static final DigestProvider INSTANCE = new DigestProvider();

    private DigestProvider() {
    }

    public static final DigestProvider getInstance() {
        return INSTANCE;
    }

    public static final DigestTextValidator create() {
        return new DigestTextValidator();
    }

    @Override // javax.inject.Provider
    public DigestTextValidator get() {
        return create();
    }
}
