package com.jaldavex.mission.dto

import j.l.a.g_2

/**
 * Only concreteMissionIdentifier may be null; identifier and goal are always required.
 */
data class MissionEligibleDto(
    @g_2(name = "identifier") val identifier: String,
    @g_2(name = "concrete_mission_identifier") val concreteMissionIdentifier: String?,
    @g_2(name = "goal") val goal: MissionEligibleGoalDto
)
