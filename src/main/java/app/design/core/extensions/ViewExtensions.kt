package app.design.core.extensions

import android.view.View
import android.view.ViewGroup

/** The direct children of this group, in child order. */
fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }

/** True when the view is not visible (gone or invisible). */
fun View.isHidden(): Boolean = visibility != View.VISIBLE

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false
