/*
 * Moshi-mapped record of four required strings read from one JSON object; its generated adapter
 * rejects any field that is missing or null.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppDetailsDto(
    @Json(name = "brand")
    val brand: String,
    @Json(name = "application")
    val application: String,
    @Json(name = "universe")
    val universe: String,
    @Json(name = "platform")
    val platform: String
)
