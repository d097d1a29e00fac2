package viewposition

import android.graphics.PointF
import android.view.View

/** The view's top-left corner in screen coordinates (where a tapped button starts an animation). */
fun View.screenPosition(): PointF {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return PointF(location[0].toFloat(), location[1].toFloat())
}
