/*
 * Turns match leg info from the access API into a CompetitionInfo holding the leg type, round name
 * and first-leg score. Unset fields become NONE, an empty string or null.
 */
package app.competition.mapping

import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.tabOrNull
import competition.CompetitionInfo
import app.scoreboard.EventLeg
import app.scoreboard.Score

class CompetitionInfoDomainMapper {

    private fun mapLegType(type: AccessApiProto.MatchLegType?): EventLeg {
        // As an expression, this when must cover every constant and null, so a new API leg type
        // needs its own branch.
        return when (type) {
            AccessApiProto.MatchLegType.MATCH_LEG_TYPE_NONE,
            null,
            AccessApiProto.MatchLegType.UNRECOGNIZED -> EventLeg.NONE
            AccessApiProto.MatchLegType.MATCH_LEG_TYPE_FIRST_LEG -> EventLeg.FIRST_LEG
            AccessApiProto.MatchLegType.MATCH_LEG_TYPE_SECOND_LEG -> EventLeg.SECOND_LEG
        }
    }

    fun mapCompetitionInfo(matchCompetitionInfo: AccessApiProto.MatchLegInfo): CompetitionInfo {
        val legType = mapLegType(
            matchCompetitionInfo.matchLegType.takeIf { matchCompetitionInfo.hasMatchLegType() }
        )
        val roundName = if (matchCompetitionInfo.hasRoundName()) {
            matchCompetitionInfo.roundName
        } else {
            ""
        }
        // A Score is built only when tabOrNull returns a value; otherwise firstLegScore is null.
        val scoreBoard = matchCompetitionInfo.tabOrNull?.let {
            Score(it.contestant1, it.contestant2)
        }

        return CompetitionInfo(
            eventLeg = legType,
            roundName = roundName,
            firstLegScore = scoreBoard
        )
    }
}
