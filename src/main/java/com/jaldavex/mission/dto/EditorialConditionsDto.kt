/*
 * Holds two required text fields, so Moshi fails to parse if either is missing.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class EditorialConditionsDto(
        @Json(name = "events") val events: String,
        @Json(name = "eligible_bets") val eligibleBets: String,
)
