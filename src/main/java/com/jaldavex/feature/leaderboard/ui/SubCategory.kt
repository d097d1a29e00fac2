package com.jaldavex.feature.leaderboard.ui

import androidx.annotation.RawRes
import reg.jaldavex.sport.R

/** The looping arrow animations shown above (UP) or below (DOWN) a rank that moved since the last look. */
object SubCategory {
    @RawRes val UP: Int = R.raw.leaderboard_rank_up
    @RawRes val DOWN: Int = R.raw.leaderboard_rank_down
}
