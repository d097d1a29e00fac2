/*
 * Finds a view's center in screen pixels: its on-screen top-left corner plus half its size, halved
 * with integer division, so a width of 5 adds 2.
 */
package ui.view

import android.graphics.Point
import android.graphics.PointF
import android.view.View

fun View.getCenterOnScreen(): PointF {
    val location = IntArray(2)
    getLocationOnScreen(location)

    val center = PointF(Point(location[0], location[1]))
    center.x += (width / 2).toFloat()
    center.y += (height / 2).toFloat()
    return center
}
