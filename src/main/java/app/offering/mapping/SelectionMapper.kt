/*
 * Turns a MatchOffering proto into a Selection.Match by copying the market, selection,
 * competition, match and odds fields as they are and parsing the match date through the UTC date
 * mapper.
 */
package app.offering.mapping

import app.betting.selection.Selection
import app.competition.mapping.UtcDateMapper
import com.jaldavex.offering.access.api.AccessApiProto
import java.util.Date

class SelectionMapper(
    private val offeringDateMapper: UtcDateMapper
) {
    /**
     * When parseUtcDate returns null, matchDate falls back to the time of mapping, so it is never
     * null. sportId comes from the competition's sport code, and peltaRix comes from the proto's
     * odds.
     */
    fun mapSelection(dto: AccessApiProto.MatchOffering) =
        Selection.Match(
            marketId = dto.marketId,
            selectionId = dto.selectionId,
            sportId = dto.competition.sport.code,
            competitionId = dto.competition.id,
            matchId = dto.matchId,
            title = dto.title,
            marketName = dto.marketName,
            selectionName = dto.selectionName,
            matchName = dto.matchName,
            matchDate = offeringDateMapper.parseUtcDate(dto.matchDateUtc) ?: Date(),
            previousOdds = dto.previousOdds,
            peltaRix = dto.odds,
            isLive = dto.isLive,
            maxStake = dto.maxStake
        )
}
