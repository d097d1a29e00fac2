/*
 * Describes an in-app message for Moshi; only identifier is required, and every other field
 * defaults to null when absent.
 */
package com.jaldavex.inappcomm.dto

import com.squareup.moshi.Json

data class InAppMessageDto(
    val identifier: String,
    @Json(name = "user_mission_identifier") val userMissionId: String? = null,
    @Json(name = "concrete_mission_identifier") val concreteMissionId: String? = null,
    val template: String? = null,
    @Json(name = "expiration_date") val expirationDate: Long? = null,
    @Json(name = "expiration_delay") val expirationDelayInSeconds: Long? = null,
    val screens: List<String>? = null,
    @Json(name = "display_count") val displayCount: Int? = null,
    val priority: Int? = null,
    val content: Map<String, String>? = null
)
