/*
 * Groups the guessing limits and the market, sport, competition and match identifiers for one
 * match.
 */
package app.betting.match

data class Conditions(
    val maxGuesses: Int,
    val marketId: Long,
    val minStake: Double,
    val timeRangeDuration: Int,
    val superRewardGuesses: Int,
    val tncUrl: String,
    val sportId: String,
    val competitionId: Long,
    val matchId: Long,
)
