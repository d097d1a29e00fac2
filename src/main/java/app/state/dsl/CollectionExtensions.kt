package app.state.dsl

/** Adds [element] and returns it, so the caller can keep working on what it added. */
internal fun <E> MutableList<E>.addAndReturn(element: E): E {
    add(element)
    return element
}

/** Puts [value] under [key] (replacing an earlier one) and returns [value]. */
internal fun <K, V> MutableMap<K, V>.putAndReturn(key: K, value: V): V {
    put(key, value)
    return value
}
