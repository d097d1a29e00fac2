package app.chart.insets

import app.spacing.ChartModel
import com.patrykandpatrick.vico.core.context.e_2

/**
 * Both methods default to no-ops, so implementers override only what they need.
 */
interface InsetsCalculator {
    fun getInsets(
        context: e_2,
        size: Float,
        outInsets: OnOffsetChangedListener,
    ) = Unit

    fun getHorizontalInsets(
        context: e_2,
        outInsets: MutableInsets,
        horizontalDimensions: ChartModel,
    ) = Unit
}
