/*
 * Pairs a market id with a selection id; both are required and non-null in JSON.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionMarketDto(
    @Json(name = "marketId")
    val marketId: Long,
    @Json(name = "selectionId")
    val selectionId: Long,
)
