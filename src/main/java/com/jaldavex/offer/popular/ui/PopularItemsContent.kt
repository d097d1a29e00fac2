package com.jaldavex.offer.popular.ui

import androidx.compose.runtime.Composable
import com.jaldavex.feature.topplayers.ui.TopPlayerComponent
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState

// Item content of the top players list: one TopPlayerComponent per item.
internal class PopularItemsContent(
    private val items: List<TopPlayerViewState>,
    private val onAction: (PopularAction) -> Unit,
) {
    @Composable
    fun renderItem(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // index must be a valid position in items.
        val item: TopPlayerViewState = items[index]
        // Only the card callback is bound to this item; the odds and suspended-odds callbacks wrap
        // onAction alone.
        val onSelect: () -> Unit = PlayerSelectAction(onAction, item)
        val onPlayerClick = PlayerIdLambda(onAction)
        val onFollow = ActionLambda(onAction)
        TopPlayerComponent(
            viewState = item,
            onCardClick = onSelect,
            onOddsClick = onPlayerClick,
            onSuspendedOddsClick = onFollow,
        )
    }
}
