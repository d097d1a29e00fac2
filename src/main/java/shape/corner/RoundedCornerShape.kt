/*
 * Draws a rectangle whose four corners each take a size and a treatment from a CornerSize.
 * drawShape builds the path through createPath, which subclasses may override, and then draws it
 * with the given paint. The outline runs clockwise from just below the top-left corner. Each
 * straight edge is followed by its corner's treatment. All corner sizes are shrunk together when
 * they would overlap along a side.
 */
package shape.corner

import android.graphics.Paint
import android.graphics.Path
import com.patrykandpatrick.vico.core.component.shape.Shape
import com.patrykandpatrick.vico.core.context.DrawContext
import kotlin.math.abs
import kotlin.math.min

open class RoundedCornerShape(
    private val topLeft: CornerSize,
    private val topRight: CornerSize,
    private val bottomRight: CornerSize,
    private val bottomLeft: CornerSize,
) : Shape {

    override fun drawShape(
        context: DrawContext,
        paint: Paint,
        path: Path,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        // Nothing here resets the path; the outline is added as a new contour after whatever the
        // path already holds.
        createPath(context, path, left, top, right, bottom)
        context.canvas.drawPath(path,paint)
    }

    protected open fun createPath(
        context: DrawContext,
        path: Path,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        buildRoundedPath(context.density, path, left, top, right, bottom)
    }

    open fun buildRoundedPath(density: Float,
                              path: Path,
                              left: Float,
                              top: Float,
                              right: Float,
                              bottom: Float,
    ) {
        path.apply {
            val width = right - left
            val height = bottom - top
            // A zero width or height adds nothing to the path.
            if (width == 0f) return@apply
            if (height == 0f) return@apply
            val smallestDimension = abs(minOf(width, height))
            // Capped at 1, so corners only ever shrink. Example: width 100, height 40 and four
            // 100% corners of 40 each; the top and bottom ratios are 100/80 = 1.25 and the sides
            // 40/80 = 0.5, so each corner becomes 20 and the left side's 20 + 20 just fits.
            val borderBoundModifier = calculateScaleFactor(width, height, density).coerceAtMost(1f)
            val finalTopLeftPx = topLeft.calculateSize(smallestDimension, density) * borderBoundModifier
            val finalTopRightPx = topRight.calculateSize(smallestDimension, density) * borderBoundModifier
            val finalBottomRightPx = bottomRight.calculateSize(smallestDimension, density) * borderBoundModifier
            val finalBottomLeftPx = bottomLeft.calculateSize(smallestDimension, density) * borderBoundModifier
            // Starts on the left edge below the top-left corner, so each corner call runs from the
            // end of one edge to the start of the next.
            moveTo(left, top + finalTopLeftPx)
            topLeft.treatment.addCorner(
                left,
                top + finalTopLeftPx,
                left + finalTopLeftPx,
                top,
                CornerLocation.TopLeft,
                this,
            )
            lineTo(right - finalTopRightPx, top)
            topRight.treatment.addCorner(
                right - finalTopRightPx,
                top,
                right,
                top + finalTopRightPx,
                CornerLocation.TopRight,
                this,
            )
            lineTo(right, bottom - finalBottomRightPx)
            bottomRight.treatment.addCorner(
                right,
                bottom - finalBottomRightPx,
                right - finalBottomRightPx,
                bottom,
                CornerLocation.BottomRight,
                this,
            )
            lineTo(left + finalBottomLeftPx, bottom)
            bottomLeft.treatment.addCorner(
                left + finalBottomLeftPx,
                bottom,
                left,
                bottom - finalBottomLeftPx,
                CornerLocation.BottomLeft,
                this,
            )
            // close draws the left edge from the bottom-left corner's end back up to the start
            // point.
            close()
        }
    }

    // Ratio of each side to the corners sharing it; a zero corner sum counts as 1.
    fun calculateScaleFactor(width: Float, height: Float, density: Float): Float {
        val shortestSide = min(width, height)
        val corners = listOf(
            topLeft.calculateSize(shortestSide, density),
            topRight.calculateSize(shortestSide, density),
            bottomRight.calculateSize(shortestSide, density),
            bottomLeft.calculateSize(shortestSide, density),
        )
        return corners.run {
            // The pairs are the corners sharing the top, bottom, left and right sides, in that
            // order; the smallest ratio wins, so the most crowded side sets the scale.
            minOf(
                width / (get(0) + get(1)).nonZero(),
                width / (get(2) + get(3)).nonZero(),
                height / (get(0) + get(3)).nonZero(),
                height / (get(1) + get(2)).nonZero()
            )
        }
    }

    /**
     * With two 0% corners on one side, the ratio is just that side's length, which the cap of 1
     * ignores whenever the side is longer than 1.
     */
    private fun Float.nonZero(): Float = if (this == 0f) 1f else this
}
