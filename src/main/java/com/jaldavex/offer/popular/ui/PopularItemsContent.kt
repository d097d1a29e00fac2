package com.jaldavex.offer.popular.ui

import androidx.compose.runtime.Composable
import com.jaldavex.feature.topplayers.ui.TopPlayerComponent
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState

// Item content of the top players list: one TopPlayerComponent per item.
internal class PopularItemsContent(
    private val items: List<TopPlayerViewState>,
    private val onAction: (TopPlayerComponentCallback.Action) -> Unit,
) {
    @Composable
    fun renderItem(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // index must be a valid position in items.
        val item: TopPlayerViewState = items[index]
        // Only the select callback is bound to this item; the click and follow callbacks wrap
        // onAction alone.
        val onSelect: () -> Unit = PlayerSelectAction(onAction, item)
        val onPlayerClick = PlayerIdLambda(onAction)
        val onFollow = ActionLambda(onAction)
        TopPlayerComponent(
            player = item,
            onSelectPlayer = onSelect,
            onPlayerClick = onPlayerClick,
            onFollowPlayer = onFollow,
        )
    }
}
