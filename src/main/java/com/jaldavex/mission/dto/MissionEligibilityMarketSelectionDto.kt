package com.jaldavex.mission.dto

import j.l.a.g_2

/**
 * Both properties are non-null, so every instance carries an id and a live flag.
 */
data class MissionEligibilityMarketSelectionDto(
    @g_2(name = "id") val id: Long,
    @g_2(name = "is_live") val isLive: Boolean
)
