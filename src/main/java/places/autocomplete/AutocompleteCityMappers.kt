/*
 * Keeps only a prediction's primary text; null means no highlight spans are applied.
 */
package places.autocomplete

import com.google.android.libraries.places.api.model.AutocompletePrediction

fun AutocompletePrediction.toGooglePlaceCityPrediction(): GooglePlaceCityPrediction {
    return GooglePlaceCityPrediction(
        getPrimaryText(null).toString()
    )
}
