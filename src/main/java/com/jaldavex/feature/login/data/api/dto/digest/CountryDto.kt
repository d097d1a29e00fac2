/*
 * Country entry with a code and a display name, both optional, read from country_code and wording.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "country_code") val code: String?,
    @Json(name = "wording") val name: String?,
)
