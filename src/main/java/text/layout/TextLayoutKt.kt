package text.layout

import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Writes the layouts size into RectF param and returns the same value.
 */
fun Layout.measureBoundsInto(outBounds: RectF): RectF =
    outBounds.apply {
        this.left = 0.0f
        this.top = 0.0f
        // Right edge is the widest line, not the layout width, so the box fits the text: lines 80
        // and 120 wide in a 200 layout give 120.
        this.right = maxLineWidth().toFloat()
        // Bottom uses the full layout height, which includes top and bottom padding when
        // includePad is true.
        this.bottom = height.toFloat()
    }

/**
 * return The width of the widest line in Layout; throws NoSuchElementException when the layout has no lines
 */
fun Layout.maxLineWidth(): Float = (0 until lineCount).maxOf { getLineWidth(it) }

/**
 * sort of like StaticLayout Builder that can take default values and don't write all the builder's setters every time
 */
fun buildStaticLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    maxLines: Int = Int.MAX_VALUE,
    start: Int = 0,
    end: Int = source.length,
    spacingMult: Float = 1.0f,
    spacingAdd: Float = 0.0f,
    includePad: Boolean = true,
    ellipsize: TextUtils.TruncateAt? = null,
    ellipsizedWidth: Int = width,
    align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
): StaticLayout = StaticLayout.Builder.obtain(source, start, end, paint, width)
    .setAlignment(align)
    .setLineSpacing(spacingAdd, spacingMult)
    .setIncludePad(includePad)
    .setEllipsize(ellipsize)
    .setEllipsizedWidth(ellipsizedWidth)
    .setMaxLines(maxLines)
    .build()
