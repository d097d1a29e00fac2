/*
 * Holds an IP service URL and a flag, read from the url and is_sport_radar_url keys.
 */
package com.jaldavex.streaming.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingIpInfosDto(
    @Json(name = "url")
    val ipServiceUrl: String,
    @Json(name = "is_sport_radar_url")
    val isSportRadarUrl: Boolean
)
