package app.leaderboard

/** A band of ranks, from start to end inclusive, that one reward applies to. */
data class LeaderboardRange(val start: Int, val end: Int)
