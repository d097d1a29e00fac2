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
        // to now. The logo shows when the competition's display flag is set or it has a logo URL;
        // country code and logo URL default to empty strings.
        Selection.Popular(
            backgroundUrl = backgroundMapper.buildImageUrl(
                dto.competition.sport.code,
                dto.selectionId
            ),
            marketId = marketId,
            selectionId = selectionId,
            sportId = dto.competition.sport.code,
            competitionId = dto.competition.id,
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
            peltaRix = odds,
            isLive = isLive,
            displayCompetitionLogo = dto.competition.takeIf { it.hasDisplayImage() }
                ?.displayImage.isTrue || dto.competition.hasLogoUrl(),
            countryCode = dto.competition.takeIf { it.hasCountryCode() }?.countryCode.orEmpty(),
            competitionLogoUrl = dto.competition.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty()
        )
    }
}
