/*
 * Converts access API protobuf sport messages into domain models: sport entries, flat competition
 * lists and country lists. Each public method walks the given list of proto sports on its own, and
 * the class keeps no state besides the injected date mapper, so the methods can be called in any
 * order. Competition conversion goes through shared logic that resolves the optional logo URL and
 * parses the optional UTC start date.
 */
package app.offering.sports

import app.competition.mapping.UtcDateMapper
import app.extensions.isTrue
import app.match2.Country
import com.jaldavex.offering.access.api.AccessApiProto2
import com.jaldavex.offering.access.api.AccessApiProto2.Layout2 as Layout
import java.util.Date
import sport.model.Competition
import sport.model.CompetitionGroup
import sport.model.DetailsType
import sport.model.Sport

class SportsMapper(
    private val offeringDateMapper : UtcDateMapper
){
    /**
     * Always builds a Single entry; only mapCompetitions produces Multi. A missing logo URL
     * becomes an empty string. displayImage is true when either the flag is set or any logo is
     * present, so a false flag with logo "a.png" still gives true.
     */
    private fun mapCompetition(competition : AccessApiProto2.Competition) : Competition {
        val competitionLogoUrl = competition.takeIf { it.hasCompetitionLogoUrl() }?.competitionLogoUrl ?: ""
        return Competition.Single(
            id = competition.competitionId,
            name = competition.competitionName,
            countryCode = competition.countryCode,
            sportId = competition.sportCode,
            date = mapStartDate(competition),
            displayImage = competition.displayImage.isTrue || competitionLogoUrl.isNotEmpty(),
            logoUrl = competitionLogoUrl
        )
    }


    /**
     * Returns null when the start date field is absent or empty, so the parser only receives a
     * non-empty string; for example "" yields null without calling parseUtcDate.
     */
    private fun mapStartDate(competition : AccessApiProto2.Competition) : Date? =
        competition.takeIf {it.hasStartDateUtc() }?.startDateUtc
            ?.takeIf { it.isNotEmpty() }
            ?. let  { offeringDateMapper.parseUtcDate(it) }


    /**
     * UNRECOGNIZED is the protobuf value for enum numbers unknown to this build, and it falls back
     * to the competition layout.
     */
    private fun mapLayout(layout : Layout) : DetailsType = when (layout) {
        Layout.LAYOUT_COMPETITION -> DetailsType.COMPETITION
        Layout.LAYOUT_COUNTRIES -> DetailsType.COUNTRY
        Layout.LAYOUT_CATEGORIES -> DetailsType.CATEGORY
        Layout.UNRECOGNIZED -> DetailsType.COMPETITION
    }


    /**
     * The layout picks which nested list holds the competitions: a flat list, per-country lists or
     * per-category lists, and the other lists are not read. Any other layout, including
     * UNRECOGNIZED, contributes nothing instead of falling back as mapLayout does. Output order
     * follows sport, then group, then competition.
     */
    fun mapSportsCompetitions(sportsList : List<AccessApiProto2.Sport>) : List<Competition> =
        sportsList.flatMap { sport : AccessApiProto2.Sport ->
            when(sport.layout) {
                Layout.LAYOUT_COMPETITION ->
                    sport.competitionsList.map { mapCompetition(it) }
                Layout.LAYOUT_COUNTRIES ->
                    sport.countriesList.flatMap { it.competitionsList.map { mapCompetition(it) } }
                Layout.LAYOUT_CATEGORIES ->
                    sport.categoriesList.flatMap { it.competitionsList.map { mapCompetition(it) } }
                else -> emptyList()
            }
        }


    /**
     * Countries from every sport are concatenated in order with no de-duplication, so a country
     * listed under two sports appears twice.
     */
    fun mapCountries(sportsList : List<AccessApiProto2.Sport>) : List<Country> =
        sportsList.flatMap{ sport -> sport.countriesList.map { country->
            Country(
                code = country.code,
                name = country.name
            )
        } }


    /**
     * Categories keep only competition ids rather than full competitions. Top and pinned entries
     * are mapped to full models through mapCompetitions.
     */
    fun mapSports(dto: List<AccessApiProto2.Sport>) : List<Sport> =
        dto.map(
            { sport ->
                Sport(
                    sport.sportCode,
                    mapLayout(sport.layout),
                    sport.sportName,
                    sport.categoriesList.map { category ->
                        CompetitionGroup(
                            category.name,
                            category.competitionsList.map { it.competitionId }
                        )
                    },
                    mapCompetitions(sport.topsAndPinnedList)
                )
            }
        )
    


    fun mapCompetitions(competitionList: List<AccessApiProto2.Competition>): List<sport.model.Competition> =
        competitionList.map { competition: AccessApiProto2.Competition ->
            val competitionLogoUrl = competition.takeIf { it.hasCompetitionLogoUrl() }?.competitionLogoUrl ?: ""
            val startDate: Date? = mapStartDate(competition)
            // The multi-competition flag decides the subtype. Multi carries the multi-competition
            // code but no logo or image fields.
            if (competition.isMultiCompetition) {
                sport.model.Competition.Multi(
                    id = competition.competitionId,
                    name = competition.competitionName,
                    countryCode = competition.countryCode,
                    sportId = competition.sportCode,
                    date = startDate,
                    multiCompetitionCode = competition.multiCompetitionCode,
                )
            } else {
                sport.model.Competition.Single(
                    id = competition.competitionId,
                    name = competition.competitionName,
                    countryCode = competition.countryCode,
                    sportId = competition.sportCode,
                    date = startDate,
                    displayImage = competition.displayImage.isTrue || competitionLogoUrl.isNotEmpty(),
                    logoUrl = competitionLogoUrl,
                )
            }
        }
    

}
