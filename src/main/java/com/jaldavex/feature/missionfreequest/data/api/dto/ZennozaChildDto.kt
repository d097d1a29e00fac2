/*
 * Holds one child entry as parsed by Moshi: an identifier, start and end times as Long values, a
 * ChildStatus, display data and claimables, with every field nullable and defaulting to null.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import status.ChildStatus

@JsonClass(generateAdapter = true)
data class ZennozaChildDto(
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "start_date") val startDate: Long? = null,
    @Json(name = "end_date") val endDate: Long? = null,
    @Json(name = "status") val status: ChildStatus? = null,
    @Json(name = "display") val display: ZennozaDisplayChildDto? = null,
    @Json(name = "claimables") val claimables: List<MissionClaimableDto>? = null,
)
