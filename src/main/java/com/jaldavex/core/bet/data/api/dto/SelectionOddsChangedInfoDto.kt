/*
 * Holds the odds-changed payload: three required doubles and an optional mbbPercent, which may be
 * absent or null.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionOddsChangedInfoDto(
    @Json(name = "newOdds") val newOdds: Double,
    @Json(name = "newWinnings") val newWinnings: Double,
    @Json(name = "stake") val stake: Double,
    @Json(name = "mbbPercent") val mbbPercent: Double?,
)
