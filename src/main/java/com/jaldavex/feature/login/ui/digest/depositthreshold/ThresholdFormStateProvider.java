package com.jaldavex.feature.login.ui.digest.depositthreshold;

import mo0.c_2;

public final class ThresholdFormStateProvider implements c_2 {
    public static final ThresholdFormStateProvider INSTANCE = new ThresholdFormStateProvider();

    private ThresholdFormStateProvider() {
    }

    public static final ThresholdFormStateProvider create() {
        return INSTANCE;
    }

    public static final AutocompleteStateMapper newInstance() {
        return new AutocompleteStateMapper();
    }

    /**
     * A new AutocompleteStateMapper is created per call. The provider stays a single shared
     * INSTANCE.
     */
    @Override
    public AutocompleteStateMapper get() {
        return newInstance();
    }
}
