/*
 * Holds four mutable edge insets that callers overwrite, reset or merge in place. set and setAll
 * return the same instance, so calls can chain.
 */
package app.chart.insets

import kotlin.math.max

class MutableInsets(
    left: Float = 0.0f,
    top: Float = 0.0f,
    right: Float = 0.0f,
    bottom: Float = 0.0f,
) : OnOffsetChangedListener {

    var left: Float = left
    var top: Float = top
    var right: Float = right
    var bottom: Float = bottom

    /**
     * In right-to-left layouts start reads the right inset and end the left.
     */
    fun getStart(isLtr: Boolean): Float = if (isLtr) left else right
    fun getEnd(isLtr: Boolean): Float = if (isLtr) right else left

    fun getVertical(): Float = top + bottom

    /**
     * Only left and right change here; top and bottom keep their values.
     */
    override fun onOffsetChanged(left: Float, right: Float) {
        this.left = left
        this.right = right
    }

    fun set(
        left: Float = 0.0f,
        top: Float = 0.0f,
        right: Float = 0.0f,
        bottom: Float = 0.0f,
    ): MutableInsets = apply {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun setAll(value: Float): MutableInsets = this.set(
        left = value,
        top = value,
        right = value,
        bottom = value
    )

    fun clear() {
        setAll(0f)
    }

    /**
     * Merges edge by edge, keeping the larger value: left 4 against 6 becomes 6, while top 8
     * against 2 stays 8.
     */
    fun takeMaxOf(other: MutableInsets) {
        left = max(left, other.left)
        top = max(top, other.top)
        right = max(right, other.right)
        bottom = max(bottom, other.bottom)
    }
}
