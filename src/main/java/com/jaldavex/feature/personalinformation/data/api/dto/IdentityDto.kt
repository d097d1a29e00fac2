/*
 * Holds a person's identity fields for JSON, each mapped to a snake_case key; every property has a
 * default, so any key may be missing from the input.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Gender

/**
 * generateAdapter = true makes Moshi use IdentityDtoJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
public data class IdentityDto(
    @Json(name = "birth_city")
    val birthCity: String? = null,

    @Json(name = "birth_country")
    val birthCountry: String? = null,

    @Json(name = "birth_country_code")
    val birthCountryCode: String? = null,

    @Json(name = "birthdate")
    val birthdate: String? = null,

    @Json(name = "firstname")
    val firstName: String? = null,

    @Json(name = "gender")
    val gender: Gender? = null,

    @Json(name = "lastname")
    val lastName: String? = null,

    @Json(name = "middle_names")
    val middleNames: List<String> = emptyList(),
)
