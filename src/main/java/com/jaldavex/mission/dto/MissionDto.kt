/*
 * Moshi-mapped mission record in which only identifier is non-null and every other field accepts
 * null. Claimables are read straight into the Claimable model rather than a DTO, and the date,
 * delay and progress numbers are kept as raw values with no unit conversion here.
 */
package com.jaldavex.mission.dto

import com.jaldavex.mission.model.claimable.Claimable
import com.squareup.moshi.Json

data class MissionDto(
        @Json(name = "identifier") val identifier: String,
        @Json(name = "concrete_mission_identifier") val concreteMissionIdentifier: String?,
        @Json(name = "status") val status: String? = null,
        @Json(name = "claimables") val claimables: List<Claimable>? = null,
        @Json(name = "start_date") val startDate: Long? = null,
        @Json(name = "end_date") val endDate: Long? = null,
        @Json(name = "start_delay") val startDelayInS: Long? = null,
        @Json(name = "end_delay") val endDelayInS: Long? = null,
        @Json(name = "display") val display: DisplayDto? = null,
        @Json(name = "goal") val goal: GoalDto? = null,
        @Json(name = "total_progress") val totalProgress: Int? = null,
        @Json(name = "total_quantity") val totalQuantity: Int? = null,
)
