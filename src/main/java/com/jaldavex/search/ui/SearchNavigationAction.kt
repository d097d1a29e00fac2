/*
 * Lists the actions the search screen can emit. Because the interface is sealed, a when over these
 * subtypes can be exhaustive.
 */
package com.jaldavex.search.ui

import app.card.CardEvent
import androidx.compose.ui.unit.IntOffset

sealed interface SearchNavigationAction {
    data class GoToCompetition(val competitionId: Long) : SearchNavigationAction

    data class GoToMultiCompetitions(
        val code: String,
        val sportId: String,
        val competitionName: String,
        val countryCode: String?,
    ) : SearchNavigationAction

    data class GoToMatchDetails(val eventId: Long) : SearchNavigationAction

    /**
     * Puts the event, the chosen selection, an on-screen position and the current query into one
     * action.
     */
    data class ToggleCartSelection(
        val event: CardEvent,
        val selectionId: Long,
        val coinLocation: IntOffset,
        val searchQuery: String,
    ) : SearchNavigationAction

    data object GoToSuspendedOddsExplain : SearchNavigationAction
}
