/*
 * Holds a system's reference and name, both required non-null strings in JSON.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfoDto(
    @Json(name = "reference") val reference: String,
    @Json(name = "name") val name: String,
)
