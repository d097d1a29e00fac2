package com.jaldavex.feature.evtavio.data.repository;

import dagger.internal.Factory;

/**
 * Single shared provider with no state.
 */
public final class EvtaVioRepositoryProvider2 implements Factory {
    public static final EvtaVioRepositoryProvider2 INSTANCE = new EvtaVioRepositoryProvider2();

    private EvtaVioRepositoryProvider2() {
    }

    public static final EvtaVioRepositoryProvider2 getInstance() {
        return INSTANCE;
    }

    public static final EvtaVioTabRepository create() {
        return new EvtaVioTabRepository();
    }

    @Override
    public EvtaVioTabRepository get() {
        return create();
    }
}
