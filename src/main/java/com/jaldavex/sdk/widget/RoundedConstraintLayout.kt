/*
 * Routes both the layout's own drawing and its children's through a RoundRectClip, which is built
 * once from XML attributes and given the view's size on every size change.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ui.roundrect.RoundRectClip
import sdkresources.LayoutStyleable

open class RoundedConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val clipper: RoundRectClip

  init {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      LayoutStyleable.RoundedConstraintLayout,
      0,
      0,
    )
    try {
      val r = typedArray.getDimension(LayoutStyleable.RoundedConstraintLayoutCornerRadius, 0f)
      val tl = typedArray.getDimension(LayoutStyleable.RoundedConstraintLayoutCornerRadiusTopLeft, 0f)
      val tr = typedArray.getDimension(LayoutStyleable.RoundedConstraintLayoutCornerRadiusTopRight, 0f)
      val bl = typedArray.getDimension(LayoutStyleable.RoundedConstraintLayoutCornerRadiusBottomLeft, 0f)
      val br = typedArray.getDimension(LayoutStyleable.RoundedConstraintLayoutCornerRadiusBottomRight, 0f)
      // Absent stroke attributes yield color 0 and width 0.
      val strokeColor = typedArray.getColor(LayoutStyleable.RoundedConstraintLayoutStrokeColor, 0)
      val strokeWidth = typedArray.getDimension(LayoutStyleable.RoundedConstraintLayoutStrokeWidth, 0f)
      // A positive uniform radius overrides all per-corner values; otherwise corners go in the
      // order top-left, top-right, bottom-right, bottom-left, each as an x,y pair, so tl = 12
      // alone gives [12,12,0,0,0,0,0,0].
      val radii = if (r > 0f) {
        floatArrayOf(
          r, r,
          r, r,
          r, r,
          r, r,
        )
      } else {
        floatArrayOf(
          tl, tl,
          tr, tr,
          br, br,
          bl, bl,
        )
      }
      clipper = RoundRectClip(radii, strokeColor, strokeWidth)
    } finally {
      typedArray.recycle()
    }

    // Draw everything in draw method to apply the clipPath
    setWillNotDraw(false)
  }

  /**
   * Wraps the children's drawing in clipper.draw, while draw below wraps the view's own drawing.
   */
  override fun dispatchDraw(canvas: Canvas) {
    clipper.draw(canvas) { super.dispatchDraw(canvas) }
  }

  override fun draw(canvas: Canvas) {
    clipper.draw(canvas) { super.draw(canvas) }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Keeps the clipper's size in step with the view before the next draw.
    clipper.setSize(w, h)
  }
}
