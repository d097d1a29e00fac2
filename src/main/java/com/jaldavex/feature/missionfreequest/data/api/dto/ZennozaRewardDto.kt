package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import reward.RewardType

/**
 * Both fields are non-null and have no default, so each must be supplied.
 */
@JsonClass(generateAdapter = true)
internal data class ZennozaRewardDto(
    @Json(name = "type")
    val type: RewardType,
    @Json(name = "content")
    val content: ZennozaClaimableContentDto
)
