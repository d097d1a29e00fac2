/*
 * Describes one child mission as read from snake_case JSON: identifiers, status, claimables, claim
 * rules, timing, display, universe and opt-in type. Every property overrides one declared by
 * MissionEligibilityDto. identifier is the only non-null property. concreteMissionIdentifier is
 * nullable but has no default. All other properties default to null when their key is absent.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import missions.MissionEligibilityDto
import app.promotions.OptInMode
import app.promotions.ProductVertical

/**
 * generateAdapter asks Moshi's code generator for an adapter. In that adapter, the mask and
 * defaults-constructor path handles the properties that have defaults.
 */
@JsonClass(generateAdapter = true)
data class MissionChildDto(
    @param:Json(name = "identifier")
    override val identifier: String,
    @param:Json(name = "concrete_mission_identifier")
    override val concreteMissionIdentifier: String?,
    @param:Json(name = "status")
    override val status: String? = null,
    @param:Json(name = "claimables")
    override val claimables: List<MissionClaimableDto>? = null,
    @param:Json(name = "claim_rules")
    override val claimRules: MissionClaimRulesDto? = null,
    @param:Json(name = "start_date")
    override val startDate: Long? = null,
    @param:Json(name = "end_date")
    override val endDate: Long? = null,
    @param:Json(name = "start_delay")
    override val startDelayInS: Long? = null,
    @param:Json(name = "end_delay")
    override val endDelayInS: Long? = null,
    @param:Json(name = "display")
    override val display: MissionDisplayDto? = null,
    @param:Json(name = "universe")
    override val universe: ProductVertical? = null,
    @param:Json(name = "optin_type")
    override val optinType: OptInMode? = null,
) : MissionEligibilityDto
