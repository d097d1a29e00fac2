/*
 * Top-level winnings response, in which the total and the display block may be null or absent but
 * the bets list is required.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningsDto(
    @Json(name = "total_winnings") val totalWinnings: Double?,
    @Json(name = "bets") val bets: List<BetResponseDto>,
    @Json(name = "display") val display: WinningsDisplayDto?,
)
