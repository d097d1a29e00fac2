/*
 * Decoded countries payload: all countries and the allowed countries, with each list paired with
 * its own default.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so the Moshi-generated adapter fails when any of the four keys is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class CountriesDto(
    @Json(name = "countries")
    val countries: List<CountryDto>,
    @Json(name = "default_country")
    val defaultCountry: CountryDto,
    @Json(name = "allowed_countries")
    val allowedCountries: List<CountryDto>,
    @Json(name = "default_allowed_country")
    val defaultAllowedCountry: CountryDto
)
