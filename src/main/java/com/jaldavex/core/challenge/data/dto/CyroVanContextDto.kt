/*
 * Holds one required boolean read from the JSON key has_bet_place_goal.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyroVanContextDto(
    @Json(name = "has_bet_place_goal") val hasBetPlaceGoal: Boolean,
)
