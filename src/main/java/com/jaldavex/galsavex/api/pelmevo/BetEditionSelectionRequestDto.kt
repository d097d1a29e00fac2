/*
 * Carries one selection as JSON: selectionId and odds are required, while marketId and matchId may
 * be null.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionSelectionRequestDto(
    @Json(name="selectionId")
    val id: String,
    @Json(name="odds")
    val odds: Double,
    @Json(name="marketId")
    val marketId: String?,
    @Json(name="matchId")
    val matchId: String?
)
