/*
 * Gathers the styleable attributes of the sdk's custom layouts from the app's R class behind one
 * object. Each getter reads R on every call and stores no copy. An IntArray goes to
 * obtainStyledAttributes, and the Int values beside it are indexes into the TypedArray that call
 * returns.
 */
package sdkresources

import reg.jaldavex.sport.R

/** The attributes of the sdk's custom layouts. */
object LayoutStyleable {
    /**
     * The CurvedLayout indexes below are positions in this array only, so they must be read from a
     * TypedArray built with it.
     */
    val CurvedLayout: IntArray get() = R.styleable.CurvedLayout
    val CurvedLayoutSide: Int get() = R.styleable.CurvedLayout_side
    val CurvedLayoutCurveHeight: Int get() = R.styleable.CurvedLayout_curveHeight
    val CurvedLayoutBackgroundColor: Int get() = R.styleable.CurvedLayout_backgroundColor
    val CurvedLayoutCurveColor: Int get() = R.styleable.CurvedLayout_curveColor

    val RoundedConstraintLayout: IntArray get() = R.styleable.RoundedConstraintLayout
    val RoundedConstraintLayoutCornerRadius: Int get() = R.styleable.RoundedConstraintLayout_cornerRadius
    val RoundedConstraintLayoutCornerRadiusTopLeft: Int get() = R.styleable.RoundedConstraintLayout_cornerRadiusTopLeft
    val RoundedConstraintLayoutCornerRadiusTopRight: Int get() = R.styleable.RoundedConstraintLayout_cornerRadiusTopRight
    val RoundedConstraintLayoutCornerRadiusBottomLeft: Int get() = R.styleable.RoundedConstraintLayout_cornerRadiusBottomLeft
    val RoundedConstraintLayoutCornerRadiusBottomRight: Int get() = R.styleable.RoundedConstraintLayout_cornerRadiusBottomRight
    val RoundedConstraintLayoutStrokeColor: Int get() = R.styleable.RoundedConstraintLayout_strokeColor
    val RoundedConstraintLayoutStrokeWidth: Int get() = R.styleable.RoundedConstraintLayout_strokeWidth
}
