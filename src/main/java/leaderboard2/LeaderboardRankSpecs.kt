/*
 * Holds the display type for a leaderboard rank, which defaults to DEFAULT.
 */
package leaderboard2

data class LeaderboardRankSpecs(
    val type: LeaderboardRankType = LeaderboardRankType.DEFAULT
)
