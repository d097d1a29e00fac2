/*
 * Builds a ChartContext for drawing one chart layer from a canvas, bounds, offset and scale
 * factor. It reuses an existing MeasureContext for all measuring members.
 */
package chart2

import android.graphics.Canvas
import android.graphics.RectF
import app.spacing.ChartModel
import com.patrykandpatrick.vico.core.context.MeasureContext
import floatbits.Point

fun createDrawContext(
    canvas: Canvas,
    layerIndex: Int,
    measureContext: MeasureContext,
    point: Point?,
    horizontalDimensions: ChartModel,
    chartBounds: RectF,
    offset: Float,
    scaleFactor: Float
): ChartContext {
    // Measuring calls are forwarded to the given measure context.
    class DrawContextImpl(
        override val bounds: RectF,
        override var canvas: Canvas,
        layerIndex: Int,
        private val point: Point?,
        override val scaleFactor: Float,
        horizontalDimensions: ChartModel,
        override val offset: Float) : ChartContext, MeasureContext by measureContext {

        /**
         * Widened from the Int parameter to the Long type that the interface declares.
         */
        override val layerIndex: Long = layerIndex.toLong()

        /**
         * Evaluated once at construction, and the unscaled horizontalDimensions is not kept as a
         * property.
         */
        override val measuringContext: ChartModel = horizontalDimensions.scaled(scaleFactor)

    }
    return DrawContextImpl(chartBounds, canvas, layerIndex, point, scaleFactor, horizontalDimensions, offset)
}
