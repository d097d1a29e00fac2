package com.jaldavex.core.paging

/** The page of a list asked of the server: [size] items from position [start]. */
data class PagingRange(val start: Int, val size: Int)
