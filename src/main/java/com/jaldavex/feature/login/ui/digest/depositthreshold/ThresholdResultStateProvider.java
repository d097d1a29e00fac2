package com.jaldavex.feature.login.ui.digest.depositthreshold;

import mo0.c_2;

public final class ThresholdResultStateProvider implements c_2 {
    public static final ThresholdResultStateProvider INSTANCE = new ThresholdResultStateProvider();

    private ThresholdResultStateProvider() {
    }

    public static final ThresholdResultStateProvider create() {
        return INSTANCE;
    }

    public static final RandomIdGenerator newInstance() {
        return new RandomIdGenerator();
    }

    /**
     * Returns a fresh RandomIdGenerator each time, so callers never share one through this
     * provider.
     */
    @Override
    public RandomIdGenerator get() {
        return newInstance();
    }
}
