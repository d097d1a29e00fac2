package scroll

/** Where a paged list is scrolled: its first visible position and how many items show. */
data class ScrollData(val startIndex: Int, val visibleItemCount: Int)
