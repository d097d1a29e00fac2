/*
 * A Dagger factory that supplies a ZennozaLadderIconRewardConverter, reached through a singleton
 * provider.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

import dagger.internal.Factory;

public final class LadderModelProvider implements Factory {
    public static final LadderModelProvider INSTANCE = new LadderModelProvider();

    private LadderModelProvider() {
    }

    public static final LadderModelProvider getInstance() {
        return INSTANCE;
    }

    public static final ZennozaLadderIconRewardConverter create() {
        return new ZennozaLadderIconRewardConverter();
    }

    @Override
    public ZennozaLadderIconRewardConverter get() {
        // No instance is cached: each get() calls create() and returns a new converter.
        return create();
    }
}
