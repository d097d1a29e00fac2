/*
 * Formats odds in the default locale. Values of 10 or more that count as whole are printed without
 * decimals, and everything else is printed with two decimals.
 */
package app.format

import app.extensions.isLessThan
import app.extensions.roundHalfUp
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

object OddsFormatter {

    private val minOddsThreshold = BigDecimal("10.00")

    @JvmStatic
    fun formatOdds(value: Double): String {
        // For Double, a fractional part below 0.005 counts as whole, so 12.003 prints "12", while
        // 9.0 prints "9.00" because it is below the threshold.
        return if (BigDecimal(value.toString()) >= minOddsThreshold &&
            abs(value % 1).isLessThan(0.005)
        ) {
            String.format(Locale.getDefault(), "%s", value.roundToInt())
        } else {
            String.format(Locale.getDefault(), "%.2f", value)
        }
    }

    @JvmStatic
    fun formatOdds(oddsValue: BigDecimal): String {
        // For BigDecimal, the value must be exactly an integer: 15.00 prints "15", but 15.001
        // prints "15.00".
        return if (oddsValue >= minOddsThreshold && oddsValue.stripTrailingZeros().scale() <= 0) {
            String.format(
                Locale.getDefault(),
                "%s", oddsValue.roundHalfUp(0).toInt()
            )
        } else {
            String.format(Locale.getDefault(), "%.2f", oddsValue)
        }
    }
}
