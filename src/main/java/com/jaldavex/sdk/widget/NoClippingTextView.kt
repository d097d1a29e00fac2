/*
 * Renders a text view's text through an offscreen bitmap whose canvas ignores float rectangle
 * clips, so the text is not cut at the clip rectangle. onSizeChanged keeps a bitmap that matches
 * the view size. onDraw clears that bitmap, draws into it and copies it at the origin. With no
 * bitmap, the normal drawing path runs.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import timber.log.Timber

class NoClippingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    private var bitmapCanvas: BitmapCanvas? = null

    override fun onDraw(canvas: Canvas) {
        // Draw the text into the offscreen bitmap first, then copy it onto the real canvas.
        bitmapCanvas?.let {
            // Cleared every frame so pixels from the previous frame do not remain.
            it.drawColor(0, PorterDuff.Mode.CLEAR)
            super.onDraw(it)
            canvas.drawBitmap(it.bitmap, 0f, 0f, null)
        } ?: super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Edit mode, an unchanged size or a zero dimension skips the rebuild.
        if (!isInEditMode && (w != oldw || h != oldh) && w > 0 && h > 0) {
            // The old bitmap is released before the new size's bitmap is made, and if creation
            // throws, drawing falls back to the direct canvas.
            bitmapCanvas?.bitmap?.recycle()
            try {
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)?.let {
                    bitmapCanvas = BitmapCanvas(it)
                }
            } catch (error: Throwable) {
                Timber.d(error)
                bitmapCanvas?.bitmap?.recycle()
                bitmapCanvas = null
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    // Canvas that ignores rectangle clipping.
    private class BitmapCanvas(val bitmap: Bitmap) : Canvas(bitmap) {
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float) = true
    }
}
