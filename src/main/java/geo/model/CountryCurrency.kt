/*
 * Groups country lists and their defaults with a currency list of unspecified element type.
 */
package geo.model

data class CountryCurrency(
    val countries: List<Country>,
    val defaultCountry: Country,
    val allowedCountries: List<Country>,
    val defaultAllowedCountry: Country,
    val currencies: List<*>
)
