/*
 * Wraps the required, non-null list found under the JSON key cashouts.
 */
package com.jaldavex.core.bet.data.api.dto.cashout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoingCashoutPaginatedDto(
    @Json(name = "cashouts")
    val cashouts: List<OngoingCashoutOfferDto>,
)
