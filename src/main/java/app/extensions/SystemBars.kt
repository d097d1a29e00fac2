package app.extensions

import android.app.Activity
import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The height in pixels of the navigation bar at the bottom of this activity's window, 0 when there is none. */
val Activity.navigationBarHeight: Int
    get() = ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

/** The theme's action bar height in pixels. */
val Activity.actionBarSize: Int
    get() {
        val value = TypedValue()
        return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else {
            0
        }
    }
