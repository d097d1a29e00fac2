/*
 * Holds a sport's layout type, named competition groups and top and pinned competitions.
 */
package sport.model

data class Sport(
        val id: String,
        val competitionLayout: DetailsType,
        val name: String,
        val competitionGroups: List<CompetitionGroup>,
        val topAndPinnedCompetitions: List<Competition>
)
