/*
 * Holds four mutable side insets in dp that satisfy Dimensions, with summed horizontal and
 * vertical totals and chainable setters that write in place and return the same instance.
 */
package app.dimensions

data class MutableDimensions(
    override var startDp: Float,
    override var topDp: Float,
    override var endDp: Float,
    override var bottomDp: Float,
) : Dimensions {
    /**
     * Mirrors one value to both horizontal sides and one to both vertical sides, so (8f, 4f)
     * yields horizontalDp 16 and verticalDp 8.
     */
    constructor(horizontalDp: Float, verticalDp: Float) : this(
        startDp = horizontalDp,
        topDp = verticalDp,
        endDp = horizontalDp,
        bottomDp = verticalDp
    )

    val horizontalDp: Float get() = startDp + endDp

    val verticalDp: Float get() = topDp + bottomDp

    fun setAll(startDp: Float, topDp: Float, endDp: Float, bottomDp: Float): MutableDimensions =
        apply {
            this.startDp = startDp
            this.topDp = topDp
            this.endDp = endDp
            this.bottomDp = bottomDp
        }

    fun copyFrom(other: Dimensions): MutableDimensions =
        setAll(other.startDp, other.topDp, other.endDp, other.bottomDp)
}
