/*
 * Pairs the required selections list, exposed as eligibilityMarketSelections, with the required
 * eligible_missions list.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json

data class MissionEligibilitiesDto(
        @Json(name = "selections") val eligibilityMarketSelections: List<MissionEligibilityMarketSelectionDto>,
        @Json(name = "eligible_missions") val eligibleMissions: List<MissionEligibleDto>,
)
