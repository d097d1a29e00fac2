package shared.common.utils.numbers

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amount helpers of the legacy slip.
 */
object AmountUtils {
    /** Rounds half up to the given number of decimals. */
    @JvmStatic
    fun round(value: Double, decimals: Int): Double =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
