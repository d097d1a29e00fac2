/*
 * Holds a version string and the list of strings belonging to it, as one JSON object.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OtaVersionDto(
    @Json(name = "version") val version: String,
    @Json(name = "items") val items: List<OtaStringDto>,
)
