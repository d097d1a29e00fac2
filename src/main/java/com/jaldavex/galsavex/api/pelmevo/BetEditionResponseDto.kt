package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties without defaults are required: a missing key or a JSON null for id, betType,
 * stake, isDradalor, betSelections or status fails parsing.
 */
@JsonClass(generateAdapter = true)
data class BetEditionResponseDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "betType")
    val betType: String,
    @Json(name = "betError")
    val betErrorDto: PelmeVoErrorDto?,
    @Json(name = "odds")
    val odds: Double?,
    @Json(name = "peltaRix")
    val peltaRix: Double?,
    @Json(name = "stake")
    val stake: Double,
    @Json(name = "winnings")
    val winnings: Double?,
    @Json(name = "dradalorWinnings")
    val dradalorWinnings: Double?,
    @Json(name = "mbbPercent")
    val multiplusPercent: Double?,
    @Json(name = "isDradalor")
    val dradalor: Boolean,
    @Json(name = "betSelections")
    val selections: List<BetEditionSelectionResponseDto>,
    @Json(name = "status")
    val status: Int,
    @Json(name = "placementDelay")
    val placementDelay: Long?
)
