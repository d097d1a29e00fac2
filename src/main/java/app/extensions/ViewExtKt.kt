/*
 * View helpers for visibility, window position and child listing, and for switching clipping on or
 * off across a whole ViewGroup tree.
 */
package app.extensions

import android.graphics.Point
import android.view.View
import android.view.ViewGroup

/**
 * Recurses into every nested ViewGroup, so the whole subtree gets the same clip flags.
 */
fun ViewGroup.setClipRecursively(clip: Boolean) {
    clipChildren = clip
    clipToPadding = clip
    clipToOutline = clip

    getChildViews().filterIsInstance<ViewGroup>().forEach {
        it.setClipRecursively(clip)
    }
}

fun ViewGroup.getChildViews(): List<View> =
    (0 until childCount).map(::getChildAt)

fun View.getLocationInWindow(): Point =
    IntArray(2)
        .run {
            getLocationInWindow(this)
            Point(this[0], this[1])
        }

/**
 * INVISIBLE keeps the view's layout space, unlike setVisible(false), which uses GONE.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Returns null and does nothing when the parent isn't a ViewGroup.
 */
fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)

inline fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
