package common.core.util.collection

/**
 * Adds element only when condition holds; returns whether the collection changed.
 */
fun <T> MutableCollection<T>.add(condition: Boolean, element: T): Boolean =
    if (condition) add(element) else false
