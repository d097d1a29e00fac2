/*
 * A Dagger factory for DigestResultMapper: create() returns the shared factory, and get() makes a
 * mapper through newInstance().
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import dagger.internal.Factory;

public final class ThresholdSummaryStateProvider implements Factory {
    public static final ThresholdSummaryStateProvider INSTANCE = new ThresholdSummaryStateProvider();

    private ThresholdSummaryStateProvider() {
    }

    public static final ThresholdSummaryStateProvider create() {
        return INSTANCE;
    }

    /**
     * A new mapper is built on each call, so this factory never hands out the same object twice.
     */
    public static final DigestResultMapper newInstance() {
        return new DigestResultMapper();
    }

    @Override
    public DigestResultMapper get() {
        return newInstance();
    }
}
