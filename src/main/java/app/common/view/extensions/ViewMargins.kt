package app.common.view.extensions

import android.view.View
import android.view.ViewGroup

/** Sets the same margin on all four sides, when the view's layout params take margins. */
fun View.setMargins(margin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(margin, margin, margin, margin)
    layoutParams = params
}
