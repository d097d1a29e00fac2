/*
 * A Dagger factory that supplies CountryInfoViewStateMapper objects: create() hands out one shared
 * factory, and get() delegates to newInstance().
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import dagger.internal.Factory;

public final class ThresholdDetailStateProvider implements Factory {
    public static final ThresholdDetailStateProvider INSTANCE = new ThresholdDetailStateProvider();

    private ThresholdDetailStateProvider() {
    }

    public static final ThresholdDetailStateProvider create() {
        return INSTANCE;
    }

    /**
     * Each call builds a new mapper, so callers that go through this factory never share a mapper
     * object.
     */
    public static final CountryInfoViewStateMapper newInstance() {
        return new CountryInfoViewStateMapper();
    }

    @Override
    public CountryInfoViewStateMapper get() {
        return newInstance();
    }
}
