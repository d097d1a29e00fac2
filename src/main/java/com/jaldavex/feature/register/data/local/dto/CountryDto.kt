package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for country data.
 *
 * @property code The country code.
 * @property name The country name.
 */
@JsonClass(generateAdapter = true)
data class CountryDto(

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "name")
    val name: String? = null,
)
