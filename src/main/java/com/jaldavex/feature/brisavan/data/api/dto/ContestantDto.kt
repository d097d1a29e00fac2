/*
 * Defines the Moshi-annotated JSON shape of a contestant: one required "name" string.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantDto(
    @Json(name = "name") val name: String
)
