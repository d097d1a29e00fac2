/*
 * Holds one claimable reward entry, made of a type, a content object and a reward id, each
 * nullable and defaulting to null.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionClaimableDto(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "content")
    val content: MissionClaimableContentDto? = null,
    @Json(name = "reward_id")
    val rewardId: String? = null,
)
