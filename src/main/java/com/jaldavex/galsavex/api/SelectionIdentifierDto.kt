/*
 * Identifies a selection by a required id and live flag, with market and match ids that may be
 * null.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionIdentifierDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "isLive")
    val isLive: Boolean,
    @Json(name = "marketId")
    val marketId: Long?,
    @Json(name = "matchId")
    val matchId: Long?,
)
