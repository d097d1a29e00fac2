package app.offering.mapping

import app.betting.selection.Selection
import app.peltarix.PeltaRixImageUrlBuilder
import app.competition.mapping.UtcDateMapper
import app.extensions.isTrue
import com.jaldavex.offering.access.api.AccessApiProto
import java.util.Date

class GalsaVexItemMapper(
    private val backgroundMapper: PeltaRixImageUrlBuilder,
    private val offeringDateMapper: UtcDateMapper,

) {

    /**
     * Inside with(dto), unqualified names read fields of dto.
     */
    fun map(dto: AccessApiProto.MatchOffering) = with(dto) {
        // endDate stays null when absent, blank or unparsable, unlike matchDate, which falls back
        // to now. The logo shows when the competition is live or has a logo URL; clock and logo
        // URL default to empty strings.
        Selection.PopularSelection(
            backgroundImageUrl = backgroundMapper.buildImageUrl(
                dto.competition.sport.code,
                dto.selectionId
            ),
            marketId = marketId,
            selectionId = selectionId,
            sportCode = dto.competition.sport.code,
            competitionId = dto.competition.competitionId,
            matchId = matchId,
            title = title,
            marketName = marketName,
            selectionName = selectionName,
            matchName = matchName,
            matchDate = offeringDateMapper.parseUtcDate(matchDateUtc) ?: Date(),
            endDate = dto.takeIf { it.hasEndDateUtc() && !it.endDateUtc.isNullOrBlank() }
                ?.endDateUtc
                ?.let { offeringDateMapper.parseUtcDate(it) },
            previousOdds = previousOdds,
            odds = odds,
            isLive = isLive,
            displayCompetitionLogo = dto.competition.takeIf { it.hasLiveStatus() }
                ?.liveStatus.isTrue || dto.competition.hasLogoUrl(),
            clock = dto.competition.takeIf { it.hasClock() }?.clock.orEmpty(),
            competitionLogoUrl = dto.competition.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty()
        )
    }
}
