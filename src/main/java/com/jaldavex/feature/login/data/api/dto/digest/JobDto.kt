/*
 * Job entry read from JSON with a required integer id and a required name string.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
)
