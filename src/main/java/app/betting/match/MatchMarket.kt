package app.betting.match

/**
 * The scorer market of a challenge match with its selections, as the offering's market stream
 * sends it (offerId carries the offering's match id).
 */
data class MatchMarket(
    val id: Long,
    val offerId: Long,
    val matchId: String,
    val eventId: Long,
    val selections: List<ZenvazaSelectionInfo>,
)
