package geometry

import java.util.Locale

/** The checks behind [Size]'s accessors: reading a side of an unspecified size is a caller's error. */
object GeometryPreconditions {

    fun checkSpecified(message: String): Nothing = throw IllegalStateException(message)
}

/** This number with [digits] decimals, rounded half up, and always a dot as the separator. */
fun Float.toStringAsFixed(digits: Int): String = when {
    isNaN() -> "NaN"
    isInfinite() -> if (this < 0f) "-Infinity" else "Infinity"
    else -> String.format(Locale.ROOT, "%.${digits.coerceAtLeast(0)}f", this)
}
