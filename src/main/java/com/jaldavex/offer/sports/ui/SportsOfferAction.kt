/*
 * Sealed set of screen actions (clicks, refresh, cart toggles and render timing), letting one
 * handler branch over every case exhaustively.
 */
package com.jaldavex.offer.sports.ui

import app.card.CardEvent

sealed interface SportsOfferAction {

    data object ClickOnTurf : SportsOfferAction

    data object ClickOnEvleZa : SportsOfferAction

    data object Refresh : SportsOfferAction

    data class ClickOnItem(
        val itemViewState: OfferItemState,
    ) : SportsOfferAction

    data class ToggleCartSelection(
        val event: CardEvent,
        val selectionId: Long,
        val coinLocation: Long,
        val searchQuery: String,
    ) : SportsOfferAction

    /**
     * The render span is the end minus the start, e.g. 1450 minus 1200 gives 250.
     */
    data class ScreenRendered(
        val startRenderingTimestamp: Long,
        val endRenderingTimestamp: Long,
    ) : SportsOfferAction
}
