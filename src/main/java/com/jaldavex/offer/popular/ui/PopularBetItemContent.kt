/*
 * Draws one popular boosted odd as a lazy list item. Its width comes from the item's
 * fillParentWidth flag, and odd clicks go through BetIdPairCallback to onAction as ClickOnOdds.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.peltarix.ui.PeltaRixItem
import app.odds.OddsAction
import peltarix.ui.popular.popularPeltaRixComponent

// Item content of the popular boosted odds list

internal class PopularBetItemContent(
    private val items: List<PeltaRixItem.Popular>,
    private val item: OddsAction.PeltaRix,
    private val onAction: (PopularAction) -> Unit,
) {
    @Composable
    fun renderItem(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // When false, the item gets 0.9 of the parent, so on a 400 dp parent the card is 360 dp
        // wide.
        val widthFraction: Float = if (item.fillParentWidth) 1f else 0.9f
        // fillParentMaxWidth exists only on LazyItemScope, so the modifier is built inside
        // with(scope).
        val itemModifier = with(scope) {
            Modifier.fillParentMaxWidth(widthFraction)
        }
        popularPeltaRixComponent(
            viewState = items[index],
            onOddsClick = BetIdPairCallback(onAction)::dispatchPair,
            modifier = itemModifier,
        )
    }
}
