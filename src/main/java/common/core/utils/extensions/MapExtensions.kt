package common.core.utils.extensions

/**
 * Puts [value] under [key] only when it is not null; a null value leaves the map as it was.
 */
fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) put(key, value)
}
