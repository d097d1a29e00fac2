package app.evtavio.viewstate

/**
 * One combined selection (MyCombi / PellaDex) inside a My Bets market row: its market, its label
 * and its own settlement status.
 */
data class PellaDexSelectionViewState(
    val marketLabel: String,
    val selectionLabel: String,
    val betStatus: MarketViewState.BetStatus,
)
