/*
 * Groups a required defaultCountry with country and currency lists, all declared non-null.
 */
package com.jaldavex.data.register

import com.squareup.moshi.Json

data class CountryCurrencyDto(
    @Json(name = "defaultCountry") val defaultCountry: CountryDto,
    @Json(name = "countries") val countries: List<CountryDto>,
    @Json(name = "currencies") val currencies: List<CurrencyDto>
)
