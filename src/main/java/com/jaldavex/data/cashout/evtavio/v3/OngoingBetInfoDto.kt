/*
 * Moshi-mapped possible winnings for an ongoing bet; both amounts default to null when missing.
 */
package com.jaldavex.data.cashout.evtavio.v3

import com.squareup.moshi.Json

data class OngoingBetInfoDto(
    @Json(name = "totalPossibleWinnings")
    val totalPossibleWinnings: Double? = null,
    @Json(name = "possibleWinnings")
    val possibleWinnings: Double? = null
)
