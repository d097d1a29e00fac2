/*
 * Formats chart values with the signed-number formatting from formatSigned; as an abstract class,
 * it is used only through subclasses.
 */
package chart.format

import chart.drawing.formatSigned
import chart.values.ChartValues

/**
 * The default implementation of [ChartValueFormatter].
 *
 */
abstract class DefaultValueFormatter : ChartValueFormatter {

    override fun format(value: Float, chartValues: ChartValues): String = value.formatSigned()
}
