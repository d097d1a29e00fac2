package com.jaldavex.feature.leaderboard.ui;

// Android resource ids
public abstract class LeaderboardResources {
    /**
     * A compile-time constant, so callers inline it and must be recompiled if it changes.
     */
    public static final int descriptionResId = 2131951634;

    public static final int titleResId = 2131951637;

}
