/*
 * Address components; each may be null when the source lacks it.
 */
package places.autocomplete

data class GooglePlaceAddress(
    val address: String?,
    val district: String?,
    val cityName: String?,
    val postalCode: String?
)
