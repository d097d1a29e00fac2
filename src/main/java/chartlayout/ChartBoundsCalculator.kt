/*
 * Computes the chart's drawing area by shrinking the content bounds by insets gathered from the
 * axes, extra insetters, the marker values and the chart itself, and by reserving the bottom axis
 * height. Insets are collected in two passes: horizontal insets first, then insets measured
 * against the height those left over. Each side keeps the largest value any insetter asks for,
 * rather than a sum. The insetter list and both inset holders are fields reused on every call, so
 * calls must not overlap. After measuring, it sets bounds on the chart, the managed axes and the
 * bottom axis.
 */
package chartlayout

import android.graphics.RectF
import axes.AxisManager
import bottomaxis.ChartBottomAxis
import chart.ChartLayer
import com.patrykandpatrick.vico.core.context.MeasureContext
import app.chart.insets.InsetsCalculator
import app.chart.insets.MutableInsets
import app.spacing.ChartModel

class ChartBoundsCalculator(private val axisManager: AxisManager) {

    private val insetters = ArrayList<InsetsCalculator>(5)
    private val insets = MutableInsets()
    private val tempInsets = MutableInsets()

    /** Measures and assigns bounds for the chart components and returns the bounds of [chart]. */
    public fun measureBounds(
        context: MeasureContext,
        contentBounds: RectF,
        chart: ChartLayer,
        bottomAxis: ChartBottomAxis?,
        horizontalDimensions: ChartModel,
        vararg chartInsetter: InsetsCalculator,
    ): RectF {
        // The reused state is cleared first; otherwise insets from the previous call would carry
        // over through takeMaxOf.
        insetters.clear()
        insets.clear()
        tempInsets.clear()

        // The bottom axis is measured against the full content width, and takes no space when it
        // is absent.
        val bottomAxisHeight = bottomAxis?.measureHeight(context, contentBounds.width()) ?: 0f

        // we first add the axes.
        axisManager.addAxes(insetters)

        // we add the rest of the givens after the axes. this causes it so the axes are always measured first.
        insetters += chartInsetter
        insetters += chart.markerValues
        insetters += chart

        insetters.forEach { insetter ->
            insetter.getHorizontalInsets(context, tempInsets, horizontalDimensions)
            // Example: an axis asking for a start inset of 20 and a marker asking for 8 leaves a
            // start inset of 20.
            insets.takeMaxOf(tempInsets)
        }

        // Example: a height of 400, vertical insets of 30 and a bottom axis of 40 leave 330.
        val availableHeight = contentBounds.height() - insets.vertical - bottomAxisHeight

        insetters.forEach { insetter ->
            insetter.getInsets(context, availableHeight, tempInsets)
            insets.takeMaxOf(tempInsets)
        }

        return RectF()
            .apply {
              // Start and end are resolved through isLtr, so in right-to-left layouts the end
              // inset lands on the left.
              left = contentBounds.left + insets.getStart(context.isLtr)
              top = contentBounds.top + insets.top
              right = contentBounds.right - insets.getEnd(context.isLtr)
              bottom = contentBounds.bottom - insets.bottom - bottomAxisHeight
              chart.setBounds(left, top, right, bottom)

              // The axes are laid out only after the chart bounds are final, because they are
              // placed against them.
              axisManager.layoutAxes(context, contentBounds, chartBounds = this, insets)

              // The bottom axis spans the full content width, just below the chart's bottom inset.
              bottomAxis?.setBounds(
                contentBounds.left,
                chart.bounds.bottom + insets.bottom,
                contentBounds.right,
                chart.bounds.bottom + insets.bottom + bottomAxisHeight,
              )
            }
    }

    private companion object
}
