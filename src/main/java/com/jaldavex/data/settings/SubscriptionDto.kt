/*
 * Internal read form of one subscription; frequency maps the JSON key spelled "fequency".
 */
package com.jaldavex.data.settings

import com.squareup.moshi.Json

internal data class SubscriptionDto(
    @Json(name = "fequency") val frequency: String?,
    @Json(name = "status") val status: String,
    @Json(name = "type") val type: String
)
