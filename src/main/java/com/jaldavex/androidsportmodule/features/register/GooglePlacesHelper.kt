/*
 * Wraps the Places SDK client for address autocomplete. initialize sets up the SDK, creates a
 * client and opens an autocomplete session token. fetchPredictions then sends queries in that
 * session, limited to the "address" type and to the country mapped from the regulation. fetchPlace
 * resolves a chosen prediction into a GooglePlaceAddress and starts a new token. Both fetch
 * methods read the lateinit placesClient, so calling either one before initialize throws.
 */
package com.jaldavex.androidsportmodule.features.register

import android.content.Context
import app.tasks.toObservable
import app.country.Country
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.jaldavex.androidusermodule.domain.register.GooglePlaceAddress
import io.reactivex.Single

/**
 * The register address field's Google Places calls: address predictions in the regulation's country, and the
 * street, city and postal code of a chosen place. [initialize] must run before the other calls.
 */
class GooglePlacesHelper(private val apiKey: String, country: Country) {

    /**
     * Country code for the prediction filter; null for any regulation not listed.
     */
    private val countryCode: String? = when (country) {
        is Country.CountryFr -> "FR"
        is Country.CountryPt -> "PT"
        is Country.CountryPl -> "PL"
        is Country.CountryCi -> "CI"
        else -> null
    }
    private lateinit var placesClient: PlacesClient
    private var sessionToken: AutocompleteSessionToken? = null

    fun initialize(context: Context) {
        // Places.initialize applies to the whole process, so it runs only the first time; a client
        // and a token are still made on every call.
        if (!Places.isInitialized()) {
            Places.initialize(context, apiKey)
        }
        placesClient = Places.createClient(context)
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    fun fetchPredictions(query: String): Single<List<AutocompletePrediction>> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries(countryCode)
            .setTypesFilter(listOf("address"))
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
        // The SDK Task is adapted through toObservable, and only the list of predictions is
        // emitted.
        return placesClient.findAutocompletePredictions(request).toObservable().map { it.autocompletePredictions }
    }

    /** The chosen place's address; a new session starts after it (a session ends with the place it picked). */
    fun fetchPlace(placeId: String): Single<GooglePlaceAddress> {
        val request = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS))
            .setSessionToken(sessionToken)
            .build()
        // doOnEvent runs on success and on error, so a failed fetch also starts a new session.
        return placesClient.fetchPlace(request).toObservable()
            .map { response -> toAddress(response.place.addressComponents?.asList().orEmpty()) }
            .doOnEvent { _, _ -> sessionToken = AutocompleteSessionToken.newInstance() }
    }

    private fun toAddress(components: List<AddressComponent>): GooglePlaceAddress {
        fun part(type: String) = components.firstOrNull { type in it.types }?.name
        // A missing number or route is dropped. Number "12" and route "Rue Haute" give "12 Rue
        // Haute", a route alone gives just the route, and neither gives an empty street.
        val street = listOfNotNull(part("street_number"), part("route")).joinToString(" ")
        return GooglePlaceAddress(address = street, cityName = part("locality"), postalCode = part("postal_code"))
    }
}
