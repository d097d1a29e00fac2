package jalvedor.model

/**
 * Builds scorer odds data for a selection. The odds selection is marked suspended
 * when it already is, or when the selection's status is SUSPENDED or INVISIBLE.
 */
fun MarketSelection.buildSelectionView(): ScorerOddsData {
    // Suspension is only ever added here, never cleared; a null playerIds becomes an empty list.
    val oddsSelection = this.oddsSelection.copy(
        isSuspended = this.oddsSelection.isSuspended || this.status in listOf(TicketStatus.SUSPENDED, TicketStatus.INVISIBLE)
    )
    return ScorerOddsData(
        selection = oddsSelection,
        ids = this.playerIds.orEmpty()
    )
}
