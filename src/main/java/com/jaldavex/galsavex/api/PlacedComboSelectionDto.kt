/*
 * One placed combo leg with odds, match, chosen selection ids and optional selection markets;
 * betSelectionErrorCode defaults to 0 when omitted.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlacedComboSelectionDto(
    @Json(name = "odds") val odds: Double,
    @Json(name = "matchId") val matchId: Long,
    @Json(name = "betSelectionErrorCode") val betSelectionErrorCode: Int = 0,
    @Json(name = "selectionIds") val selectionIds: List<Long>,
    @Json(name = "selections") val selections: List<SelectionMarketDto>?,
)
