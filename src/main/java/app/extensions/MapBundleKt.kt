/*
 * Map helpers: one adds only non-null, non-empty values and returns the map for chaining, and the
 * other spreads every entry into a Bundle.
 */
package app.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

fun MutableMap<String, String>.putIfNotEmpty(
    key: String,
    value: String?
) = apply {
    value?.takeUnless(String::isEmpty)?.let { put(key, it) }
}

fun Map<String, Any?>.toBundle(): Bundle =
    bundleOf(*toList().toTypedArray())
