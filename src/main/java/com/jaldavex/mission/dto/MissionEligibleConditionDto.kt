package com.jaldavex.mission.dto

import j.l.a.g_2

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
data class MissionEligibleConditionDto (
    @g_2(name = "min_stake") val minStake: Double? = null,
    @g_2(name = "min_odds") val minOdds: Double? = null,
    @g_2(name = "sport_ids") val sportIds: List<Long>? = null,
)
