/*
 * Strokes magenta rectangle outlines onto a chart canvas when the private enabled flag is true;
 * otherwise each call does nothing.
 */
package app.chart.debug

import android.graphics.Color
import android.graphics.Paint
import com.patrykandpatrick.vico.core.context.DrawContext

object DebugRectDrawer {
    private var enabled = false
    private var strokeWidth = 1f

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.MAGENTA
    }

    fun drawDebugRect(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float) {
        if (enabled) {
            // The width is stored in dp and converted through the draw context on each call.
            paint.strokeWidth = context.dpToPx(strokeWidth)
            context.canvas.drawRect(left, top, right, bottom, paint)
        }
    }
}
