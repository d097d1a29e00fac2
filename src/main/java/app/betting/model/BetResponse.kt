/*
 * Describes one bet with its stake, odds, selections, winnings and options; placementDate is a
 * nullable String.
 */
package app.betting.model


data class BetResponse(
    val id: String,
    val grossStake: Double,
    val isDradalor: Boolean,
    val odds: Double,
    val placementDate: String?,
    val winnings: List<WinningDetail>,
    val selections: List<BetSelection>,
    val options: List<InsuranceOption>
)
