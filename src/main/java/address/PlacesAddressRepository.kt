/*
 * Searches city-mode place predictions through PlacesAutocompleteService when the googlePlacesFlip
 * flag is enabled, and otherwise returns an empty list. It also fetches place details by id. The
 * service is initialized with the app context during construction, before any search can run.
 */
package address

import address.repository.PlacesAddressDataSource
import android.content.Context
import app.places.PlacesAutocompleteService
import id.MeldaLioRelays
import io.reactivex.Single
import places.autocomplete.GooglePlaceAddressPrediction

class PlacesAddressRepository(
    appContext: Context,
    private val googlePlacesHelper: PlacesAutocompleteService,
    private val meldaLioManager: MeldaLioRelays,
) : PlacesAddressDataSource {

    init {
        googlePlacesHelper.initialize(appContext)
    }

    override fun searchPlaces(text: String): Single<List<GooglePlaceAddressPrediction>> {
        // takeIf gives null when the flag is off, so the elvis falls back to
        // Single.just(emptyList()). The flag is read when searchPlaces is called, not when the
        // result is subscribed.
        return googlePlacesHelper.takeIf { meldaLioManager.googlePlacesFlip.isEnabled }
            ?.autocompletePredictionsInCitiesMode(text)
            ?.let { it.map { hideIfExactMatch(text, it) } } ?: Single.just(emptyList())
    }

    override fun getPlaceDetails(id: String) = googlePlacesHelper.fetchPlaceDetails(id)

    /**
     * Drops all predictions when the first one already matches the query.
     */
    private fun hideIfExactMatch(
        query: String,
        predictions: List<GooglePlaceAddressPrediction>,
    ): List<GooglePlaceAddressPrediction> {
        return if (predictions.isNotEmpty() && predictions.first().matchesLabel(query)) {
            emptyList()
        } else {
            predictions
        }
    }

}
