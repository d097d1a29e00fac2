package com.jaldavex.feature.leaderboard.ui

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts of the leaderboard header: its ended states and the participant count label. */
object ScoreFormat {
    @StringRes val expired: Int = R.string.leaderboard_expired
    @StringRes val finished: Int = R.string.finished
    @StringRes val participants: Int = R.string.leaderboard_participants
}
