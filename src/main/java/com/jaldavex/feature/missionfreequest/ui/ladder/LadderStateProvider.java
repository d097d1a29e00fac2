package com.jaldavex.feature.missionfreequest.ui.ladder;

import mo0.c_2;

/**
 * Single shared provider; it holds no state of its own.
 */
public final class LadderStateProvider implements c_2 {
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
        return create();
    }
}
