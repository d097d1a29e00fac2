/*
 * Adds a Compose modifier that strokes part of a rounded-rectangle outline behind the content,
 * picked by a BorderOrder value: three sides with rounded top corners, three sides with rounded
 * bottom corners, or only the two vertical sides. The stroke width is turned into pixels during
 * composition. A drawing lambda is remembered against the inputs, and drawBehind runs it on each
 * draw pass against the current layout size.
 */
package app.border

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Uses composed so that LocalDensity and remember can be read for each element the modifier is
 * applied to.
 */
fun Modifier.drawSegmentedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadius: Dp,
    borderOrder: BorderOrder
) = composed {

    val density = LocalDensity.current

    // Converted with the composition's density here, while cornerRadius is converted later inside
    // the lambda with the DrawScope's density.
    val strokeWidthPx = with(density) { strokeWidth.toPx() }

    // The lambda is rebuilt only when one of these four keys changes, so recomposing with
    // identical inputs reuses the same drawing code.
    val drawEdges = remember<DrawScope.() -> Unit>(cornerRadius, borderOrder, color, strokeWidthPx) {
        {
            // Size is read on each draw, so the border follows the current bounds without needing
            // recomposition.
            val height = size.height
            val width = size.width
            val radius = cornerRadius.toPx()

            // Arc angles are degrees clockwise from the positive x axis: 0 is right, 90 bottom,
            // 180 left, 270 top of the bounding oval.
            when (borderOrder) {
                BorderOrder.DrawAllExceptBottomBorder -> {
                    drawLine(
                        color = color,
                        start = Offset(0f, height),
                        end = Offset(0f, radius),
                        strokeWidth = strokeWidthPx
                    )
                    // Each corner arc lies in a 2·radius square, so its quarter meets the straight
                    // segments that stop radius short of the corner.
                    drawArc(
                        color = color,
                        startAngle = 180f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset.Zero,
                        size = Size(radius * 2, radius * 2),
                        style = Stroke(width = strokeWidthPx)
                    )
                    drawLine(
                        color = color,
                        start = Offset(radius, 0f),
                        end = Offset(width - radius, 0f),
                        strokeWidth = strokeWidthPx
                    )
                    drawArc(
                        color = color,
                        startAngle = 270f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(width - radius * 2, 0f),
                        size = Size(radius * 2, radius * 2),
                        style = Stroke(width = strokeWidthPx)
                    )
                    drawLine(
                        color = color,
                        start = Offset(width, radius),
                        end = Offset(width, height),
                        strokeWidth = strokeWidthPx
                    )
                }

                // No corners in this case; both lines run the full height.
                BorderOrder.DrawLeftAndRightBorder -> {
                    drawLine(
                        color = color,
                        start = Offset(0f, 0f),
                        end = Offset(0f, height),
                        strokeWidth = strokeWidthPx
                    )
                    drawLine(
                        color = color,
                        start = Offset(width, 0f),
                        end = Offset(width, height),
                        strokeWidth = strokeWidthPx
                    )
                }

                // Mirrors the top case: straight lines stop radius above the bottom, and the arcs
                // sit in squares touching the bottom edge.
                BorderOrder.DrowAllExceptTopBorder -> {
                    drawLine(
                        color = color,
                        start = Offset(0f, 0f),
                        end = Offset(0f, height - radius),
                        strokeWidth = strokeWidthPx
                    )
                    // Sweeps from 90 to 180 degrees, bottom to left, giving the bottom-left
                    // corner.
                    drawArc(
                        color = color,
                        startAngle = 90f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(0f, height - radius * 2),
                        size = Size(radius * 2, radius * 2),
                        style = Stroke(width = strokeWidthPx)
                    )
                    drawLine(
                        color = color,
                        start = Offset(radius, height),
                        end = Offset(width - radius, height),
                        strokeWidth = strokeWidthPx
                    )
                    // Sweeps from 0 to 90 degrees, right to bottom, giving the bottom-right
                    // corner.
                    drawArc(
                        color = color,
                        startAngle = 0f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(width - radius * 2, height - radius * 2),
                        size = Size(radius * 2, radius * 2),
                        style = Stroke(width = strokeWidthPx)
                    )
                    drawLine(
                        color = color,
                        start = Offset(width, height - radius),
                        end = Offset(width, 0f),
                        strokeWidth = strokeWidthPx
                    )
                }
            }
        }
    }

    // Strokes are centred on the edges, so half of each stroke's width lies outside the layout
    // bounds.
    Modifier.drawBehind(drawEdges)
}
