/*
 * Strokes a rounded rectangle around the content with a gap centered on the top edge, optionally
 * flanked by a circle on each side. The cache block builds the path from the size and state, and
 * the draw-behind callback strokes it with a color or a brush, then paints the circles over it.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.surroundingbox.BorderState.Hidden
import com.jaldavex.compose.surroundingbox.BorderState.Visible
import com.jaldavex.compose.surroundingbox.BorderViewState.Gradient
import com.jaldavex.compose.surroundingbox.BorderViewState.Solid
import app.text.style.Spacing

fun Modifier.surroundingBorder(
    borderViewState: BorderViewState,
    offset: Dp
) = then(Modifier.drawWithCache {
    drawSurroundingBorder(borderViewState, offset)
})

/**
 * The cache block reruns when the drawing size changes, so the path is rebuilt then and reused
 * across plain redraws.
 */
private fun CacheDrawScope.drawSurroundingBorder(
    borderViewState: BorderViewState,
    offset: Dp
): DrawResult {
    val cornerRadius = borderViewState.cornerRadius.toPx()
    val width = borderViewState.width.toPx()
    // Gap width in pixels: offset plus twice Spacing.Xxsmall.value, converted once here and shared
    // with the circle placement.
    val xOffset = (offset + Spacing.Xxsmall.value * 2).toPx()

    // Rounded outline with a gap of xOffset centered on the top edge
    val path = Path().apply {
        reset()

        // Starts where the top-left arc ends and stops at the gap's left edge; with a 200px width
        // and a 40px gap, that edge is at 80px.
        moveTo(cornerRadius, 0f)
        lineTo((size.width - xOffset) / 2, 0f)

        // Moving instead of drawing leaves the gap open; the right edge is at 120px in the same
        // example.
        moveTo((size.width + xOffset) / 2, 0f)
        lineTo(size.width - cornerRadius, 0f)

        // Each arc sweeps a quarter turn clockwise inside a square of side 2×cornerRadius; with
        // forceMoveTo false, it is joined to the current point by a straight line.
        arcTo(
            rect = Rect(
                left = size.width - cornerRadius * 2,
                top = 0f,
                right = size.width,
                bottom = cornerRadius * 2
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // The next arc joins this point with a straight segment, so the right side stays
        // continuous down to the corner.
        lineTo(size.width, size.height - cornerRadius * 2)

        arcTo(
            rect = Rect(
                left = size.width - cornerRadius * 2,
                top = size.height - cornerRadius * 2,
                right = size.width,
                bottom = size.height
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        lineTo(cornerRadius, size.height)

        arcTo(
            rect = Rect(
                left = 0f,
                top = size.height - cornerRadius * 2,
                right = cornerRadius * 2,
                bottom = size.height
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        lineTo(0f, cornerRadius * 2)

        arcTo(
            rect = Rect(
                left = 0f,
                top = 0f,
                right = cornerRadius * 2,
                bottom = cornerRadius * 2
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
    }

    return onDrawBehind {
        drawBorderBehind(borderViewState, path, width, xOffset)
    }
}

private fun DrawScope.drawBorderBehind(
    borderViewState: BorderViewState,
    path: Path,
    width: Float,
    xOffset: Float,
) {
    // The stroke is centered on the path, so half its width extends outside the layout bounds.
    when (borderViewState) {
        is Gradient -> drawPath(
            path = path,
            brush = borderViewState.brush,
            style = Stroke(width = width)
        )

        is Solid -> drawPath(
            path = path,
            color = borderViewState.color,
            style = Stroke(width = width)
        )
    }


    // Drawn after the stroke so the circles paint over the outline; each center sits on the top
    // edge, offset by its radius so the circle touches the gap edge; for example, a 6px radius at
    // the 80px edge centers at 74px.
    when (val circleEdgeViewState = borderViewState.leftCircleEdgeViewState) {
        is Visible -> {
            val leftCircleRadius = circleEdgeViewState.radius.toPx()
            drawCircle(
                color = circleEdgeViewState.color,
                radius = leftCircleRadius,
                center = Offset(
                    x = (size.width - xOffset) / 2 - leftCircleRadius,
                    y = 0f
                )
            )
        }

        Hidden -> Unit
    }

    // Mirrors the left circle: the center is at the gap's right edge plus the radius, 126px in the
    // same example.
    when (val circleEdgeViewState = borderViewState.rightCircleEdgeViewState) {
        is Visible -> {
            val rightCircleRadius = circleEdgeViewState.radius.toPx()
            drawCircle(
                color = circleEdgeViewState.color,
                radius = rightCircleRadius,
                center = Offset(
                    x = (size.width + xOffset) / 2 + rightCircleRadius,
                    y = 0f
                )
            )
        }

        Hidden -> Unit
    }
}
