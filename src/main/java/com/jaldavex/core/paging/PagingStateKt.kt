package com.jaldavex.core.paging

private val sameIdComparator = { item1: Labeled, item2: Labeled -> item1.label == item2.label }

// Replaces items already present (same label) and keeps the current loadingNextPage flag.
fun PagingState.DataReady.appendItems(items: List<Labeled>): PagingState.DataReady = copy(
    data = data.replaceMatchingItems(items, sameIdComparator)
)

/**
 * While Loading, incoming items are dropped and the same state is returned unchanged.
 */
fun PagingState.appendItems(items: List<Labeled>): PagingState = when (this) {
    is PagingState.DataReady -> appendItems(items)
    is PagingState.Loading -> this
}
