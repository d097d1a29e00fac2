/*
 * Closed set of inputs the sport details view model takes through onAction, so a when over it can
 * be exhaustive; ToggleCartSelection is also built by the destination from search cart effects.
 */
package com.jaldavex.offer.sports.ui.details

import app.card.CardEvent
import com.jaldavex.offer.sports.ui.OfferItemState
import androidx.compose.ui.unit.IntOffset

sealed interface SportDetailsEvent {
    data object Refresh : SportDetailsEvent
    data class ClickOnItem(val itemViewState: OfferItemState) : SportDetailsEvent
    data object ClickOnAllOffer : SportDetailsEvent
    data object CloseBanner : SportDetailsEvent
    data object ShowMissionRules : SportDetailsEvent
    data class ToggleCartSelection(
        val event: CardEvent,
        val selectionId: Long,
        val coinLocation: IntOffset,
        val searchQuery: String,
    ) : SportDetailsEvent
}
