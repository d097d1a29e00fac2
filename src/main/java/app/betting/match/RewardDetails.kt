package app.betting.match

/**
 * What a winning guess earned, and how many players shared it.
 */
data class RewardDetails(
    val winnings: Int,
    val winnerCount: Int,
)
