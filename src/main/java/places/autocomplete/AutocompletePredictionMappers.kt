/*
 * Maps a Places prediction to its place id plus unstyled primary and secondary text, passing null
 * for no highlight style.
 */
package places.autocomplete

import com.google.android.libraries.places.api.model.AutocompletePrediction

fun AutocompletePrediction.toGooglePlaceAddressPrediction(): GooglePlaceAddressPrediction {
    return GooglePlaceAddressPrediction(
        placeId,
        getPrimaryText(null).toString(),
        getSecondaryText(null).toString()
    )
}
