package virtualsport

import java.util.Date

/**
 * One odds of a virtual sport event, with the event and market it belongs to, as the bet slip
 * takes it (app.jalvedor.mapping.toEventItem).
 */
data class SelectionItem(
    val isLive: Boolean,
    val odds: Double,
    val sportId: String,
    val competitionId: Long,
    val marketId: Long,
    val eventId: Long,
    val selectionName: String,
    val marketName: String,
    val matchName: String,
    val matchDate: Date,
)
