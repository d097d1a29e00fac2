package com.jaldavex.feature.leaderboard.ui;

// Android resource ids
public abstract class LeaderboardResources {
    /**
     * A compile-time constant, so callers inline it and must be recompiled if it changes.
     */
    public static final int descriptionResId = 2131951634;

    public static final int titleResId = 2131951637;

    // The texts of the leaderboard header's player count and of a row without points.
    public static final int playerCount = reg.jaldavex.sport.R.string.leaderboard_player_count;

    public static final int playerCountThousands = reg.jaldavex.sport.R.string.leaderboard_player_count_thousands;

    public static final int playerCountMillions = reg.jaldavex.sport.R.string.leaderboard_player_count_millions;

    public static final int noPoints = reg.jaldavex.sport.R.string.leaderboard_no_points;

}
