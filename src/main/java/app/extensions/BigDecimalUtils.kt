package app.extensions

import app.format.OddsFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Scale 2, so equals() matches other two-decimal amounts; BigDecimal.ZERO would not.
 */
val zeroAmount = BigDecimal("0.00")

val zeroTotal = BigDecimal("0.00")

fun BigDecimal.formatAmount(): String = OddsFormatter.formatOdds(this)

/**
 * HALF_UP rounds away from zero: 2.345 -> 2.35, -2.345 -> -2.35.
 */
fun BigDecimal.roundHalfUp(scale: Int = 2): BigDecimal =
    setScale(scale, RoundingMode.HALF_UP)

/** The amount rounded half up to two decimals, or 0.00 when there is none. */
fun Double?.roundOrZero(): BigDecimal = this?.let { BigDecimal.valueOf(it).roundHalfUp() } ?: zeroAmount

/** The same amounts and helpers for callers that name a utility object. */
object BigDecimalUtils {
    @JvmField
    val zeroAmount: BigDecimal = app.extensions.zeroAmount

    @JvmField
    val zeroTotal: BigDecimal = app.extensions.zeroTotal

    @JvmField
    val ZERO_TOTAL: BigDecimal = app.extensions.zeroTotal

    @JvmStatic
    fun zero(): BigDecimal = app.extensions.zeroAmount

    fun BigDecimal.roundHalfUp(scale: Int = 2): BigDecimal = setScale(scale, RoundingMode.HALF_UP)
}
