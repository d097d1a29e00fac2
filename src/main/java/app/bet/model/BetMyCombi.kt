package app.bet.model

/**
 * MyCombi.
 *
 * @param event event to which the bet applies.
 * @param odds the bet odds.
 * @param selections list of bet selections (outcomes).
 * @param result result of the bet selections.
 * @param error Info about parameters of selection that caused error.
 * @param initialOdds initial odds of selection.
 */
data class BetMyCombi(
    val event: BetEvent,
    val odds: Double,
    val selections: List<BetSelection>,
    val result: BetOutcome,
    val matchEventStatus: MatchEventStatus,
    val initialOdds: Double?
)
