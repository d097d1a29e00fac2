/*
 * Moshi-serializable reward: a wallet type and an amount, both required and non-null when parsed.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.WalletType

@JsonClass(generateAdapter = true)
data class RewardDto(
    @Json(name = "type")
    val type: WalletType,

    @Json(name = "amount")
    val amount: Double
)
