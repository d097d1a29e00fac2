/*
 * Moshi model of an automatic withdrawal, where all three fields are required and non-null, and
 * the JSON keys differ from the property names.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomaticWithdrawalDto(
    @Json(name = "withdrawal_amount_total")
    val amount: Double,
    @Json(name = "withdrawal_while_unsafe")
    val failed: Boolean,
    @Json(name = "withdrawal_currency")
    val currency: String,
)
