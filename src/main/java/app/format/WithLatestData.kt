package app.format

/**
 * The previous and the latest value of a stream (for example two lists of items). Equality
 * compares both values with their equals.
 */
data class WithLatestData<T>(
    val previousItems: T,
    val currentItems: T
)
