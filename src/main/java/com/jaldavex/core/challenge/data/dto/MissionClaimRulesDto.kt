/*
 * Holds three optional claim rule numbers read from JSON; each defaults to null when its key is
 * absent.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MissionClaimRulesDto(
  @Json(name = "amount")
  public val amount: Double? = null,
  @Json(name = "reward_percentage")
  public val rewardPercentage: Double? = null,
  @Json(name = "reward_limit")
  public val rewardLimit: Double? = null,
)
