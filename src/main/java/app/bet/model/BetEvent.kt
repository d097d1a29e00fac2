package app.bet.model

import app.match2.Sport
import app.scoreboard.Scoreboard

/**
 * Information about the event to which the bet applies.
 *
 * @param id event ID.
 * @param isLive either the match is live or not.
 * @param sport type of Sport.
 * @param sportName name of sport.
 * @param name name of match.
 * @param contestants list of contestant names.
 * @param date event date as a timestamp.
 * @param scoreboard Match scoreboard.
 * @param competitionId Competition id.
 * @param isVirtual flag indicating whether this is a virtual event.
 */
data class BetEvent(
    val id: String,
    val isLive: Boolean,
    val sport: Sport,
    val sportName: String,
    val name: String,
    val contestants: List<String>,
    val date: Long,
    val scoreboard: Scoreboard?,
    val competitionId: Long,
    val isVirtual: Boolean
)
