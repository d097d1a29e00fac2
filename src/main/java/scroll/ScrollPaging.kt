package scroll

import com.jaldavex.core.paging.PagingRange

/**
 * Page and size are copied unchanged, e.g. page 2, size 20 gives PagingRange(page = 2, size = 20).
 */
fun OfferItem.toPagingScrollState(): PagingRange {
    return PagingRange(page = page, size = size)
}
