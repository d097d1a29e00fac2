// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by any registry here),
// written from the app's calls (app.places.PlacesAutocompleteService, places.autocomplete mappers). It reaches
// no Places server: predictions come back empty and a place lookup fails, so address fields fall back to
// what the user types.
package com.google.android.libraries.places.api.model

class AddressComponent(val name: String, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}
