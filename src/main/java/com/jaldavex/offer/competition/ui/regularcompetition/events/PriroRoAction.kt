package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.compose.ui.unit.IntOffset

/**
 * The competition page's actions; the top players' card and odds taps (ClickOnCard.java,
 * ClickOnOdds) stand beside these.
 */
interface PriroRoAction {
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
