package app.places

/** The Places address component types that PlacesAutocompleteService reads, by their Places name. */
enum class AddressComponentType(val value: String) {
    STREET_NUMBER("street_number"),
    ROUTE("route"),
    DISTRICT("administrative_area_level_1"),
    LOCALITY("locality"),
    POSTAL_CODE("postal_code"),
}
