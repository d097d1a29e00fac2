/*
 * A Dagger factory for AutocompleteStateMapper, where create() returns the shared factory
 * singleton and get() builds through newInstance().
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import dagger.internal.Factory;

public final class ThresholdFormStateProvider implements Factory {
    public static final ThresholdFormStateProvider INSTANCE = new ThresholdFormStateProvider();

    private ThresholdFormStateProvider() {
    }

    public static final ThresholdFormStateProvider create() {
        return INSTANCE;
    }

    /**
     * Returns a new mapper on every call and keeps no cached copy.
     */
    public static final AutocompleteStateMapper newInstance() {
        return new AutocompleteStateMapper();
    }

    @Override
    public AutocompleteStateMapper get() {
        return newInstance();
    }
}
