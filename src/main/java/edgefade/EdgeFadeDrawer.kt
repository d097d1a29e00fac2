/*
 * Draws fading masks over the left and right edges of a horizontally scrollable chart. Each edge
 * is a rectangle filled with a linear gradient that runs between black, at a computed alpha value,
 * and transparent. Drawn with DST_OUT, the mask erases existing pixels where it is opaque. Each
 * edge's strength comes from context.density2 measured against fadeDistance and then shaped by the
 * interpolator. The Paint and RectF are reused on every draw.
 */
package edgefade

import android.animation.TimeInterpolator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.view.animation.AccelerateDecelerateInterpolator
import chart.drawing.copyColor
import chart2.ChartContext
import chart2.calculateDefaultStartOffset

open class EdgeFadeDrawer(
    var startEdgeWidth: Float,
    var endEdgeWidth: Float,
    var fadeDistance: Float,
    var visibilityInterpolator: TimeInterpolator
) {
    /**
     * The shader is replaced on each drawGradient call.
     */
    private val paint = Paint()
    private val bounds = RectF()

    init {
        // Zero is allowed and turns that edge off in draw(). A negative width throws
        // IllegalArgumentException, but only at construction, since both widths are vars.
        require(startEdgeWidth >= 0) {
            "`startEdgeWidthDp` must be greater than 0."
        }
        require(endEdgeWidth >= 0) {
            "`endEdgeWidthDp` must be greater than 0."
        }
        // DST_OUT removes destination pixels in proportion to the gradient's alpha, so the opaque
        // end of the gradient hides the most chart content.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    // Uses the same width for both edges.
    constructor(
        edgeWidth: Float = 32f,
        fadeDistance: Float = 16f,
        visibilityInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    ) : this(edgeWidth, edgeWidth, fadeDistance, visibilityInterpolator)

    fun draw(context: ChartContext, bounds: RectF) {
        // draw() compares density2 against this value: the end fade is drawn only while density2
        // is below it.
        val lastVisibleDataXPx = context.calculateDefaultStartOffset()
        val startX = bounds.left
        if (context.isHorizontalScrollEnabled
            && startEdgeWidth > 0
            && context.density2 > 0
        ) {
            // Example: density2 of 8 px and fadeDistance of 16 px give a fraction of 0.5.
            // AccelerateDecelerateInterpolator maps that to 0.5, so the value passed on is 127.
            // Fractions are capped at 1, giving 255.
            val fadeFraction = (context.density2 / context.toPixels(fadeDistance)).coerceAtMost(1f)

            drawGradient(
                context = context,
                left = startX,
                top = bounds.top,
                right = startX + context.toPixels(startEdgeWidth),
                bottom = bounds.bottom,
                direction = -1,
                color = (visibilityInterpolator.getInterpolation(fadeFraction) * 255).toInt()
            )
        }

        if (context.isHorizontalScrollEnabled
            && endEdgeWidth > 0
            && context.density2 < lastVisibleDataXPx
        ) {
            // The end edge uses the distance left before lastVisibleDataXPx, so it fades out as
            // density2 gets close to it.
            val fadeFraction = ((lastVisibleDataXPx - context.density2) / context.toPixels(fadeDistance))
                .coerceAtMost(1f)

            drawGradient(
                context = context,
                left = bounds.right - context.toPixels(endEdgeWidth),
                top = bounds.top,
                right = bounds.right,
                bottom = bounds.bottom,
                direction = 1,
                color = (visibilityInterpolator.getInterpolation(fadeFraction) * 255).toInt()
            )
        }
    }

    private fun drawGradient(
        context: ChartContext,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        direction: Int,
        color: Int
    ) {
        bounds.set(left, top, right, bottom)
        // The 0–255 value from the interpolation is applied to black through copyColor.
        val tmpColor = Color.BLACK.copyColor(color)
        // A negative direction puts the colored end on the left (start edge); otherwise it goes on
        // the right. CLAMP keeps the end colors outside the gradient span.
        paint.shader = LinearGradient(
            bounds.left, 0f, bounds.right, 0f,
            if (direction < 0) tmpColor else Color.TRANSPARENT,
            if (direction < 0) Color.TRANSPARENT else tmpColor,
            Shader.TileMode.CLAMP
        )
        context.canvas.drawRect(bounds, paint)
    }
}
