package app.design.core.extensions

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/** The direct children of this group, in child order. */
fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }

/** True when the view is not visible (gone or invisible). */
fun View.isHidden(): Boolean = visibility != View.VISIBLE

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

/** Runs [block] on the attributes, then recycles them. */
inline fun <R> TypedArray.useAndRecycle(block: (TypedArray) -> R): R =
    try {
        block(this)
    } finally {
        recycle()
    }

/** Sets the drawable's bounds to [width] x [height] from the top-left corner. */
fun Drawable.resize(width: Int, height: Int) {
    setBounds(0, 0, width, height)
}
