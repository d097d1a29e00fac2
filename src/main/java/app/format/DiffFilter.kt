/*
 * Compares previous and current lists from a WithLatestData, using the caller's predicate as
 * equality.
 */
package app.format

object DiffFilter {

    fun <T> WithLatestData<List<T>>.filterDiff(predicat: (T, T) -> Boolean): DiffResult<T> {
        fun Iterable<T>.anyMatches(matchingItem: T) = any { predicat(it, matchingItem) }

        // The first list keeps previous items with no match in the current list, and the second
        // keeps current items with no match in the previous list; a null side matches nothing.
        return DiffResult(previousItems.toMutableList().also {
            it.removeAll { allItem -> currentItems?.anyMatches(allItem) ?: false }
        }, currentItems.toMutableList().also {
            it.removeAll { done -> previousItems?.anyMatches(done) ?: false }
        })
    }
}
