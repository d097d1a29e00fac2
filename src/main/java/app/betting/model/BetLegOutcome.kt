package app.betting.model

/**
 * One leg of a combo selection: the chosen outcome and its market.
 */
data class BetLegOutcome(
    val outcomeId: Long,
    val marketId: Long
)
