/*
 * Draws one CytaTor card inside a lazy list. It looks up the view state by index, sizes the card
 * to a fraction of the parent's width and clips it to a rounded shape. Odds taps reach onAction
 * through a remembered CytaTorClickLambda.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.odds.OddsAction
import app.resources3.CytaTorItemComponent
import app.resources3.CytaTorViewState
import app.text.style.Radius
import ui.shape.ScoreboardThemeColors.roundedShape

internal class CardItemRenderer(
    private val items: List<CytaTorViewState>,
    private val item: OddsAction.CytaTor,
    private val onAction: (PopularAction) -> Unit
) {

    @Composable
    fun renderCardItem(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        val viewState = items[index]
        // With fillParentWidth the card takes the full parent width; otherwise it takes 90% of it.
        val fraction = if (item.fillParentWidth) 1f else 0.9f
        // item-scope size modifier taking the parent fraction
        val modifier = with(lazyItemScope) { Modifier.fillParentMaxWidth(fraction) }
            .clip(roundedShape(Radius.Large.value))
        // Keyed on onAction, so the same handler instance survives recomposition until the
        // callback changes.
        val onCytaTorClick = remember(onAction) { CytaTorClickLambda(onAction) }
        CytaTorItemComponent(
            viewState = viewState,
            onCytaTorOddsClicked = onCytaTorClick,
            modifier = modifier
        )
    }
}
