/*
 * Draws one VelvaRo card in a lazy list, sized and clipped the same way as the CytaTor card, but
 * the whole card is also clickable. A tap on the card sends ClickOnCard with the card's event id.
 * Taps on odds go through VelvaRoClickLambda with the tapped position.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.odds.OddsAction
import app.text.style.Radius
import velvaro.ui.VelvaRoItemComponent
import velvaro.ui.VelvaRoViewState
import ui.shape.ScoreboardThemeColors.roundedShape

internal class ItemCardRenderer(
    private val items: List<VelvaRoViewState>,
    private val item: OddsAction.VelvaRo,
    private val onAction: (PopularAction) -> Unit
) {

    @Composable
    fun renderPlayerCard(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        val viewState = items[index]
        val fraction = if (item.fillParentWidth) 1f else 0.9f
        // item-scope size modifier taking the parent fraction
        val cardModifier = with(lazyItemScope) { Modifier.fillParentMaxWidth(fraction) }
            .clip(roundedShape(Radius.Large.value))
        // Also keyed on viewState, so when a new view state arrives at this index, a new handler
        // holding that view state replaces the old one.
        val onCardClick = remember(onAction, viewState) { SelectItemAction(onAction, viewState) }
        val modifier = cardModifier.clickable(onClick = onCardClick)
        val onVelvaRoClick = remember(onAction) { VelvaRoClickLambda(onAction) }
        VelvaRoItemComponent(
            viewState = viewState,
            onVelvaRoOddsClicked = onVelvaRoClick,
            modifier = modifier
        )
    }
}
