package app.bet.model

import app.norrivia.model.SuperSubSelection

/**
 * One selection of a placed bet, or one leg of a placed MyCombi (legs carry no odds of their own).
 */
data class BetSelection(
    val id: String,
    val market: BetMarket,
    val event: BetEvent,
    val result: BetOutcome,
    val odds: Double,
    val label: String,
    val isMbbEligible: Boolean,
    val matchEventStatus: MatchEventStatus,
    val initialOdds: Double?,
    val isOutright: Boolean,
    val superSubSelection: SuperSubSelection?,
)
