package competition

import app.scoreboard.EventLeg
import app.scoreboard.Score

/**
 * Groups an event's leg and round name with a first-leg score that may be absent.
 */
data class CompetitionInfo(
    val eventLeg: EventLeg,
    val roundName: String,
    val firstLegScore: Score?
)
