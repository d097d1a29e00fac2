package com.jaldavex.feature.leaderboard.ui

import androidx.annotation.PluralsRes
import reg.jaldavex.sport.R

/** The plurals of a leaderboard row: its points and the ranks still to climb to a reward. */
object LeaderboardPlurals {
    @PluralsRes val points: Int = R.plurals.leaderboard_points
    @PluralsRes val remainingPositions: Int = R.plurals.remainingRanks
}
