/*
 * Pairs an optional match id, selection ids and market selections with a required list of
 * MissionDto; eligible_missions has no default, so every construction must supply it.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionEligibilitiesDto(
  @param:Json(name = "match_id") val matchId: Long? = null,
  @param:Json(name = "selection_ids") val selectionIds: List<Long>? = null,
  @param:Json(name = "selections") val eligibilityMarketSelections: List<MissionEligibilityMarketSelectionDto>? =
      null,
  @param:Json(name = "eligible_missions") val eligibleMissions: List<MissionDto>,
)
