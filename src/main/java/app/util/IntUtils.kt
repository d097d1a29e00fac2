package app.util

/**
 * Int-backed value type whose predefined values are supplied by [IntTypeValues].
 */
@JvmInline
value class IntType(val value: Int) {
    companion object {
        /**
         * These are getters, so every access asks IntTypeValues again instead of caching a value.
         */
        val first: IntType
            get() = IntTypeValues.first()

        val second: IntType
            get() = IntTypeValues.second()
    }
}
