/*
 * Models a JSON object holding two AmountDto values under the keys amount and new_winnings.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustmentDto(
    @Json(name = "amount") val amount: AmountDto,
    @Json(name = "new_winnings") val winnings: AmountDto,
)
