/*
 * Moshi-mapped payload holding two required strings, read from the JSON keys id and instance_id.
 */
package com.jaldavex.feature.challenge.data.api.melsatra.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeMelsaTraDto(
    @Json(name = "id") val identifier: String,
    @Json(name = "instance_id") val challengeIdentifier: String
)
