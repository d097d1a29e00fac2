package app.competition.mapping

import app.match2.Country
import app.offering.item.CodeNameMapper
import app.util.orFalse
import com.jaldavex.offering.access.api.AccessApiProto
import competition.EventCompetition
import javax.inject.Inject

class CompetitionDomainMapper @Inject constructor(
    private val unifiedSportDomainMapper: CodeNameMapper,
    private val competitionInfoDomainMapper: CompetitionInfoDomainMapper
) {

    fun mapCompetition(
        competition: AccessApiProto.Competition,
        matchCompetitionInfo: AccessApiProto.MatchLegInfo?
    ): EventCompetition {
        val id = competition.id
        val name = competition.name
        val sport = unifiedSportDomainMapper.map(competition.sport)
        // Only the code is known here, so the country name stays empty.
        val country = if (competition.hasCountryCode()) {
            Country(
                id = competition.countryCode,
                name = ""
            )
        } else null
        val hasRoundCompetition = competition.takeIf { it.hasCompetitionRoundName() }
        // True when a round name is set and flagged knockout, or whenever any image id exists. It
        // is passed on as hasRoundCompetition.
        val isKnockOut = (hasRoundCompetition?.isKnockout).orFalse() || competition.hasImageId()
        val competitionInfo = matchCompetitionInfo?.let {
            competitionInfoDomainMapper.mapCompetitionInfo(it)
        }
        // Missing image id yields an empty string, never null.
        val imageId = competition.takeIf { it.hasImageId() }?.imageId ?: ""

        return EventCompetition(
            id = id,
            name = name,
            sport = sport,
            country = country,
            hasRoundCompetition = isKnockOut,
            imageId = imageId,
            competitionInfo = competitionInfo
        )
    }
}
