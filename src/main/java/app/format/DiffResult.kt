/*
 * Carries the two lists built by DiffFilter.filterDiff.
 */
package app.format

data class DiffResult<T>(
    val itemsAdded: List<T?>,
    val itemsRemoved: List<T?>,
)
