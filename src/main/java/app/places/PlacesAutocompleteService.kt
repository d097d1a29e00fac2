/*
 * Wraps the Google Places SDK for address search. initialize sets up the SDK, creates a
 * PlacesClient and starts a session token, and every other method depends on both. The two
 * prediction methods send the query with the current token and map each prediction to an app
 * model. fetchPlaceDetails requests only the ID and address components of one place, parses them
 * into a GooglePlaceAddress, and then replaces the token. Because of that, searches made before a
 * place is fetched share one session, and the next search starts a new one.
 */
package app.places

import android.content.Context
import build.constants.AppRegulation
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import app.tasks.toObservable
import io.reactivex.Single
import places.autocomplete.GooglePlaceAddress
import places.autocomplete.GooglePlaceAddressPrediction
import places.autocomplete.GooglePlaceCityPrediction
import places.autocomplete.toGooglePlaceAddressPrediction
import places.autocomplete.toGooglePlaceCityPrediction

class PlacesAutocompleteService(appRegulation: AppRegulation, private val googlePlacesApiKey: String) {

    /**
     * Worked example: AppRegulation.PT gives "PT". The when is an expression, so any new
     * AppRegulation value needs its own branch here or the code will not compile.
     */
    private val defaultCountryCode: String? = when (appRegulation) {
        AppRegulation.FR -> "FR"
        AppRegulation.PT -> "PT"
        AppRegulation.PL -> "PL"
        AppRegulation.CI -> "CI"
        AppRegulation.COM -> null // COM regulation has no country filter
    }
    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    private lateinit var placesClient: PlacesClient
    /**
     * Stays null until initialize runs. After that it is replaced each time a place fetch
     * finishes.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    fun fetchPlaceDetails(placeId: String): Single<GooglePlaceAddress> {

        val request = FetchPlaceRequest.builder(placeId,
            listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS))
            .setSessionToken(sessionToken)
            .build()

        // doOnEvent runs on both success and error, so a new session token is created even when
        // the fetch fails.
        return placesClient.fetchPlace(request)
            .toObservable()
            .map(::toAddressResult)
            .doOnEvent { _, _ ->
                sessionToken = AutocompleteSessionToken.newInstance()
            }
    }

    /**
     * Limits results to the regulation's default country (no filter for COM) and to the "address"
     * type. Each prediction is mapped to GooglePlaceAddressPrediction.
     */
    fun autocompletePredictionsInCitiesMode(query: String): Single<List<GooglePlaceAddressPrediction>> {
        val autocompleteRequest = FindAutocompletePredictionsRequest.builder()
            .setCountries(defaultCountryCode)
            .setTypesFilter(ADDRESS_FILTER)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()

        return placesClient.findAutocompletePredictions(autocompleteRequest)
            .toObservable()
            .map(::toCityPredictions)
    }

    /**
     * Uses the caller's countryCode instead of the default and the "(cities)" type filter. Each
     * prediction is mapped to GooglePlaceCityPrediction.
     */
    fun autocompletePredictionsInAddressMode(query: String, countryCode: String): Single<List<GooglePlaceCityPrediction>> {
        val autocompleteRequest = FindAutocompletePredictionsRequest.builder()
            .setCountries(countryCode)
            .setTypesFilter(CITIES_FILTER)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()

        return placesClient.findAutocompletePredictions(autocompleteRequest)
            .toObservable()
            .map(::toAddressPredictions)
    }

    /**
     * Must be called before any other method of this service.
     */
    fun initialize(context: Context) {
        // The SDK is configured with the API key only once per process, but a new client and a new
        // session token are made on every call.
        if (!Places.isInitialized()) {
            Places.initialize(context, googlePlacesApiKey)
        }
        placesClient = Places.createClient(context)
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    fun parseAddressComponents(addressComponents: List<AddressComponent>?): GooglePlaceAddress {
        // For each field, takes the name of the first component whose types include the matching
        // type value. A missing component, or a null list, gives an empty string.
        val streetNumber = addressComponents?.firstOrNull { it.types.contains(AddressComponentType.STREET_NUMBER.value) }?.name.orEmpty()
        val route = addressComponents?.firstOrNull { it.types.contains(AddressComponentType.ROUTE.value) }?.name.orEmpty()
        val district = addressComponents?.firstOrNull { it.types.contains(AddressComponentType.DISTRICT.value) }?.name.orEmpty()
        val city = addressComponents?.firstOrNull { it.types.contains(AddressComponentType.LOCALITY.value) }?.name.orEmpty()
        val postalCode = addressComponents?.firstOrNull { it.types.contains(AddressComponentType.POSTAL_CODE.value) }?.name.orEmpty()
        // Trimming stops a missing part from leaving a stray space. Example: no street number and
        // route "Main St" gives " Main St", which becomes "Main St".
        val streetPart = "$streetNumber $route".trim()
        return GooglePlaceAddress(streetPart, district, city, postalCode)
    }

    private fun toAddressResult(response: FetchPlaceResponse): GooglePlaceAddress =
        response.place.addressComponents?.asList().let {
            parseAddressComponents(it)
        }

    companion object {
        /**
         * Type filter values passed to setTypesFilter.
         */
        private val ADDRESS_FILTER = listOf("address")
        private val CITIES_FILTER = listOf("(cities)")

        private fun toCityPredictions(response: FindAutocompletePredictionsResponse): List<GooglePlaceAddressPrediction> =
            response.autocompletePredictions
                .map { it.toGooglePlaceAddressPrediction() }

        private fun toAddressPredictions(response: FindAutocompletePredictionsResponse) =
            response.autocompletePredictions
                .map { it.toGooglePlaceCityPrediction() }
    }
}
