/*
 * Holds one selection record read from JSON, with each property bound to the key in its @Json
 * name. Only id, isLive and matchId are non-null; every other property may be null.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter = true, Moshi looks up the class BetEditionSelectionResponseDtoJsonAdapter
 * in this package to convert this type.
 */
@JsonClass(generateAdapter = true)
data class BetEditionSelectionResponseDto(
    @Json(name = "id") val id: String,
    @Json(name = "selectionLabel") val selectionLabel: String?,
    @Json(name = "comboSelectionDetails") val comboSelectionDetails: List<ComboSelectionDetailsDto>?,
    @Json(name = "marketLabel") val marketLabel: String?,
    @Json(name = "matchLabel") val matchLabel: String?,
    @Json(name = "sportCode") val sportCode: String?,
    @Json(name = "competitionLabel") val competitionLabel: String?,
    @Json(name = "isLive") val isLive: Boolean,
    @Json(name = "contestant1") val contestant1: String?,
    @Json(name = "contestant2") val contestant2: String?,
    @Json(name = "matchDate") val matchDate: Date?,
    @Json(name = "odds") val odds: Double?,
    @Json(name = "matchId") val matchId: String,
    @Json(name = "marketId") val marketId: String?,
)
