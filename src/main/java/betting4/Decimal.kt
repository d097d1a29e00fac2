/*
 * Wraps a BigDecimal in an immutable value type; plus, minus, times and roundTo each return a new
 * Decimal.
 */
package betting4

import java.math.BigDecimal
import java.math.RoundingMode

class Decimal private constructor(private val value: BigDecimal) {

    /**
     * Goes through the Double's string form, so 0.1 stays 0.1 rather than the binary fraction's
     * long expansion.
     */
    constructor(d: Double) : this(d.toString().toBigDecimal())

    operator fun minus(decimal: Decimal): Decimal {
        return (value - decimal.value).let(::Decimal)
    }

    operator fun compareTo(decimal: Decimal): Int {
        return value.compareTo(decimal.value)
    }

    fun toBigDecimal(): BigDecimal {
        return value
    }

    operator fun plus(decimal: Decimal): Decimal {
        return (value + decimal.value).let(::Decimal)
    }

    /**
     * Half-up rounding: 2.345 becomes 2.35, and 2.344 becomes 2.34.
     */
    fun roundTo(scale: Int = 2): Decimal {
        return value.setScale(scale, RoundingMode.HALF_UP).let(::Decimal)
    }

    /**
     * Scale counts here, so 1.0 and 1.00 are unequal even though compareTo returns 0 for them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Decimal &&
            value == other.value
    }

    operator fun times(decimal: Decimal): Decimal {
        return (value * decimal.value).let(::Decimal)
    }

    fun toDouble(): Double {
        return value.toDouble()
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }
}
