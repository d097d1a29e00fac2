/*
 * Reports, through onScroll, the first visible item index that canScroll accepts and how many
 * accepted items are visible. derivedStateOf recomputes from the list layout on each scroll, and
 * LaunchedEffect keyed on the result calls onScroll on first composition and whenever that result
 * changes.
 */
package com.jaldavex.compose.scroll

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import scroll.ScrollData as OfferItem

@Composable
fun PagingEffect(
    listState: LazyListState,
    onScroll: (OfferItem) -> Unit,
    canScroll: (LazyListItemInfo) -> Boolean = { true }
) {
    // Keyed on canScroll, so passing a new lambda instance on each recomposition rebuilds the
    // derived state.
    val scrollData =
        remember(listState, canScroll) {
            derivedStateOf {
                val visibleItems = listState.layoutInfo.visibleItemsInfo.filter(canScroll)
                OfferItem(
                    visibleItems.firstOrNull()?.index ?: 0,
                    visibleItems.size,
                )
            }
        }

    val lastItemIndex by scrollData

    // A key equal to the previous one does not relaunch, so unchanged values are not reported
    // twice.
    LaunchedEffect(lastItemIndex) {
        onScroll(lastItemIndex)
    }
}

/** Reports the first visible item that [canScroll] accepts and how many are visible (see PagingEffect). */
@Composable
fun TrackVisibleItem(
    listState: LazyListState,
    onScroll: (OfferItem) -> Unit,
    canScroll: (LazyListItemInfo) -> Boolean = { true }
) = PagingEffect(listState, onScroll, canScroll)
