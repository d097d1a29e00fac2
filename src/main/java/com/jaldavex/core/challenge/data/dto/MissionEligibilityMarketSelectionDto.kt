/*
 * Carries one selection's numeric id and live flag, and both are required when parsed.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionEligibilityMarketSelectionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "is_live") val isLive: Boolean
)
