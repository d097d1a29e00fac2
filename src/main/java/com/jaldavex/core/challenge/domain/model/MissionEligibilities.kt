/*
 * Bundles mission eligibilities with the selection ids and optional match id they relate to.
 */
package com.jaldavex.core.challenge.domain.model

data class MissionEligibilities(
    val selectionIds: List<String>,
    val matchId: Long?,
    val eligibleMissions: List<MissionEligibility>
)
