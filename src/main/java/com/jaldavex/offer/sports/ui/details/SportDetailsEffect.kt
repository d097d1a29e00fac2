/*
 * Lists the one-off requests the sport details view model emits for navigation or dialogs, each
 * carrying only the ids and names its destination needs.
 */
package com.jaldavex.offer.sports.ui.details

sealed interface SportDetailsEffect {
    data class GoToCompetition(val competitionId: Long) : SportDetailsEffect
    data class GoToAllOffer(val sportId: String) : SportDetailsEffect
    data class ShowMissionRules(private val missionId: String) : SportDetailsEffect
    data class GoToMultiCompetitions(
        val code: String,
        val sportId: String,
        val competitionName: String,
        val countryCode: String?,
    ) : SportDetailsEffect
}
