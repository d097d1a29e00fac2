package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing a town
 */
@JsonClass(generateAdapter = true)
data class TownDto(
    @Json(name = "name") val name: String,
    @Json(name = "zipcode") val zipCode: String
)
