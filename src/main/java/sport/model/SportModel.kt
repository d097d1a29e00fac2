/*
 * Pairs the top and pinned competitions with the list of top sports.
 */
package sport.model

data class SportModel(
        val topAndPinnedCompetitions: List<Competition>,
        val topSports: List<TopSport>
)
