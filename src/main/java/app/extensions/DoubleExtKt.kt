/*
 * Null-tolerant sign and comparison checks on Double, plus rounding to a fixed-scale BigDecimal.
 */
@file:JvmName("DoubleExtKt")

package app.extensions

import java.math.BigDecimal
import java.util.Locale

fun Double.isFractionLessThan(threshold: Double = .01) = this % 1 < threshold

fun Double?.isPositive() = this != null && 0 < this

fun Double?.isLessThan(other: Double): Boolean = this != null && this < other

fun Double?.isNegative() = this != null && 0 > this

fun Double?.orZero() = this ?: 0.0

/**
 * Locale.US keeps '.' as the decimal separator for the BigDecimal parser; 3.14159 gives 3.14.
 */
fun Double.roundToBigDecimal(scale: Int = 2): BigDecimal =
    BigDecimal(String.format(Locale.US, "%.${scale}f", this))
