/*
 * Cashout outcome; an absent detailedResult becomes 0, but an explicit JSON null stays null.
 */
package com.jaldavex.data.cashout.v2

import com.squareup.moshi.Json

data class CashoutResultDto(
    @Json(name = "r")
    val resultType: Int? = null,
    @Json(name = "dr")
    val detailedResult: Int? = 0,
    @Json(name = "u")
    val cashOutUpdate: CashoutUpdateDto? = null,
)
