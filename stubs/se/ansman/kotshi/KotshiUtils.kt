// Stand-in for Kotshi's runtime (se.ansman.kotshi:api, not served by any registry), written from the app's calls:
// helpers of the generated adapters.
package se.ansman.kotshi

import com.squareup.moshi.JsonReader

object KotshiUtils {
    /**
     * Adds a missing non-null property to the error message being built ("Required property(s) not found: a, b").
     */
    @JvmStatic
    fun appendNullableError(stringBuilder: StringBuilder?, propertyName: String): StringBuilder =
        (stringBuilder?.append(", ") ?: StringBuilder("Required property(s) not found: ")).append(propertyName)

    /**
     * Reads a number as a Float, failing like Moshi does when it does not fit.
     */
    @JvmStatic
    fun nextFloat(reader: JsonReader): Float {
        val value = reader.nextDouble()
        val result = value.toFloat()
        if (!reader.isLenient && result.isInfinite()) {
            throw com.squareup.moshi.JsonDataException("JSON forbids NaN and infinities: $value at path ${reader.path}")
        }
        return result
    }
}
