/*
 * A Dagger factory that supplies RandomIdGenerator objects, with a shared factory from create()
 * and a new object from each get().
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import dagger.internal.Factory;

public final class ThresholdResultStateProvider implements Factory {
    public static final ThresholdResultStateProvider INSTANCE = new ThresholdResultStateProvider();

    private ThresholdResultStateProvider() {
    }

    public static final ThresholdResultStateProvider create() {
        return INSTANCE;
    }

    /**
     * No instance is cached here, so each call returns a separate generator.
     */
    public static final RandomIdGenerator newInstance() {
        return new RandomIdGenerator();
    }

    @Override
    public RandomIdGenerator get() {
        return newInstance();
    }
}
