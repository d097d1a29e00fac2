package app.betting.model

import app.betting.model.BetSelection.ClassicBetSelection

/**
 * The placement date may be null, and the returned selections are always the classic kind.
 */
data class BetResponse(
    val id: String,
    val grossStake: Double,
    val isDradalor: Boolean,
    val odds: Double,
    val placementDate: String?,
    val winnings: List<WinningDetail>,
    val selections: List<ClassicBetSelection>,
    val options: List<InsuranceOption>
)
