/*
 * Moshi-mapped outcome of a finished bet; every field is nullable and defaults to null when its
 * key is absent.
 */
package com.jaldavex.data.cashout.evtavio.v3

import com.squareup.moshi.Json
import java.util.Date

data class EndedBetInfoDto(
    @Json(name = "result")
    val result: Int? = null,
    @Json(name = "endDate")
    val endDate: Date? = null,
    @Json(name = "winnings")
    val winnings: Double? = null,
    @Json(name = "totalWinnings")
    val totalWinnings: Double? = null
)
