package app.leaderboard

/** Where a leaderboard stands: running, over (ranking final), or expired. */
enum class LeaderboardDetailsStatus {
    STARTED,
    FINISHED,
    EXPIRED,
}
