/*
 * Saves a layer over the given bounds by calling the five-argument saveLayer with a null paint.
 */
package chart.drawing

import android.graphics.Canvas

public fun Canvas.saveLayer(left: Float, top: Float, right: Float, bottom: Float): Int =
    saveLayer(left, top, right, bottom, null)
