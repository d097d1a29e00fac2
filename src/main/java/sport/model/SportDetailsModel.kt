/*
 * Bundles a sport with a full competition list and a country list.
 */
package sport.model

import app.match2.Country

data class SportDetailsModel(
        val sport: Sport,
        val allCompetitions: List<Competition>,
        val countries: List<Country>
)
