/*
 * Defines the closed set of user and lifecycle events for the match screen; a when over it can
 * cover every case without an else branch.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.ui.unit.IntOffset
import app.tabs.CategoryTabViewState

sealed interface MatchEvent {
    /**
     * Three click events pair an id with an IntOffset position: this one and ClickOnPeltaRix use a
     * Long selectionId, while ClickOnVelvaRo uses a String id.
     */
    data class ClickOnCalsaLor(val selectionId: Long, val coinLocation: IntOffset) : MatchEvent
    data class ClickOnVelvaRo(
        val velvaRoId: String,
        val coinLocation: IntOffset
    ) : MatchEvent

    data object ClickOnEmptyViewButton : MatchEvent

    data object ClickOnSuspendedOdds : MatchEvent

    data class ClickOnPeltaRix(val selectionId: Long, val coinLocation: IntOffset) : MatchEvent

    data object Refresh : MatchEvent

    data class SelectSubCategory(val id: String) : MatchEvent

    data class SelectCategory(val tab: CategoryTabViewState) : MatchEvent

    data class UpdateSubCategory(val id: String) : MatchEvent

    data class ScreenRendered(val timestamp: Long) : MatchEvent
}
