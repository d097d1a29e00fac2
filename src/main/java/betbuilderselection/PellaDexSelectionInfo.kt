package betbuilderselection

import app.match2.Sport
import betting4.SelectionStatus
import java.util.Date

/** One bet builder selection with what the slip and its analytics need to take it. */
data class PellaDexSelectionInfo(
    val selection: Details,
) {
    data class Details(
        val id: Long,
        val odds: Double,
        val status: SelectionStatus,
        val keys: List<String>,
        val name: String,
        val marketId: Long,
        val marketName: String,
        val marketTypeCode: String,
        val eventId: Long,
        val eventName: String,
        val isLive: Boolean,
        val date: Date,
        val contestants: List<String>,
        val competitionId: Long,
        val competitionName: String,
        val sport: Sport,
        val sportName: String,
    )
}
