package app.format

/**
 * Both lists default to empty. Equality compares the lists element by element using each element's
 * equals.
 */
data class WithLatestData(
    val previousItems: List<Any> = emptyList(),
    val currentItems: List<Any> = emptyList()
)
