/*
 * Describes one mission as read from JSON: a required identifier plus optional status, claim data,
 * timing, display, child missions, universe and opt-in type, exposed through
 * MissionEligibilityDto.
 */
package com.jaldavex.core.challenge.data.dto

import missions.MissionEligibilityDto
import app.promotions.OptInMode
import app.promotions.ProductVertical
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field but identifier and concrete_mission_identifier has a null default, so the generated
 * adapter accepts JSON without those keys; children is the only property that does not override
 * MissionEligibilityDto.
 */
@JsonClass(generateAdapter = true)
data class MissionDto(
    @Json(name = "identifier") override val identifier: String,
    @Json(name = "concrete_mission_identifier") override val concreteMissionIdentifier: String?,
    @Json(name = "status") override val status: String? = null,
    @Json(name = "claimables") override val claimables: List<MissionClaimableDto>? = null,
    @Json(name = "claim_rules") override val claimRules: MissionClaimRulesDto? = null,
    @Json(name = "start_date") override val startDate: Long? = null,
    @Json(name = "end_date") override val endDate: Long? = null,
    @Json(name = "start_delay") override val startDelayInS: Long? = null,
    @Json(name = "end_delay") override val endDelayInS: Long? = null,
    @Json(name = "display") override val display: MissionDisplayDto? = null,
    @Json(name = "children") val children: List<MissionChildDto>? = null,
    @Json(name = "universe") override val universe: ProductVertical? = null,
    @Json(name = "optin_type") override val optinType: OptInMode? = null,
) : MissionEligibilityDto
