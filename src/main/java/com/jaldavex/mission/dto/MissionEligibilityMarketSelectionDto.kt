/*
 * Holds a JSON object's id and is_live flag, mapped through Moshi.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class MissionEligibilityMarketSelectionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "is_live") val isLive: Boolean
)
