/*
 * Holds a mission's editorial texts, rule lines and prizes; every property is optional and
 * defaults to null, @Json maps the snake_case keys, and generateAdapter ties the class to
 * MissionEditorialConditionsDtoJsonAdapter.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionEditorialConditionsDto(
  @param:Json(name = "events") val events: String? = null,
  @param:Json(name = "eligible_bets") val eligibleBets: String? = null,
  @param:Json(name = "access") val access: String? = null,
  @param:Json(name = "order") val order: String? = null,
  @param:Json(name = "reward") val reward: String? = null,
  @param:Json(name = "rules") val rules: List<String>? = null,
  @param:Json(name = "prizes") val prizes: List<MissionPrizeDto>? = null,
  @param:Json(name = "bet_type") val betType: String? = null,
)
