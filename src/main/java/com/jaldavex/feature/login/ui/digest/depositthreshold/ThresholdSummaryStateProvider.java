package com.jaldavex.feature.login.ui.digest.depositthreshold;

import mo0.c_2;

public final class ThresholdSummaryStateProvider implements c_2 {
    public static final ThresholdSummaryStateProvider INSTANCE = new ThresholdSummaryStateProvider();

    private ThresholdSummaryStateProvider() {
    }

    public static final ThresholdSummaryStateProvider create() {
        return INSTANCE;
    }

    public static final DigestResultMapper newInstance() {
        return new DigestResultMapper();
    }

    /**
     * Builds a new DigestResultMapper on every call. Only the provider itself is shared, through
     * create().
     */
    @Override
    public DigestResultMapper get() {
        return newInstance();
    }
}
