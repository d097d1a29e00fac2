package betmetrics

/**
 * The user's bet metrics kept on the device: how many bets were placed (used to time the rating
 * pop-up) and whether a bet was ever placed.
 */
interface BetMetricsRepository {
    /** The number of bets placed, 0 when none was counted. */
    suspend fun getBetMetrics(): Long

    suspend fun setBetMetricsValue(value: Long)

    /** Counts one more placed bet. */
    suspend fun onBetPlaced()

    suspend fun setHasPlacedBet(hasPlacedBet: Boolean)

    /** Forgets the count of placed bets. */
    suspend fun clearBetMetrics()
}
