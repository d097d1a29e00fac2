/*
 * Leaderboard position with arrow flags; expiredTime may be null; no defaults.
 */
package card.state

data class LeaderboardLastKnownPosition(
    val isUpArrowVisible: Boolean,
    val position: Int,
    val isDownArrowVisible: Boolean,
    val expiredTime: Long?,
)
