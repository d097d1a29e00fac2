/*
 * Identifies one selection by three required strings, read and written under selection_id,
 * match_id and market_id.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrisaVanSelectionDto(
    @Json(name = "selection_id")
    val selectionId: String,

    @Json(name = "match_id")
    val matchId: String,

    @Json(name = "market_id")
    val marketId: String
)
