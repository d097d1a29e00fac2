/*
 * Paints a solid background and, under the children, a filled shape whose top edge curves upward.
 * Attributes are read once at construction, each layout pass rebuilds the path from the current
 * size, and onDraw only paints that stored path.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sdkresources.LayoutStyleable
import sdkresources.ThemeColors
import sdkresources.ThemeDimens

public class CurvedLayout @JvmOverloads public constructor(
  context: Context,
  attrs: AttributeSet? = null,
  private val defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var side: Edge = Edge.TOP

  private var curveHeight: Float = context.resources.getDimension(ThemeDimens.curveHeight)

  private var backgroundColor = ContextCompat.getColor(context, ThemeColors.background)

  private var curveColor = ContextCompat.getColor(context, ThemeColors.curve)

  private val path = Path()

  private val paint = Paint()

  init {
    applyAttributes(attrs = attrs)
    // Set after applyAttributes so the XML curve color reaches the paint.
    paint.color = curveColor
    paint.style = Paint.Style.FILL
    paint.isAntiAlias = true
    setBackgroundColor(backgroundColor)
  }

  private fun updatePath() {
    path.apply {
      reset()
      moveTo(0F, curveHeight)
      // The ends sit curveHeight down and the control point 0.95 × curveHeight up, so the apex
      // lands at 0.025 × curveHeight: with height 40 and width 200 it peaks near (100, 1).
      quadTo(width.toFloat() / 2, -curveHeight * 0.95F, width.toFloat(), curveHeight)
      lineTo(width.toFloat(), height.toFloat())
      lineTo(0F, height.toFloat())
      close()
    }
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    // Missing attributes fall back to the theme dimension and colors given below.
    val attributeArray = context.theme.obtainStyledAttributes(
      attrs,
      LayoutStyleable.CurvedLayout,
      defStyleAttr,
      0,
    )
    attributeArray.apply {
      try {
        side = Edge.fromIndex(
          getInt(
            LayoutStyleable.CurvedLayoutSide,
            Edge.TOP.ordinal,
          ),
        )

        curveHeight = getDimension(
          LayoutStyleable.CurvedLayoutCurveHeight,
          context.resources.getDimension(ThemeDimens.curveHeight),
        )

        backgroundColor = getColor(
          LayoutStyleable.CurvedLayoutBackgroundColor,
          ContextCompat.getColor(context, ThemeColors.background),
        )

        curveColor = getColor(
          LayoutStyleable.CurvedLayoutCurveColor,
          ContextCompat.getColor(context, ThemeColors.curve),
        )
      } finally {
        // Recycled in finally so it is released even if a read throws.
        attributeArray.recycle()
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    canvas.drawPath(path, paint)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)

    // Any side but TOP leaves the path empty, so nothing is painted.
    when (side) {
      Edge.TOP -> updatePath()
      else -> Unit
    }
  }

  public enum class Edge {
    TOP,
    BOTTOM,
    RIGHT,
    LEFT,
    ;

    /**
     * fromIndex maps by ordinal, and out-of-range values such as -1 or 4 give TOP.
     */
    public companion object {

      // Use it to parse attribute
      public fun fromIndex(index: Int): Edge = if (index in values().indices) values()[index] else TOP
    }
  }
}
