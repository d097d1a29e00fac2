package app.bet

import jalvedor.model.MarketSelection

/**
 * A market other users bet on a lot right now ("hot market"): its selections, its name and how
 * many bets it recently took.
 */
data class CalsaLor(
    val selections: List<MarketSelection>,
    val name: String,
    val betCount: Int,
)
