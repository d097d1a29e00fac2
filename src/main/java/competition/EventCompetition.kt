package competition

import app.match2.Country
import app.match2.SportCategory

/**
 * Competition shown for an event; sport, country, image flag and competition info may be null and
 * must be handled by callers.
 */
data class EventCompetition(
    val id: Long,
    val name: String,
    val sport: SportCategory?,
    val country: Country?,
    val displayImage: Boolean?,
    val logoUrl: String,
    val competitionInfo: CompetitionInfo?
)
