/*
 * Fits a TextView's text size to its bounds. autoSizeText waits for the pre-draw pass and measures
 * the text with the current paint via measureTextBounds. computeBestTextSize then scales that size
 * by the view's width and height ratios, and the result is applied in pixels.
 */
package app.extensions

import android.graphics.Rect
import android.util.Size
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import timber.log.Timber
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * Zero inputs are logged and yield 0, which autoSizeText treats as no change. For a 300×100 view,
 * 150×20 text and baseline 80: 300/150 = 2, 20×2 = 40, 100/80 = 1.25, 40×1.25×0.98 = 49 px.
 */
private fun computeBestTextSize(
    textWindow: Size,
    viewSize: Size,
    textViewBaseline: Int
): Float = when {
    textWindow.width == 0 -> {
        Timber.e(ArithmeticException("Could not calculate Best text size because textWindow.width is 0"))
        0F
    }

    textViewBaseline == 0 -> {
        Timber.e(ArithmeticException("Could not calculate Best text size because textViewBaseline is 0"))
        0F
    }

    else -> {
        val aspectX = viewSize.width / textWindow.width.toFloat()
        val targetTextHeight = textWindow.height * aspectX
        val aspectY = viewSize.height / textViewBaseline.toFloat()
        targetTextHeight * aspectY * .98F
    }
}

fun TextView.measureTextBounds(sourceText: String, widthFactor: Float): Size =
    Rect().run {
        paint.getTextBounds(sourceText, 0, sourceText.length, this)
        val width = width()
        val height = height()
        // Each unit of widthFactor adds one text height of width, which leaves room for the emoji
        // drawables.
        Size(width + (height * widthFactor).toInt(), height)
    }

fun TextView.autoSizeText(text: String, widthFactor: Float) {
    doOnPreDraw {
        val bestSize = computeBestTextSize(
            measureTextBounds(text, widthFactor),
            Size(width, height),
            baseline
        )
        if (bestSize > 0F) setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize)
    }
}

/**
 * Font ascent is negative because it lies above the baseline, hence the absolute value.
 */
fun TextView.getTextAscent(): Int =
    paint.fontMetrics.ascent.roundToInt().absoluteValue
