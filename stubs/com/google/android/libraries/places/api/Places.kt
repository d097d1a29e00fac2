// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by any registry here),
// written from the app's calls (app.places.PlacesAutocompleteService, places.autocomplete mappers). It reaches
// no Places server: predictions come back empty and a place lookup fails, so address fields fall back to
// what the user types.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first" }
        return PlacesClient()
    }
}
