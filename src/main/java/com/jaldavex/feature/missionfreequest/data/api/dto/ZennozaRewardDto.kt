/*
 * Pairs a PrizeType from "type" with content from "content". Both are required and have no
 * defaults.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.challenges.PrizeType

@JsonClass(generateAdapter = true)
data class ZennozaRewardDto(
    @Json(name = "type")
    val type: PrizeType,
    @Json(name = "content")
    val content: ZennozaClaimableContentDto
)
