/*
 * Describes one sporting event for a scoreboard: identity, opponents, date, leg and first-leg
 * score, logos, status, competition and broadcast details.
 */
package app.scoreboard

import app.match2.MatchStatus
import app.match2.PlayMode
import app.match2.Sport
import java.util.Date

/**
 * Every property has a default, so an instance can be built with no arguments: ids and counts
 * start at 0, required texts empty, optional values null, status Prematch, sport UNKNOWN and mode
 * REAL.
 */
data class EventScoreboard(
    val eventId: Long = 0L,
    val eventName: String = "",
    val sportName: String = "",
    val sportEnum: Sport = Sport.UNKNOWN,
    val opponent1: String? = null,
    val opponent2: String? = null,
    val opponent1ShortName: String? = null,
    val opponent2ShortName: String? = null,
    val date: Date? = null,
    val eventLeg: EventLeg? = null,
    val firstLegScore: Score? = null,
    val homeLogoUrl: String = "",
    val awayLogoUrl: String = "",
    val eventStatus: MatchStatus = MatchStatus.Prematch,
    val competitionId: Long = 0L,
    val competitionName: String = "",
    val roundName: String? = null,
    val displayCompetitionLogo: Boolean = false,
    val competitionLogoUrl: String = "",
    val countryCode: String? = null,
    val liveTV: Boolean = false,
    val marketCount: Int = 0,
    val sportType: PlayMode = PlayMode.REAL,
    val seasonName: String? = null,
    val groupName: String? = null,
)
