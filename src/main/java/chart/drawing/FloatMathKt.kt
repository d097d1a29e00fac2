/*
 * Float helpers for chart geometry: an approximate greatest common divisor rounded to two
 * decimals, range building, endpoint checks, rounding and signed text.
 */
package chart.drawing

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt

public fun Float.roundedGcd(other: Float): Float =
    gcd(a = this, b = other, tolerance = 10f.pow(-3)).roundToDecimals(2)

private fun gcd(a: Float, b: Float, tolerance: Float): Float {
    // Puts the larger value first, so gcd(0.5, 1.5) becomes gcd(1.5, 0.5).
    if (a < b) return gcd(b, a, tolerance)
    // Float remainders rarely reach exactly zero, so recursion stops below the tolerance. For
    // example, gcd(1.5, 0.5) leaves a remainder of 0 and returns 0.5.
    if (abs(b) < tolerance) return a
    return gcd(b, a - floor(a / b) * b, tolerance)
}

public fun <T : Comparable<T>> T.isEndpoint(range: ClosedFloatingPointRange<T>): Boolean =
    this == range.start || this == range.endInclusive

public fun Float.toClosedRange(other: Float): ClosedFloatingPointRange<Float> =
    if (other > this) this..other else other..this

private fun Float.roundToDecimals(decimalCount: Int): Float {
    val multiplier = 10f.pow(decimalCount)
    return (this * multiplier).roundToInt() / multiplier
}

/**
 * Negative values use the Unicode minus sign instead of a hyphen.
 */
public fun Float.formatSigned(): String =
    if (this < 0) "\u2212${-this}" else toString()
