/*
 * Holds one selection's labels, market id, current odds and optional initial odds.
 */
package app.bet

import java.math.BigDecimal

data class BetMarketSelection(
    val selectionLabel: String,
    val marketLabel: String,
    val marketId: String,
    val odds: BigDecimal,
    val initialOdds: BigDecimal?,
)
