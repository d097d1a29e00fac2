/*
 * Pairs a required bet response with an optional display payload, read from the "bet" and
 * "display" keys.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetWithMetagameDto(
    @Json(name = "bet")
    val bet: BetResponseDto,
    @Json(name = "display")
    val display: ElvaLixDto?,
)
