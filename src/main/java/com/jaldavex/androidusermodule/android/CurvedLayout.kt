/*
 * Draws a filled shape with a shallow upward arc along its top, behind the children of a
 * ConstraintLayout whose own background is transparent. Colours and arc height come from
 * resources, read lazily. Each layout pass rebuilds the shared path from the current width and
 * height, and onDraw only fills the path last built, so the shape follows size changes.
 */
package com.jaldavex.androidusermodule.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.usermodule.R

class CurvedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Edge {
        TOP, BOTTOM, RIGHT, LEFT
    }

    private val transparentBackgroundLazy = lazy {
        ContextCompat.getColor(context, R.color.transparent)
    }

    private val popInBackgroundLazy = lazy {
        ContextCompat.getColor(context, R.color.blackAlpha90)
    }

    private val arcHeightLazy = lazy {
        context.resources.getDimension(R.dimen.defaultCurvedHeight)
    }

    private val transparentBackground: Int by transparentBackgroundLazy
    private val popInBackground: Int by popInBackgroundLazy
    private val arcHeight: Float by arcHeightLazy

    private val path = Path()
    private val edge: Edge = Edge.TOP
    /**
     * Reading popInBackground here forces its lazy colour lookup during construction, once context
     * is available.
     */
    private val paint = Paint().apply {
        color = popInBackground
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    init {
        setBackgroundColor(transparentBackground)
    }

    // Fills the area below an arc that bulges upwards along the top edge.
    private fun buildArcPath() {
        path.reset()
        path.moveTo(0f, arcHeight)
        // The control point lies above the view, so the curve rises from arcHeight at both sides
        // to about 0.025 × arcHeight in the middle; with arcHeight 20 the apex y is 0.25·20 +
        // 0.5·(−19) + 0.25·20 = 0.5.
        path.quadTo(width.toFloat() / 2, -arcHeight * 0.95f, width.toFloat(), arcHeight)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // edge is fixed at TOP, so the path is rebuilt on every layout pass; any other edge would
        // leave the path unchanged.
        when (edge) {
            Edge.TOP -> buildArcPath()
            else -> Unit
        }
    }
}
