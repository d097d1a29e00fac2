/*
 * Supplies the measure context that charts use for drawing. The context is created once per
 * composition and then refreshed on every recomposition with the current density, layout
 * direction, scroll mode, horizontal layout and value provider.
 */
package chart.layout

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import chart.horizontal.HorizontalLayout
import chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.context.MutableMeasureContext
import unit.LayoutDirection

@Composable
fun getMeasureContext(
    isLineChart: Boolean,
    canvasBounds: RectF,
    horizontalLayout: HorizontalLayout,
    spToPx: (Float) -> Float,
    chartValuesProvider: ChartValuesProvider,
): MutableMeasureContext {
    // remember keeps one instance across recompositions. The density and direction given here are
    // overwritten just below, and canvasBounds is never reassigned, so the context keeps the first
    // bounds it received.
    val context = remember {
        MutableMeasureContext(
            canvasBounds = canvasBounds,
            density = 0f,
            isLtr = true,
            spToPx = spToPx,
            chartValuesProvider = chartValuesProvider,
        )
    }
    context.density = LocalDensity.current.density
    context.isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    // Horizontal scrolling is turned on only for line charts.
    context.isHorizontalScrollEnabled = isLineChart
    context.horizontalLayout = horizontalLayout
    context.spToPx = spToPx
    context.chartValuesProvider = chartValuesProvider
    return context
}
