/*
 * Chooses how to draw one row of the popular list from the OddsAction at the given index.
 * PeltaRix, VelvaRo, CytaTor and TopPlayers items each get a full-width carousel. An Event item
 * gets an event card wired to five adapters that turn the card's callbacks into PopularAction
 * values sent to onAction.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.odds.OddsAction
import eventcard.ui.EventCardComponent
import streaming.StreamingInfo

internal class PopularItemsRenderer(
    private val items: List<OddsAction>,
    private val onAction: (PopularAction) -> Unit,
    private val itemModifier: Modifier,
    private val streamingInfo: StreamingInfo
) {

    @Composable
    fun renderItem(lazyListScope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is OddsAction.PeltaRix -> PeltaRixCarousel(item, onAction, Modifier.fillMaxWidth())
            is OddsAction.Event -> {
                // Each handler is remembered, so recompositions pass the same instances to
                // EventCardComponent. Only the item handler is also keyed on item, because it
                // carries the event itself.
                val onEventOddsAction = remember(onAction) { LongIdActionAdapter(onAction)::dispatchId }
                val onEventItemAction = remember(onAction, item) { EventItemActionLambda(onAction, item) }
                val onEventCardAction = remember(onAction) { LongActionAdapter(onAction)::dispatchId }
                val onSuspendedOddsClick = remember(onAction) { NoArgActionLambda(onAction) }
                val onStreamFocus = remember(onAction) { SurfaceActionLambda(onAction) }
                // Unlike the carousels, event cards take the shared itemModifier and the
                // streamingInfo given to the renderer.
                EventCardComponent(
                    item.viewState,
                    onEventOddsAction,
                    onEventItemAction,
                    onEventCardAction,
                    onSuspendedOddsClick,
                    onStreamFocus,
                    itemModifier,
                    streamingInfo
                )
            }
            is OddsAction.VelvaRo -> VelvaRoCarousel(item, onAction, Modifier.fillMaxWidth())
            is OddsAction.CytaTor -> CytaTorCarousel(item, onAction, Modifier.fillMaxWidth())
            is OddsAction.TopPlayers -> TopPlayersCarousel(item, onAction, Modifier.fillMaxWidth())
        }
    }
}
