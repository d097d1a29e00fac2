/*
 * Odds and winnings of an earlier request, held by ReOfferBetRequest alongside the new placement.
 */
package app.betting.model

data class PreviousRequest(
    val odds: Double,
    val winnings: List<WinningDetail>
)
