/*
 * Holds an optional title and body, both defaulting to null.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDisplayGalsaVexDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
)
