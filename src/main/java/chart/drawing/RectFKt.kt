package chart.drawing

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Returns a new RectF, so later changes don't touch the original.
 */
public fun RectF.copyRect(): RectF = RectF(this)

/**
 * Provides the horizontal coordinate of the leading x-bound for a [RectF].
 */
public fun RectF.getLeadingEdge(reversed: Boolean): Float =
    if (reversed) right else left

/**
 * Provides the horizontal coordinate of the trailing x-bound for a [RectF].
 */
public fun RectF.getTrailingEdge(reversed: Boolean): Float =
    if (reversed) left else right

/**
 * Rotates the [RectF] around its center by the given angle [degrees].
 *
 * The bounds of the [RectF] are changed to the extremes of its rotated bounding rectangle.
 */
public fun RectF.rotateRect(degrees: Float): RectF {
    // Mutates this rect in place. Multiples of 180° keep the same bounding box.
    if (degrees % 180f == 0f) return this
    // A quarter turn swaps width and height around the same center.
    if (degrees % 90f == 0f) {
        if (width() == height()) return this
        setBounds(
            left = centerX() - height() / 2,
            top = centerY() - width() / 2,
            right = centerX() + height() / 2,
            bottom = centerY() + width() / 2,
        )
        return this
    }
    val radians = Math.toRadians(degrees.toDouble())
    val sin = sin(radians)
    val cos = cos(radians)
    // Gives the rotated bounding box, e.g. a 10×20 rect at 30° becomes about 18.66×22.32.
    val rotatedWidth = abs(width() * cos) + abs(height() * sin)
    val rotatedHeight = abs(width() * sin) + abs(height() * cos)
    setBounds(
        left = centerX() - rotatedWidth / 2,
        top = centerY() - rotatedHeight / 2,
        right = centerX() + rotatedWidth / 2,
        bottom = centerY() + rotatedHeight / 2,
    )
    return this
}
/**
 * Sets the [RectF]'s bounds.
 */
public fun RectF.setBounds(left: Number, top: Number, right: Number, bottom: Number): Unit =
    set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

/**
 * Translates the [RectF]'s bounds by the given deltas.
 */
public fun RectF.offsetRect(dx: Float, dy: Float): RectF = apply {
    // Shifts the rect in place; its width and height stay the same.
    left += dx
    top += dy
    right += dx
    bottom += dy
}
