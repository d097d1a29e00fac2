/*
 * City suggestion whose label is the primary text run through capitalizeFirst once at
 * construction.
 */
package places.autocomplete

import app.extensions.capitalizeFirst
import geo.model.GeoPrediction

data class GooglePlaceCityPrediction(
    val primaryText: String
) : GeoPrediction {
    override val label: String = primaryText.capitalizeFirst()
}
