/*
 * A Dagger factory that supplies a LadderProgressCalculator, reached through a single shared
 * provider instance.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

import dagger.internal.Factory;

public final class LadderStateProvider implements Factory {
    public static final LadderStateProvider INSTANCE = new LadderStateProvider();

    private LadderStateProvider() {
    }

    public static final LadderStateProvider getInstance() {
        return INSTANCE;
    }

    public static final LadderProgressCalculator create() {
        return new LadderProgressCalculator();
    }

    @Override
    public LadderProgressCalculator get() {
        // Each call builds a new calculator through create(), so callers never share one instance.
        return create();
    }
}
