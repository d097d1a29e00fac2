/*
 * Maps JSON key Amount to playedAmount, alongside the required game id.
 */
package com.jaldavex.data.casino

import com.squareup.moshi.Json

data class GameToResumeDto(
    @Json(name = "GameId")
    val gameId: Int,
    @Json(name = "Amount")
    val playedAmount: Double
)
