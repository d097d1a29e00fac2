/*
 * One country read from JSON as its code and name; both keys are required.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String
)
