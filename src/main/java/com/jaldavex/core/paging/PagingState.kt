/*
 * Paging screen state: still loading, or items ready with a next-page flag.
 */
package com.jaldavex.core.paging

sealed class PagingState {
    class Loading : PagingState()
    data class DataReady(
        val data: List<Labeled>,
        val loadingNextPage: Boolean = false
    ) : PagingState()
}
