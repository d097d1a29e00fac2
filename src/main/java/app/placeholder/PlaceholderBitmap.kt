/*
 * Holds one 1×1 ARGB_8888 bitmap, created once per instance.
 */
package app.placeholder

import android.graphics.Bitmap

class PlaceholderBitmap {
    val bitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
