/*
 * Pairs a sport with its own list of competitions.
 */
package sport.model

data class TopSport(
        val sport: Sport,
        val competitions: List<Competition>
)
