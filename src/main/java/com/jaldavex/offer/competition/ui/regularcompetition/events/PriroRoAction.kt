package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.compose.ui.unit.IntOffset

/**
 * Sealed, so every exhaustive when over these actions must be updated when a subtype is added.
 */
sealed interface PriroRoAction {
    data class SelectEventFilter(val filterId: String) : PriroRoAction
    data class ScreenRendered(val timestamp: Long) : PriroRoAction
    data class ClickOnEmptyMarket(val eventId: Long) : PriroRoAction
    data object ClickOnSuspendedOdds : PriroRoAction
    data object Refresh : PriroRoAction
    data class ClickOnOdds(
        val marketId: Long,
        val selectionId: Long,
        val coinLocation: IntOffset
    ) : PriroRoAction

    data class ClickOnCard(val eventId: Long) : PriroRoAction
    data object BackToTop : PriroRoAction
}
