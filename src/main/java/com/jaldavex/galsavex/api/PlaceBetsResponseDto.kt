/*
 * Holds one JSON response object, one property per key, with the key "date" stored in
 * betPlacedDate. Every property has a default, null for the nullable ones and 0, 0.0, 0L or false
 * for the rest, so any key may be absent from the JSON.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter = true makes Moshi look up and use PlaceBetsResponseDtoJsonAdapter by its name
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class PlaceBetsResponseDto(
    @Json(name = "stakeId") val stakeId: Long? = null,
    @Json(name = "reference") val reference: String? = null,
    @Json(name = "betIds") val betIds: List<String>? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "betError") val betError: BetErrorDto? = null,
    @Json(name = "systemBetInfo") val systemBetInfo: SystemBetInfoDto? = null,
    @Json(name = "betPlacedCount") val betPlacedCount: Int = 0,
    @Json(name = "betSelections") val betSelections: List<PlacedSelectionDto>? = null,
    @Json(name = "amount") val amount: Double = 0.0,
    @Json(name = "multipleBoostId") val multipleBoostId: Long? = null,
    @Json(name = "tokenDelay") val tokenDelay: String? = null,
    @Json(name = "placementDelay") val placementDelay: Long = 0,
    @Json(name = "isDradalor") val isDradalor: Boolean = false,
    @Json(name = "userSettings") val userSettings: PlaceBetsUserSettingsDto? = null,
    @Json(name = "comboSelections") val comboSelections: List<PlacedComboSelectionDto>? = null,
    @Json(name = "date") val betPlacedDate: Date? = null
)
