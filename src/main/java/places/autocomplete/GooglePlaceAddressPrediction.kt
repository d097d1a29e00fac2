/*
 * Address suggestion whose label is simply its primary text, set at construction.
 */
package places.autocomplete

import geo.model.GeoPrediction

data class GooglePlaceAddressPrediction(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String
) : GeoPrediction {
    override val label: String = primaryText
}
