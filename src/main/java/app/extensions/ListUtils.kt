/*
 * Small list helpers for conditional insertion, replacement and position-aware mapping. All but
 * insertConditionally leave the receiver unchanged and return a list; insertConditionally mutates
 * its receiver and returns it for chaining.
 */
package app.extensions

fun <T> MutableList<T>.insertConditionally(condition: Boolean, item: T, index: Int = -1): MutableList<T> {
    if (condition) {
        // A negative index, including the default -1, appends; a non-negative index beyond size
        // makes add throw.
        if (index >= 0) {
            add(index, item)
        } else {
            add(item)
        }
    }
    return this
}

inline fun <T> List<T>.replaceMatching(
    newValue: T,
    predicate: (T) -> Boolean
): List<T> = map { if (predicate(it)) newValue else it }

fun <T> List<T>.replaceFirstMatch(
    newValue: T,
    predicate: (T) -> Boolean
): List<T> {
    val index = indexOfFirst(predicate)
    // With no match the value is appended, so [1, 2] with newValue 3 and no match gives [1, 2, 3].
    return if (index == -1) {
        plus(newValue)
    } else {
        toMutableList().apply { set(index, newValue) }
    }
}

fun <T> List<T>.appendIf(condition: Boolean, item: T): List<T> {
    return if (condition) this + listOf(item) else this
}

fun <T, R> List<T>.mapWithFirstFlag(
    transform: (Boolean, T) -> R
): List<R> = mapIndexed { index, item -> transform(index == 0, item) }

/**
 * For a single-item list both flags are true; for [a, b, c] the flags are (true, false), (false,
 * false) and (false, true).
 */
fun <T, R> List<T>.mapWithFirstAndLast(
    transform: (Boolean, Boolean, T) -> R
): List<R> = mapIndexed { index, item -> transform(index == 0, size == index + 1, item) }

fun <T, R> List<T>.mapWithLastFlag(
    transform: (Boolean, T) -> R
): List<R> = mapIndexed { index, item -> transform(size == index + 1, item) }

inline fun <T> List<T>.updateFirstMatch(
    newValue: (T) -> T,
    predicate: (T) -> Boolean
): List<T> {
    val index = indexOfFirst(predicate)
    // No match returns the receiver itself, not a copy.
    return if (index == -1) {
        this
    } else {
        toMutableList().apply { set(index, newValue(get(index))) }
    }
}

inline fun <T> List<T>.updateMatching(
    newValueProvider: (T) -> T,
    predicate: (T) -> Boolean
): List<T> = map { item -> if (predicate(item)) newValueProvider(item) else item }

/** The same helpers for callers that name a utility object. */
object ListUtils {
    @JvmStatic
    fun <T, R> mapWithFirstAndLast(list: List<T>, transform: (Boolean, Boolean, T) -> R): List<R> =
        list.mapWithFirstAndLast(transform)
}
