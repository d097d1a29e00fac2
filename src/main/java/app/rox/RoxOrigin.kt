/*
 * Maps raw origin strings to one of two origin values.
 */
package app.rox

enum class RoxOrigin(
    val value: String,
) {
    ORGANIC("organic"),
    NON_ORGANIC("non-organic"),
    ;

    companion object {
        /**
         * Lowercases the input, so "Organic" gives ORGANIC. Null or unknown values throw
         * IllegalArgumentException.
         */
        fun fromValue(rawValue: String?): RoxOrigin {
            val normalizedValue = rawValue?.lowercase()
            return entries.firstOrNull { it.value == normalizedValue }
                ?: throw IllegalArgumentException("No RoxOrigin with value $rawValue")
        }
    }
}
