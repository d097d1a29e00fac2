/*
 * Builds the domain competition record from an access-API competition message and optional match
 * leg info. Sport mapping goes to the injected CodeNameMapper and leg details go to
 * CompetitionInfoDomainMapper. Optional proto fields are checked with their has-accessors, then
 * turned into null, false or empty strings rather than read as defaults.
 */
package app.competition.mapping

import app.match2.Country
import app.offering.item.CodeNameMapper
import app.extensions.orFalse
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
        // Country is set only when the code field is present, and its name is always left empty
        // here.
        val country = if (competition.hasCountryCode()) {
            Country(
                code = competition.countryCode,
                name = ""
            )
        } else null
        val displayImageCompetition = competition.takeIf { it.hasDisplayImage() }
        // True when the display flag is set and true, or whenever any logo url exists.
        val displayImage = (displayImageCompetition?.displayImage).orFalse() || competition.hasLogoUrl()
        // With no leg info, competitionInfo stays null; otherwise the info mapper builds it.
        val competitionInfo = matchCompetitionInfo?.let {
            competitionInfoDomainMapper.mapCompetitionInfo(it)
        }
        // A missing logo url yields an empty string, never null.
        val logoUrl = competition.takeIf { it.hasLogoUrl() }?.logoUrl ?: ""

        return EventCompetition(
            id = id,
            name = name,
            sport = sport,
            country = country,
            displayImage = displayImage,
            logoUrl = logoUrl,
            competitionInfo = competitionInfo
        )
    }
}
