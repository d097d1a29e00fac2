/*
 * Describes a combo selection read from JSON: odds, match id and selection ids are required, while
 * the selections list may be null.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComboSelectionDto(
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "matchId")
    val matchId: Long,
    @Json(name = "selectionIds")
    val selectionIds: List<Long>,
    @Json(name = "selections")
    val selections: List<SelectionMarketDto>?,
)
