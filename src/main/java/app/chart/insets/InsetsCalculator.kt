/*
 * Declares two optional hooks through which an implementation writes chart insets into a supplied
 * output object; both default to doing nothing.
 */
package app.chart.insets

import app.spacing.ChartModel
import com.patrykandpatrick.vico.core.context.MeasureContext

interface InsetsCalculator {
    fun getInsets(
        context: MeasureContext,
        size: Float,
        outInsets: OnOffsetChangedListener,
    ) = Unit

    fun getHorizontalInsets(
        context: MeasureContext,
        outInsets: MutableInsets,
        horizontalDimensions: ChartModel,
    ) = Unit
}
