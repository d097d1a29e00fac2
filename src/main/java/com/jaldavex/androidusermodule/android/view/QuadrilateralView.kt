/*
 * Draws one filled four-sided shape whose corners sit inset from the view's edges by offsets read
 * once from the Quadrilateral style attributes. Each onDraw rebuilds a reused path from those
 * offsets and the current size, so the shape stretches with the view while the insets stay fixed.
 */
package com.jaldavex.androidusermodule.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.jaldavex.sdk.extension.use as applyAttributes
import lib.core.resources.R

class QuadrilateralView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    themeAttr: Int = 0
) : View(context, attrs, themeAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    /**
     * Offsets are in pixels: start values are measured from the left edge, end values from the
     * right, and bottom values up from the bottom edge.
     */
    private var startTopX = 0f
    private var startTopY = 0f
    private var endTopX = 0f
    private var endTopY = 0f
    private var startBottomX = 0f
    private var startBottomY = 0f
    private var endBottomX = 0f
    private var endBottomY = 0f

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.Quadrilateral, themeAttr, 0).apply {
            applyAttributes {
                startTopX = it.getDimension(R.styleable.Quadrilateral_startTopXOffset, 0f)
                startTopY = it.getDimension(R.styleable.Quadrilateral_startTopYOffset, 0f)
                endTopX = it.getDimension(R.styleable.Quadrilateral_endTopXOffset, 0f)
                endTopY = it.getDimension(R.styleable.Quadrilateral_endTopYOffset, 0f)
                startBottomX = it.getDimension(R.styleable.Quadrilateral_startBottomXOffset, 0f)
                startBottomY = it.getDimension(R.styleable.Quadrilateral_startBottomYOffset, 0f)
                endBottomX = it.getDimension(R.styleable.Quadrilateral_endBottomXOffset, 0f)
                endBottomY = it.getDimension(R.styleable.Quadrilateral_endBottomYOffset, 0f)
                paint.color = it.getColor(R.styleable.Quadrilateral_quadColor, Color.WHITE)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height

        // Without the reset, segments from earlier frames would pile up. For example, a width of
        // 100 and an endTopX of 20 put the top-right corner at x 80.
        path.reset()
        path.moveTo(startTopX, startTopY)
        path.lineTo(width - endTopX, endTopY)
        path.lineTo(width - endBottomX, height - endBottomY)
        path.lineTo(startBottomX, height - startBottomY)
        canvas.drawPath(path, paint)
    }

    /**
     * This override does not call super, so foreground drawables and scroll bars are not drawn.
     */
    override fun onDrawForeground(canvas: Canvas) {
    }
}
