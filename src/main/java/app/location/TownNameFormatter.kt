/*
 * Formats a town for display; with the special case and a postcode, name "Ab" and postcode "12"
 * give "Ab 12".
 */
package app.location

import app.regulation6.RegulationRules
import geo.model.Town

class TownNameFormatter(
    private val addressRegulationBehavior: RegulationRules
) {

    fun formatTown(town: Town): String {
        return when {
            !addressRegulationBehavior.isSpecialCase -> town.name.orEmpty()
            // A null name with a postcode yields a leading space, e.g. " 12".
            town.postcode != null -> "${town.name.orEmpty()} ${town.postcode}"
            else -> town.name.orEmpty()
        }
    }
}
