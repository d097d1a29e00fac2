/*
 * Holds one player's guess on a bet: status, selection, optional time ranges, reward, odds and
 * logo.
 */
package app.betting.match

data class BetGuess(
    val playerName: String,
    val status: BetGuessStatus,
    val betId: String,
    val selectionId: Long,
    val timeRange: TimeRange?,
    val rewardDetails: RewardDetails?,
    val winningTimeRange: TimeRange?,
    val odds: Double?,
    val logoUrl: String?,
)
