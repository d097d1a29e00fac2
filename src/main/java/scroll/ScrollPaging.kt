package scroll

import com.jaldavex.core.paging.PagingRange

/**
 * Start and size are copied unchanged, e.g. start 2, 20 visible items gives PagingRange(start = 2, size = 20).
 */
fun ScrollData.toPagingScrollState(): PagingRange {
    return PagingRange(start = startIndex, size = visibleItemCount)
}
