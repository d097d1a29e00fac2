package app.fetchcache

/**
 * A sealed representation of nullability: either a stored value or the empty state.
 */
sealed class Optional<out T : Any> {

    /**
     * Represents an optional item that has no value.
     */
    data object Empty : Optional<Nothing>()

    /**
     * Represents an optional item that holds a value.
     *
     * @property value The stored non-null value.
     */
    data class Item<out T : Any>(val value: T) : Optional<T>()

    /**
     * Retrieves the stored value if present.
     *
     * @return The non-null value when this wrapper is [Item]; otherwise `null`.
     */
    fun getOrNull(): T? = when (this) {
        is Item -> value
        else -> null
    }
}

/** Wraps a nullable value: null becomes [Optional.Empty], anything else an [Optional.Item]. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) Optional.Empty else Optional.Item(this)
