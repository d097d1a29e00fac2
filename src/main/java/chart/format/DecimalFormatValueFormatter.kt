package chart.format

import chart.values.ChartValues
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A base class for the various decimal value formatters.
 *
 * @param decimalFormat the [DecimalFormat] that will format our values.
 */
open class DecimalFormatValueFormatter(
    private val decimalFormat: DecimalFormat
) : ChartValueFormatter {

    /**
     * The negative subpattern uses the Unicode minus sign, not a hyphen. For example, -1.5f
     * formats as "−1.5".
     */
    constructor(
        pattern: String = "#.##;−#.##",
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ) : this(createDecimalFormat(pattern, roundingMode))

    /**
     * With the default pattern and HALF_UP, 1.125f gives "1.13" and 2f gives "2".
     */
    override fun format(value: Float, chartValues: ChartValues): String = decimalFormat.format(value)
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        fun createDecimalFormat(pattern: String, roundingMode: RoundingMode): DecimalFormat {
            return DecimalFormat(pattern).apply { this.roundingMode = roundingMode }
        }
    }
}
