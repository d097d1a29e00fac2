/*
 * Moshi-bound redeem response in which both the amount and its reward type are required.
 */
package com.jaldavex.feature.promocode.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.promotions.RewardType

@JsonClass(generateAdapter = true)
internal data class PromoRedeemDto(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "type")
    val type: RewardType,
)
