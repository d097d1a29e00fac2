/*
 * Clips caller drawing to a rounded rectangle and strokes its outline on top. setSize must run
 * before draw, because the path stays empty until updatePath fills it. The bounds' left and top
 * stay at zero. draw saves the canvas, clips, runs the callback, strokes the border and then
 * restores.
 */
package ui.roundrect

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

internal class RoundRectClip(private val radii: FloatArray, color: Int, strokeWidth: Float) {

    private val path: android.graphics.Path = android.graphics.Path()

    private var bounds: RectF = RectF()

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        this.color = color
        this.strokeWidth = strokeWidth
    }

    private fun updatePath() {
        path.reset()
        // Path.addRoundRect needs at least eight radii values, an x/y pair for each corner, or it
        // throws.
        path.addRoundRect(bounds, radii, android.graphics.Path.Direction.CW)
        path.close()
    }

    fun draw(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        val saveCount = canvas.save()
        // Clip to the rounded rectangle path.
        canvas.clipPath(path)
        // Perform drawing actions that should be clipped.
        drawFunction(canvas)
        // The stroke is drawn while the clip is still active, so the half of its width outside the
        // path is cut off.
        canvas.drawPath(path, paint)
        // Restoring removes the clip, so later drawing on this canvas is unaffected.
        canvas.restoreToCount(saveCount)
    }

    fun setSize(width: Int, height: Int) {
        bounds.right = width.toFloat()
        bounds.bottom = height.toFloat()
        updatePath()
    }
}
