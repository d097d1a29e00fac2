/*
 * Supplies GalsaVexStateRepository objects through javax.inject Provider. The provider is one
 * shared instance, but each repository it builds holds its own visibility flag.
 */
package com.jaldavex.feature.galsavex.data.repository;

import javax.inject.Provider;

public final class GalsaVexStateRepositoryProvider implements Provider {
    public static final GalsaVexStateRepositoryProvider INSTANCE = new GalsaVexStateRepositoryProvider();

    private GalsaVexStateRepositoryProvider() {
    }

    public static final GalsaVexStateRepositoryProvider create() {
        return INSTANCE;
    }

    /**
     * Builds a new repository on every call; get() delegates here, so it never caches.
     */
    public static final GalsaVexStateRepository createRepository() {
        return new GalsaVexStateRepository();
    }

    @Override
    public GalsaVexStateRepository get() {
        return createRepository();
    }

}
