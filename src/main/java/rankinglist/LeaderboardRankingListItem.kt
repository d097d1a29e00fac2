package rankinglist

import leaderboard2.LeaderboardRankViewState

/** One row of the ranking around the player; isDivider draws a line above it. */
data class LeaderboardRankingListItem(
    val viewState: LeaderboardRankViewState,
    val isDivider: Boolean,
)
