package app.fetchcache

/**
 * A sealed representation of nullability: either a stored value or the empty state.
 */
sealed class Optional {

    /**
     * Represents an optional item that has no value.
     */
    data object Empty : Optional()

    /**
     * Represents an optional item that holds a value.
     *
     * @property value The stored non-null value.
     */
    data class Item(val value: Any) : Optional()

    /**
     * Retrieves the stored value if present.
     *
     * @return The non-null value when this wrapper is [Item]; otherwise `null`.
     */
    fun getOrNull(): Any? = when (this) {
        is Item -> value
        else -> null
    }
}
