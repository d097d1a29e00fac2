/*
 * Background-drawing modifiers for an odds cell split into a left piece and a right piece that
 * share a curved edge, plus a four-sided gradient backdrop with an icon. The three side modifiers
 * build their Path in drawWithCache and fill it in onDrawBehind, beneath the content. Each curved
 * edge uses control points offset by four thirds of Spacing.Small, with Radius.Medium corners.
 */
package com.jaldavex.tactics.odds

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing

fun Modifier.drawLeftSide(
    backgroundColor: Color,
    isPromotional: Boolean = false
): Modifier = drawWithCache {
    val cornerRadius = Radius.Medium.value.toPx()
    val curveSize = Spacing.Small.value.toPx()
    // the promotional variant is narrowed by 4dp
    val shortestSide = if (isPromotional) {
        size.width - 4.dp.toPx()
    } else {
        size.width
    }
    // right holds the height and is used as the bottom y coordinate throughout.
    val right = size.height

    val leftSide = Path().apply {
        reset()
        // Both control points sit at x = s + c/3 with ends at s - c, so the curve's midpoint lies
        // at x = (2(s - c) + 6(s + c/3)) / 8 = s. The bulge therefore just touches shortestSide.
        moveTo(shortestSide - curveSize, 0f)
        cubicTo(
            shortestSide + curveSize / 3,
            right / 2f + (curveSize / 4),
            shortestSide + curveSize / 3,
            right / 2f - (curveSize / 4),
            shortestSide - curveSize,
            right
        )
        lineTo(cornerRadius, right)

        // Angles are y-down, so sweeping 90° from 90° rounds the bottom-left corner and the next
        // arc from 180° rounds the top-left one.
        arcTo(
            rect = Rect(0f, right - 2 * cornerRadius, 2 * cornerRadius, right),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        lineTo(0f, cornerRadius)

        arcTo(
            rect = Rect(0f, 0f, 2 * cornerRadius, 2 * cornerRadius),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // close draws the top edge back to the curve's start point.
        close()
    }

    onDrawBehind {
        drawPath(path = leftSide, color = backgroundColor)
    }
}

/**
 * Fills the right piece, whose left edge curves inward and whose right corners are rounded, and
 * outlines it when isSelected.
 */
fun Modifier.drawRightSide(backgroundColor: Color, borderColor: Color, isSelected: Boolean): Modifier =
    drawWithCache {
        // Unselected, both insets are zero and the path spans the full bounds. Selected, the right
        // and bottom edges move in by half the stroke and the top edge down by borderOffset, so
        // the centred stroke stays inside. At density 2: a 2px stroke, left = width - 1,
        // borderOffset = 1.
        val strokeWidth = if (isSelected) 1.dp.toPx()  else 0f
        val borderOffset = if (isSelected) 1.dp.toPx() / 2f else 0f

        val cornerRadius = Radius.Medium.value.toPx()
        val curveSize = Spacing.Small.value.toPx()
        val left = size.width - strokeWidth / 2f
        val right = size.height - strokeWidth / 2f

        val rightSide = Path().apply {
            reset()
            moveTo(0f, right)
            // Both control points sit at x = 4c/3, so the edge bends into the piece and its
            // midpoint lies at x = c.
            cubicTo(
                curveSize + curveSize / 3,
                right / 2f - (curveSize / 4),
                curveSize + curveSize / 3,
                right / 2f + (curveSize / 4),
                0f,
                borderOffset
            )
            lineTo(left - cornerRadius, borderOffset)

            arcTo(
                rect = Rect(left - 2 * cornerRadius, borderOffset, left, 2 * cornerRadius),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            lineTo(left, right - cornerRadius)

            arcTo(
                rect = Rect(left - 2 * cornerRadius, right - 2 * cornerRadius, left, right),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            close()
        }

        onDrawBehind {
            drawPath(path = rightSide, color = backgroundColor)
            if (isSelected) {
                // The 1dp width here matches the strokeWidth the insets were computed from.
                drawPath(rightSide, color = borderColor, style = Stroke(1.dp.toPx()))
            }
        }
    }

/**
 * Same outline as drawRightSide but always bordered, with a 2dp stroke painted by borderBrush.
 */
fun Modifier.drawPromotionRightSide(backgroundColor: Color, borderBrush: Brush): Modifier =
        drawWithCache {
            val borderWidth = 2.dp.toPx()
            // The top offset and the right and bottom insets all equal half the 2dp border.
            val borderOffset = 1.dp.toPx()

            val cornerRadius = Radius.Medium.value.toPx()
            val curveSize = Spacing.Small.value.toPx()
            val left = size.width - borderWidth / 2f
            val right = size.height - borderWidth / 2f

            val rightSide = Path().apply {
                reset()
                moveTo(0f, right)
                cubicTo(
                    curveSize + curveSize / 3,
                    right / 2f - (curveSize / 4),
                    curveSize + curveSize / 3,
                    right / 2f + (curveSize / 4),
                    0f,
                    borderOffset
                )
                lineTo(left - cornerRadius, borderOffset)

                arcTo(
                    rect = Rect(left - 2 * cornerRadius, borderOffset, left, 2 * cornerRadius),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                lineTo(left, right - cornerRadius)

                arcTo(
                    rect = Rect(left - 2 * cornerRadius, right - 2 * cornerRadius, left, right),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                close()
            }

            onDrawBehind {
                drawPath(path = rightSide, color = backgroundColor)
                // The border is drawn after the fill so it sits on top.
                drawPath(rightSide, brush = borderBrush, style = Stroke(borderWidth))
            }
        }

/**
 * Fills a four-sided path with a vertical gradient of gradientColors and draws painter at 32dp
 * square over it.
 */
fun Modifier.drawGradientPainter(
    gradientColors: List<Color>,
    painter: Painter
): Modifier = drawWithCache {
    onDrawBehind {
        // Built inside onDrawBehind, so it is recreated on every draw. The top edge starts 28
        // pixels in and the bottom edge ends 28 pixels short, slanting both sides by a fixed pixel
        // amount that does not scale with density.
        val triangle = Path().apply {
            reset()
            moveTo(28f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width - 28f, size.height)
            lineTo(0f, size.height)
            lineTo(28f, 0f)
            close()
        }

        // draw gradient background
        drawPath(
            path = triangle,
            brush = Brush.verticalGradient(colors = gradientColors)
        )

        // draw icon
        val centerX = (size.width - 32.dp.toPx()) / 2f
        val centerY = Spacing.Xxsmall.value.toPx()
        // translate moves the origin, so the painter is centred horizontally, Spacing.Xxsmall
        // below the top.
        translate(centerX, centerY) {
            // painter.draw paints into the given size from the translated origin.
            with(painter) {
                draw(
                    Size(32.dp.toPx(), 32.dp.toPx())
                )
            }
        }
    }
}
