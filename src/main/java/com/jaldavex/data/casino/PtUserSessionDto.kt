/*
 * Moshi model of one user session, nested in the logout reply, holding play totals and log-on and
 * log-out times as the JSON sends them.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

/**
 * Only id has neither a default nor a nullable type, so it is the one key a payload must supply;
 * the dates and duration stay unparsed strings.
 */
data class PtUserSessionDto(
    @Json(name = "Id") val id: Int,
    @Json(name = "AmountPlayed") val amountPlayed: Double? = null,
    @Json(name = "AmountWon") val amountWon: Double? = null,
    @Json(name = "TotalLoss") val totalLoss: Double? = null,
    @Json(name = "LogOnDate") val logOnDate: String? = null,
    @Json(name = "LogOutDate") val logOutDate: String? = null,
    @Json(name = "SessionDuration") val sessionDuration: String? = null
)
