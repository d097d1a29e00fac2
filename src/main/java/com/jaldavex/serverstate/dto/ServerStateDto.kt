/*
 * Top-level server state: a required status string plus an optional list of app details and an
 * optional string-keyed map of display texts.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerStateDto(
    @Json(name = "status") val status: String,
    @Json(name = "app_details") val appDetails: List<AppDetailsDto>? = null,
    @Json(name = "languages") val languages: Map<String, ServerStateDisplayDto>? = null
)
