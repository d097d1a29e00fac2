package com.jaldavex.offer.popular.ui

import androidx.compose.ui.unit.IntOffset
import app.layout.toPacked
import app.match2.CoinLocation
import app.odds.OddsAction

/**
 * An event card's odds tap: sends the card's event with the tapped selection, the tapped position
 * packed as the actions carry it.
 */
internal class EventItemActionLambda(
    private val onAction: (PopularAction) -> Unit,
    private val item: OddsAction.Event,
) : (Long, IntOffset) -> Unit {
    override fun invoke(selectionId: Long, offset: IntOffset) {
        onAction(ClickOnTopCard(item.viewState.eventId, selectionId, CoinLocation(offset.x, offset.y).toPacked()))
    }
}
