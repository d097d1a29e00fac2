/*
 * Holds one test entry: a required name and an experience value that may be null.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoxAbTestDto(
    @Json(name = "name") val name: String,
    @Json(name = "experience") val experience: String?
)
