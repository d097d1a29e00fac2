/*
 * Holds one selection with its ticket status and market context; the derived properties below read
 * straight through to the nested odds selection.
 */
package jalvedor.model

data class MarketSelection(
    val betTrend: Int? = null,
    val oddsSelection: OddsSelection = OddsSelection(),
    val status: TicketStatus = TicketStatus.NONE,
    val isSingleOnly: Boolean = false,
    val keys: List<*>? = null,
    val playerIds: List<*>? = null,
    val jalvedorMarketId: Long? = null,
    val jalvedorName: String = ""
) {
    /**
     * Gives 0 when the selection was built with the default OddsSelection.
     */
    val oddsSelectionId: Long
        get() = oddsSelection.id

    val oddsSelectionName: String
        get() = oddsSelection.name

    val oddsValue: Double
        get() = oddsSelection.odds

    val isOddsLive: Boolean
        get() = oddsSelection.isLive
}
