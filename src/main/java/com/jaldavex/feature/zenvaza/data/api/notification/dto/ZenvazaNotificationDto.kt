/*
 * Holds one Zenvaza notification as read from JSON; each Json annotation maps a property to its
 * wire key, so player_name fills goalScorer.
 */
package com.jaldavex.feature.zenvaza.data.api.notification.dto

import app.model.SportType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ZenvazaNotificationDto(
    @Json(name = "zenvaza_challenge_id") val challengeIdentifier: String,
    @Json(name = "bet_id") val betIdentifier: String,
    @Json(name = "player_name") val goalScorer: String,
    @Json(name = "sport") val sport: SportType,
    @Json(name = "has_opted_in") val hasOptedIn: Boolean,
)
