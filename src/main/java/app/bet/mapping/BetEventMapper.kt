/*
 * Turns one bet selection DTO into a BetEvent whose nested Scoreboard repeats most of the same
 * match data. BetSelectionMapper uses it to attach an event to each single selection, each combo
 * and each combo leg. The class holds no state, so each call builds new objects from the DTO
 * alone.
 */
package app.bet.mapping

import app.bet.model.BetEvent
import app.extensions.isTrue
import app.extensions.toLongOrZero
import app.match2.MatchStatus
import app.match2.PlayMode
import app.match2.parseLegacySport
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import com.jaldavex.core.bet.data.api.dto.BetSelectionDto

class BetEventMapper {

    /**
     * The sport is resolved twice with the same fallback from sportCode to sportId, once for the
     * event and once for the scoreboard, so the two always agree. isLive needs matchStatus to
     * equal "live" exactly, while eventStatus goes through MatchStatus.fromValue. contestants
     * drops absent names and so holds zero to two entries. The scoreboard keeps both opponent
     * slots and reuses the full names as the short names.
     */
    fun toEvent(selection: BetSelectionDto): BetEvent {
        // The date comes from matchDate in epoch millis and goes through toLongOrZero when the
        // date is missing.
        val betEvent = BetEvent(
            id = selection.matchId.toString(),
            isLive = selection.matchStatus == MATCH_STATUS_LIVE,
            sport = parseLegacySport(selection.sportCode ?: selection.sportId),
            sportName = selection.sportLabel,
            name = selection.matchLabel,
            contestants = listOfNotNull(selection.contestant1, selection.contestant2),
            date = selection.matchDate?.time.toLongOrZero(),
            scoreboard = Scoreboard(
                event = EventScoreboard(
                    eventId = selection.matchId,
                    eventName = selection.matchLabel,
                    sportEnum = parseLegacySport(selection.sportCode ?: selection.sportId),
                    opponent1 = selection.contestant1,
                    opponent2 = selection.contestant2,
                    opponent1ShortName = selection.contestant1,
                    opponent2ShortName = selection.contestant2,
                    date = selection.matchDate,
                    eventStatus = MatchStatus.fromValue(selection.matchStatus),
                    competitionName = selection.competitionLabel,
                    roundName = selection.competitionRoundLabel,
                    liveTV = selection.hasLiveStreaming.isTrue,
                    sportType = if (selection.isVirtual.isTrue) PlayMode.VIRTUAL else PlayMode.REAL,
                    seasonName = selection.competitionSeasonLabel,
                    groupName = selection.competitionGroupLabel
                )
            ),
            competitionId = selection.competitionId.toLongOrZero(),
            isVirtual = selection.isVirtual.isTrue
        )
        return betEvent
    }

    private companion object {
        const val MATCH_STATUS_LIVE = "live"
    }
}
