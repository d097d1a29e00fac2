package leaderboard

/** A leaderboard's state as the server sends it. */
enum class LeaderboardStatus {
    STARTED,
    FINISHED,
    EXPIRED,
}
