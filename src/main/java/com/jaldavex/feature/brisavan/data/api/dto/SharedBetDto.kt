/*
 * Holds one shared bet as it appears in the API's JSON, with each property bound to a snake_case
 * key. SharedBetDtoJsonAdapter reads and writes it, requires every non-null property, and lets
 * only odds fall back to a default of null.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SharedBetDto(
    @Json(name = "sport_id") val sportId: String?,
    @Json(name = "sport_code") val sportCode: String?,
    @Json(name = "competition_id") val competitionId: Long,
    @Json(name = "competition_name") val competitionName: String,
    @Json(name = "match_name") val matchName: String,
    @Json(name = "match_id") val matchId: Long,
    @Json(name = "match_date_utc") val matchDate: Date,
    @Json(name = "is_live") val isLive: Boolean,
    @Json(name = "contestants") val contestants: List<ContestantDto>,
    @Json(name = "selections") val selections: List<SelectionDto>,
    @Json(name = "odds") val odds: Double? = null,
    @Json(name = "is_virtual") val isVirtual: Boolean?
)
