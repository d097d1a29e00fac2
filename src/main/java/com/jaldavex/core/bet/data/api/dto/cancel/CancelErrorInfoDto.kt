/*
 * Carries the error type a bet cancellation reports, with type defaulting to null when absent.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bet.api.CancelErrorCode

@JsonClass(generateAdapter = true)
data class CancelErrorInfoDto(
    @Json(name = "type") val type: CancelErrorCode? = null,
)
