/*
 * Sealed set of navigation events, each carrying the ids, codes or URL its destination needs, so a
 * `when` over it can cover every case without an else branch.
 */
package com.jaldavex.offer.sports.ui

sealed interface SportsNavigationEvent {
    data object GoToEvleZa : SportsNavigationEvent

    data class OpenJaldavexTurfApp(val url: String) : SportsNavigationEvent

    /**
     * countryCode is nullable, so any handler must cope with a missing country.
     */
    data class GoToMultiCompetitions(
        val code: String,
        val sportId: String,
        val competitionName: String,
        val countryCode: String?,
    ) : SportsNavigationEvent

    data class GoToCompetition(val competitionId: Long) : SportsNavigationEvent

    data class GoToSportDetails(val sportId: String) : SportsNavigationEvent

    data class GoToJaldavexTurfPlayStore(
        val jaldavexTurfAppsFlyerUrl: String,
    ) : SportsNavigationEvent
}
