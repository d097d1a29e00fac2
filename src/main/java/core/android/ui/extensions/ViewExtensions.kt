package core.android.ui.extensions

import android.view.View

/** VISIBLE when [condition] holds, else GONE (the register widgets' loading switch). */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
