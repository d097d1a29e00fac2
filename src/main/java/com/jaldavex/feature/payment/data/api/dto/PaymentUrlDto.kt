/*
 * Moshi model of a response with an optional url that defaults to null.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentUrlDto(
    @Json(name = "url")
    val url: String? = null,
)
