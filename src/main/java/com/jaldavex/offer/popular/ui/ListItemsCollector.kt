/*
 * Turns each lazy-list layout snapshot into one stream-visibility action for the view model.
 * Visible items whose key is a Stream event state become StreamingItem entries with their list
 * index and visible percentage. All other visible items are dropped.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import com.jaldavex.compose.extensions.visiblePercentage
import app.eventcard2.EventViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ListItemsCollector(
    private val viewModel: PopularViewModel
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(lazyList: LazyListLayoutInfo) {
        viewModel.onAction(
            PopularAction.UpdateStreamVisibility(
                streamingItems = lazyList.visibleItemsInfo.mapNotNull { item ->
                    (item.key as? EventViewState.ActionEventViewState.Stream)?.let {
                        StreamingItem(
                            streamingId = it.eventId,
                            itemIndex = item.index,
                            visibilityPercentage = lazyList.visiblePercentage(item)
                        )
                    }
                }
            )
        )
    }
}
