// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by any registry here),
// written from the app's calls (app.places.PlacesAutocompleteService, places.autocomplete mappers). It reaches
// no Places server: predictions come back empty and a place lookup fails, so address fields fall back to
// what the user types.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PlacesClient internal constructor() {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.forException(NoSuchElementException("No place " + request.placeId))
}
