/*
 * Required map of per-bet updates; a missing ucb key fails parsing.
 */
package com.jaldavex.data.cashout.v2

import com.squareup.moshi.Json

data class CashoutUpdateDto(
    @Json(name = "ucb")
    val updatedCashoutBetUpdateds: Map<String, CashoutBetUpdatedDto>
)
