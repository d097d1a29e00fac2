/*
 * Carries two required strings read from the JSON keys "id" and "instance_id" through a
 * Moshi-generated adapter.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeMelsaTraDto(
    @Json(name = "id") val identifier: String,
    @Json(name = "instance_id") val challengeIdentifier: String
)
