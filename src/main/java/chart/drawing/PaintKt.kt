/*
 * Paint helpers that measure text line height and temporarily scale the paint's alpha.
 */
package chart.drawing

import android.graphics.Paint

/**
 * Every textLineHeight read fills this one object, so no metrics object is allocated per call.
 */
private val reusableFontMetrics = Paint.FontMetrics()

public val Paint.textLineHeight: Float
    get() {
        getFontMetrics(reusableFontMetrics)
        return reusableFontMetrics.bottom - reusableFontMetrics.top + reusableFontMetrics.leading
    }

public inline fun Paint.drawWithAlpha(alphaMultiplier: Float, action: Paint.() -> Unit) {
    val originalAlpha = alpha
    // Converts the alpha to a fraction: 0.5 × 200 / 255 ≈ 0.39. The original alpha is restored
    // after the action.
    color = color.copyColor(alpha = alphaMultiplier * originalAlpha / 255f)
    action()
    alpha = originalAlpha
}
