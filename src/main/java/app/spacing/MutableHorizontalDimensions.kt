/*
 * Holds a spacing and four paddings as mutable floats that start at 0f. update overwrites all five
 * values and returns the same instance. adjust passes update the larger of each current value and
 * its argument. reset sets every value back to 0f, so one instance can be reused: call reset
 * before a round of adjust calls when only that round's maxima should remain. equals and hashCode
 * read the current values, so changing an instance after storing it in a hash-based set or map
 * leaves it under its old hash.
 */
package app.spacing

/**
 * A mutable implementation of [ChartModel]. Its properties can be updated via the [update] and
 * [adjust] functions.
 */
class MutableHorizontalDimensions(
    override var xSpacing: Float = 0f,
    override var scalableStartPadding: Float = 0f,
    override var scalableEndPadding: Float = 0f,
    override var unscalableStartPadding: Float = 0f,
    override var unscalableEndPadding: Float = 0f,
) : ChartModel {
    /**
     * Resets the values to `0f`.
     */
    fun reset() {
        xSpacing = 0f
        scalableStartPadding = 0f
        scalableEndPadding = 0f
        unscalableStartPadding = 0f
        unscalableEndPadding = 0f
    }

    /**
     * Adjusts the [MutableHorizontalDimensions]’ properties to the provided values if these are
     * greater than the current values.
     */
    fun adjust(
        xSpacing: Float = 0f,
        scalableStartPadding: Float = 0f,
        scalableEndPadding: Float = 0f,
        unscalableStartPadding: Float = 0f,
        unscalableEndPadding: Float = 0f,
    ) = update(
        this.xSpacing.coerceAtLeast(xSpacing),
        this.scalableStartPadding.coerceAtLeast(scalableStartPadding),
        this.scalableEndPadding.coerceAtLeast(scalableEndPadding),
        this.unscalableStartPadding.coerceAtLeast(unscalableStartPadding),
        this.unscalableEndPadding.coerceAtLeast(unscalableEndPadding),
    )

    /**
     * Updates the [MutableHorizontalDimensions]’ properties to the provided values.
     */
    fun update(
        xSpacing: Float,
        scalableStartPadding: Float,
        scalableEndPadding: Float,
        unscalableStartPadding: Float,
        unscalableEndPadding: Float,
    ) = apply {
        // adjust also ends here: with xSpacing at 4f, adjust(xSpacing = 10f) stores 10f, while
        // adjust(xSpacing = 2f) keeps 4f. An omitted argument defaults to 0f, which leaves a
        // non-negative value unchanged but raises a negative one to 0f.
        this.xSpacing = xSpacing
        this.scalableStartPadding = scalableStartPadding
        this.scalableEndPadding = scalableEndPadding
        this.unscalableStartPadding = unscalableStartPadding
        this.unscalableEndPadding = unscalableEndPadding
    }

    /**
     * Uses compareTo rather than ==, so NaN equals NaN and 0f differs from -0f. This matches
     * Float.hashCode, which is built from each value's bits.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is MutableHorizontalDimensions &&
            xSpacing.compareTo(
                other.xSpacing) == 0 &&
            scalableStartPadding.compareTo(other.scalableStartPadding) == 0 &&
            scalableEndPadding.compareTo(other.scalableEndPadding) == 0 &&
            unscalableStartPadding.compareTo(other.unscalableStartPadding) == 0 &&
            unscalableEndPadding.compareTo(other.unscalableEndPadding) == 0

    override fun hashCode(): Int {
        var result = xSpacing.hashCode()
        result = 31 * result + scalableStartPadding.hashCode()
        result = 31 * result + scalableEndPadding.hashCode()
        result = 31 * result + unscalableStartPadding.hashCode()
        result = 31 * result + unscalableEndPadding.hashCode()
        return result
    }

    override fun toString(): String =
        "MutableHorizontalDimensions(" +
            "xSpacing=$xSpacing, " +
            "scalableStartPadding=$scalableStartPadding, " +
            "scalableEndPadding=$scalableEndPadding, " +
            "unscalableStartPadding=$unscalableStartPadding, " +
            "unscalableEndPadding=$unscalableEndPadding" +
            ")"
}
