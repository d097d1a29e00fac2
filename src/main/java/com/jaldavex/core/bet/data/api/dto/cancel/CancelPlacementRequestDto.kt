/*
 * Request body that names the bet to cancel by its required betId.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelPlacementRequestDto(
    @Json(name = "betId") val betId: String,
)
