/*
 * A Dagger factory for ThresholdPayloadBuilder: create() returns the one factory instance, and
 * each get() yields a builder from newInstance().
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import dagger.internal.Factory;

public final class ThresholdPayloadBuilderProvider implements Factory {
    public static final ThresholdPayloadBuilderProvider INSTANCE = new ThresholdPayloadBuilderProvider();

    private ThresholdPayloadBuilderProvider() {
    }

    public static final ThresholdPayloadBuilderProvider create() {
        return INSTANCE;
    }

    /**
     * A new builder is made on every call; none is cached in this factory.
     */
    public static final ThresholdPayloadBuilder newInstance() {
        return new ThresholdPayloadBuilder();
    }

    @Override
    public ThresholdPayloadBuilder get() {
        return newInstance();
    }
}
