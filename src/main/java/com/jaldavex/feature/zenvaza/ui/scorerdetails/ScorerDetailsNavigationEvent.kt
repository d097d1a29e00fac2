/*
 * Navigation requests from the scorer details view model; the destination maps each one to exactly
 * one route.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

sealed interface ScorerDetailsNavigationEvent {
    data object GoToScorerSelection : ScorerDetailsNavigationEvent

    data class GoToPeriodSelection(
        val betId: String,
        val selectionId: Long,
        val matchId: Long,
        val isLive: Boolean,
        val periodId: String?,
    ) : ScorerDetailsNavigationEvent

    data object GoToRules : ScorerDetailsNavigationEvent
}
