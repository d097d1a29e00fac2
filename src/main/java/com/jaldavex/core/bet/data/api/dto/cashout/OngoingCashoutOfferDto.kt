/*
 * Carries one cashout entry from JSON: bet id, status text, amount and the cancels_bonus flag, all
 * required and non-null.
 */
package com.jaldavex.core.bet.data.api.dto.cashout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoingCashoutOfferDto(
    @Json(name = "bet_id")
    val betId: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "cancels_bonus")
    val cancelsBonus: Boolean,
)
