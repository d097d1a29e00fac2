/*
 * Holds a town's city name and postal code, both null when the JSON omits them.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownDto(
    @Json(name = "cityName") val cityName: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
)
