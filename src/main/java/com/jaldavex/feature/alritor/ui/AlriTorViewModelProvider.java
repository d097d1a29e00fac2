/*
 * Supplies AlriTorProcessor objects through the javax.inject Provider interface. The provider is
 * one shared instance, reached through INSTANCE or create().
 */
package com.jaldavex.feature.alritor.ui;

import javax.inject.Provider;

public final class AlriTorViewModelProvider implements Provider {
    public static final AlriTorViewModelProvider INSTANCE = new AlriTorViewModelProvider();

    private AlriTorViewModelProvider() {
    }

    public static final AlriTorViewModelProvider create() {
        return INSTANCE;
    }

    /**
     * Builds a fresh processor on every call; get() delegates here.
     */
    public static final AlriTorProcessor createViewModel() {
        return new AlriTorProcessor();
    }

    @Override
    public AlriTorProcessor get() {
        // Each get() returns a distinct AlriTorProcessor, never a cached one.
        return createViewModel();
    }

}
