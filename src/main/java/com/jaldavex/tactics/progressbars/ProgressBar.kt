/*
 * Draws a horizontal progress bar from a ProgressBarSpecs value, with an optional counter label in
 * front of it. ProgressBar reads the colors, the height and whether to show the label from the
 * specs and their type. It then paints the Canvas twice through drawBarSegment: first the
 * full-width track, then the filled part up to progress / 100. Both segments use the canvas height
 * as stroke width with round caps, and the canvas is clipped to a circle shape so the bar ends
 * stay rounded.
 */
package com.jaldavex.tactics.progressbars

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import app.text.style.Spacing
import theme.textStyle12BbCached

@Composable
fun ProgressBar(
    progressBarSpecs: ProgressBarSpecs,
    modifier: Modifier = Modifier
) {
    val progressColor = progressBarSpecs.progressColor
    val backgroundColor = progressBarSpecs.type.backgroundColor

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is shown only for counter types; other types leave the whole row to the
        // canvas.
        if (progressBarSpecs.type.hasCounter) {
            Text(
                text = progressBarSpecs.text,
                color = progressBarSpecs.type.textColor,
                style = textStyle12BbCached(),
            )
        }

        Canvas(
            modifier = Modifier
                .height(progressBarSpecs.type.height)
                .weight(1f)
                .progressSemantics(progressBarSpecs.progress.toFloat() / 100)
                .clip(CircleShape)
        ) {
            val height = size.height
            // The track is drawn first so the filled segment paints over it.
            drawBarSegment(start = 0f, end = 1f, color = backgroundColor, strokeWidth = height)
            drawBarSegment(
                start = 0f,
                end = progressBarSpecs.progress.toFloat() / 100,
                color = progressColor,
                strokeWidth = height,
            )
        }
    }
}

private fun DrawScope.drawBarSegment(
    start: Float,
    end: Float,
    color: Color,
    strokeWidth: Float
) {
    val width = size.width
    // Half the canvas height, which is the vertical center the line runs along.
    val height = size.height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr

    // Fractions are mirrored for right-to-left layouts.
    val startX = (if (isLtr) start else 1f - start) * width
    // For end 0.25 on a 200px-wide canvas, endX is 50 in left-to-right and 150 in right-to-left,
    // so the fill grows from the right edge in RTL.
    val endX = (if (isLtr) end else 1f - end) * width

    // An end of zero or below draws nothing, so an empty bar shows no round-capped dot at its
    // start.
    if (end > 0f) {
        drawLine(
            color = color,
            start = Offset(startX, height),
            end = Offset(endX, height),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}
