/*
 * Outgoing subscription entry; frequency defaults to null and is written under "fequency".
 */
package com.jaldavex.data.settings

import com.squareup.moshi.Json

data class SubscriptionRequest(
    @Json(name = "fequency") val frequency: String? = null,
    @Json(name = "status") val status: String,
    @Json(name = "type") val type: String
)
