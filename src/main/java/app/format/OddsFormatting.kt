package app.format

import java.math.BigDecimal
import java.math.RoundingMode

/** The odds text of this value (see [OddsFormatter.formatOdds]). */
fun Double.formatOdds(): String = OddsFormatter.formatOdds(this)

/** A number shown like odds: two decimals, none for whole values of 10 or more. */
fun formatNumber(value: Double): String = OddsFormatter.formatOdds(value)

/**
 * The odds text after rounding up at the eighth decimal, so a value stored just below its decimal
 * form (1.235 is 1.2349999... as a Double) is shown as 1.24, not 1.23.
 */
fun Double.formatOddsWithEightDecimalsRoundingUpLimit(): String =
    OddsFormatter.formatOdds(BigDecimal(this).setScale(8, RoundingMode.UP))
