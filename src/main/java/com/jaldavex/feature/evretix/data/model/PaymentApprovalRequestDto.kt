/*
 * Models a JSON object sent with one boolean key, accept.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentApprovalRequestDto(
    @Json(name = "accept") val accept: Boolean,
)
