/*
 * Top-level winnings response: an optional total plus the bets.
 */
package com.jaldavex.data.winnings

import com.squareup.moshi.Json

data class WinningsDto(
    @Json(name = "total_winnings")
    val totalWinnings: Double?,
    @Json(name = "bets")
    val bets: List<WinningBetDto>
)
