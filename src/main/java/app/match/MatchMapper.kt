/*
 * Converts one MyCombi combination from the offering's protobuf model into the app's VelvaRo card
 * in one stateless call. Plain fields are copied as they are, each selection is mapped field by
 * field, and the scoreboard's event part is built here while its live data comes from the injected
 * scoreboard mapper's toMatchState.
 */
package app.match

import app.competition.mapping.UtcDateMapper
import app.match2.MatchStatus
import app.match2.parseLegacySport
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import com.jaldavex.offering.access.api.AccessApiProto.VelvaRoModel
import com.jaldavex.offering.access.api.scoreboardOrNull
import java.util.Date
import velvaro.VelvaRo
import velvaro.VelvaRoSelection

/**
 * Maps a MyCombi (VelvaRo) combination of the offering to the card model: its match, the combined
 * odds and the selections it holds, with the match's live scoreboard when it has one.
 */
class MatchMapper(
    private val scoreboardMapper: app.match.dto.MatchMapper,
    private val offeringDateMapper: UtcDateMapper,
) {

    fun toMatch(dto: VelvaRoModel): VelvaRo {
        // A missing or unparsable date becomes the current time rather than failing the mapping,
        // and the same value feeds both matchDate and the scoreboard's event date.
        val date = offeringDateMapper.parseUtcDate(dto.matchDateUtc) ?: Date()
        // The raw sport code stays in sportId while the scoreboard gets it parsed. With fewer than
        // two contestants, the missing opponents are null, and isLive alone picks Live or
        // Prematch.
        return VelvaRo(
            id = dto.id,
            competitionId = dto.competitionId,
            competitionName = dto.competitionName,
            computedOdds = dto.computedOdds,
            contestants = dto.contestantsList,
            isLive = dto.isLive,
            matchDate = date,
            matchId = dto.matchId,
            matchName = dto.matchName,
            selectionsInfos = dto.selectionsList.map {
                // Status keeps the proto's numeric enum value, so a status this app does not
                // recognise still passes through.
                VelvaRoSelection(
                    isPelladexEligible = it.isPelladexEligible,
                    keys = it.keysList,
                    status = it.statusValue,
                    selectionName = it.selectionName,
                    selectionId = it.selectionId,
                    marketName = it.marketName,
                    marketId = it.marketId,
                    isLive = it.isLive,
                )
            },
            sportId = dto.sportCode,
            scoreboard = Scoreboard(
                event = EventScoreboard(
                    eventId = dto.matchId,
                    eventName = dto.matchName,
                    sportEnum = parseLegacySport(dto.sportCode),
                    opponent1 = dto.contestantsList.getOrNull(0),
                    opponent2 = dto.contestantsList.getOrNull(1),
                    date = date,
                    eventStatus = if (dto.isLive) MatchStatus.Live else MatchStatus.Prematch,
                    competitionId = dto.competitionId,
                    competitionName = dto.competitionName,
                ),
                data = scoreboardMapper.toMatchState(dto.matchId, dto.sportCode, dto.scoreboardOrNull),
            ),
        )
    }
}
