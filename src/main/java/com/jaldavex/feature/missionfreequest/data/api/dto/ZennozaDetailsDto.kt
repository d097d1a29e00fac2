/*
 * Holds one details payload that Moshi reads from and writes to JSON, mapping snake_case keys such
 * as start_date and end_date onto Kotlin properties.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import zennoza.ZennozaStatus

/**
 * Every property defaults to null, so a missing key and an explicit null give the same value.
 */
@JsonClass(generateAdapter = true)
data class ZennozaDetailsDto(
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "status")
    val status: ZennozaStatus? = null,
    @Json(name = "start_date")
    val startDate: Long? = null,
    @Json(name = "end_date")
    val endDate: Long? = null,
    @Json(name = "reward")
    val reward: ZennozaRewardDto? = null,
    @Json(name = "display")
    val display: ZennozaDisplayDto? = null,
    @Json(name = "children")
    val children: List<ZennozaChildDto>? = null,
)
