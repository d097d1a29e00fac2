/*
 * Moshi-bound error body with a required trace id and an optional error type and detail text.
 */
package com.jaldavex.feature.promocode.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.promo.ErrorType

@JsonClass(generateAdapter = true)
internal data class PromoErrorDto(
    @Json(name = "traceId")
    val traceId: String,
    @Json(name = "type")
    val type: ErrorType?,
    @Json(name = "detail")
    val detail: String?,
)
