/*
 * Formats axis values as integers, dropping the fraction toward zero, so 12.9 shows as 12.
 */
package app.chart

import app.format.NumberFormatter

class NumberAxisValueFormatter(
    private val numberFormatter: NumberFormatter,
) : AxisValueFormatter {
    override fun format(value: Float): String {
        val intValue = value.toInt()
        return numberFormatter.formatInt(intValue)
    }
}
