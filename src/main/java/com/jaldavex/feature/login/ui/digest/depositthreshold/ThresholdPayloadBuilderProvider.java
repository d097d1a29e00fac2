package com.jaldavex.feature.login.ui.digest.depositthreshold;

import mo0.c_2;

public final class ThresholdPayloadBuilderProvider implements c_2 {
    public static final ThresholdPayloadBuilderProvider INSTANCE = new ThresholdPayloadBuilderProvider();

    private ThresholdPayloadBuilderProvider() {
    }

    public static final ThresholdPayloadBuilderProvider create() {
        return INSTANCE;
    }

    public static final ThresholdPayloadBuilder newInstance() {
        return new ThresholdPayloadBuilder();
    }

    /**
     * Not cached: every get() creates a new ThresholdPayloadBuilder, which holds no state.
     * create() returns the shared provider.
     */
    @Override
    public ThresholdPayloadBuilder get() {
        return newInstance();
    }
}
