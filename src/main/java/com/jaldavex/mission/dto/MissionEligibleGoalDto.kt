package com.jaldavex.mission.dto

import j.l.a.g_2

/**
 * progress and quantity are Strings here, while Mission holds them as Int.
 */
data class MissionEligibleGoalDto (
    @g_2(name = "type") val type: String,
    @g_2(name = "progress") val progress: String,
    @g_2(name = "quantity") val quantity: String,
    @g_2(name = "conditions") val conditions: MissionEligibleConditionDto,
)
