/*
 * A Dagger factory for EvtaVioTabRepository, which takes no dependencies. A single shared INSTANCE
 * serves every caller.
 */
package com.jaldavex.feature.evtavio.data.repository;

import dagger.internal.Factory;

/**
 * Single shared provider with no state.
 */
public final class EvtaVioTabRepositoryProvider implements Factory {
    public static final EvtaVioTabRepositoryProvider INSTANCE = new EvtaVioTabRepositoryProvider();

    private EvtaVioTabRepositoryProvider() {
    }

    public static final EvtaVioTabRepositoryProvider getInstance() {
        return INSTANCE;
    }

    public static final EvtaVioTabRepository create() {
        return new EvtaVioTabRepository();
    }

    @Override
    public EvtaVioTabRepository get() {
        // Goes through create(), so each get() returns a new repository and nothing is cached.
        return create();
    }
}
