// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by any registry here),
// written from the app's calls (app.places.PlacesAutocompleteService, places.autocomplete mappers). It reaches
// no Places server: predictions come back empty and a place lookup fails, so address fields fall back to
// what the user types.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val countries: List<String>,
    val typesFilter: List<String>,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder internal constructor() {
        private var query: String? = null
        private var countries: List<String> = emptyList()
        private var typesFilter: List<String> = emptyList()
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?): Builder = apply { this.query = query }

        fun setCountries(vararg countries: String?): Builder = apply { this.countries = countries.filterNotNull() }

        fun setTypesFilter(typesFilter: List<String>): Builder = apply { this.typesFilter = typesFilter }

        fun setSessionToken(sessionToken: AutocompleteSessionToken?): Builder = apply { this.sessionToken = sessionToken }

        fun build(): FindAutocompletePredictionsRequest =
            FindAutocompletePredictionsRequest(query, countries, typesFilter, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
