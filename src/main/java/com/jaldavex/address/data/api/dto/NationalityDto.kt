package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing a nationality
 */
@JsonClass(generateAdapter = true)
internal data class NationalityDto(
    @Json(name = "wording") val countryName: String,
    @Json(name = "country_code") val countryCode: String
)
