/*
 * Moshi request body for a selection with its live flag; matchId defaults to null when it is
 * absent from JSON or from the constructor call.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionSelectionRequestDto(
    @Json(name = "selection_id")
    val selectionId: Long,
    @Json(name = "match_id")
    val matchId: Long? = null,
    @Json(name = "is_live")
    val isLive: Boolean
)
