/*
 * Holds one team member's live match details: identity, position, shirt number, card and goal
 * tallies, and substitute status.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

/**
 * Every field defaults to null, so values missing from the data stay null.
 */
data class LiveTeamContestantDto(
    val teamNumber: Int? = null,
    val firstName: String? = null,
    val name: String? = null,
    val position: Int? = null,
    val shirtNumber: Int? = null,
    val yellowCardsCount: Int? = null,
    val redCardsCount: Int? = null,
    val goalsCount: Int? = null,
    val ownGoalsCount: Int? = null,
    val isSubstitute: Boolean? = null
)
