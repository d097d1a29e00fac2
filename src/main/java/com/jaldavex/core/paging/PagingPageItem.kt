/*
 * Holds one loaded page: its items, an optional total count and extra data.
 */
package com.jaldavex.core.paging

data class PagingPageItem(
    val totalItemsCount: Int?,
    val itemsList: List<Labeled>,
    val additionalInfo: Any? = null
) {
    companion object
}
