package com.jaldavex.feature.evtavio.data.repository;

import mo0.c_2;

/**
 * Single shared provider with no state.
 */
public final class EvtaVioRepositoryProvider2 implements c_2 {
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
