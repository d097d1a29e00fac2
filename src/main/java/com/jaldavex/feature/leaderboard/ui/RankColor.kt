package com.jaldavex.feature.leaderboard.ui

import androidx.annotation.RawRes
import reg.jaldavex.sport.R

/** The looping cup animations of the podium ranks (1st, 2nd, 3rd) on leaderboard rankings. */
object RankColor {
    @RawRes val GOLD: Int = R.raw.leaderboard_cup_gold
    @RawRes val SILVER: Int = R.raw.leaderboard_cup_silver
    @RawRes val BRONZE: Int = R.raw.leaderboard_cup_bronze
}
