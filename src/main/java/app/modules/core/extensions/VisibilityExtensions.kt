package app.modules.core.extensions

import android.view.View

/** Makes the view VISIBLE (the legacy register steps show their optional fields so). */
fun View.visible() {
    visibility = View.VISIBLE
}

fun Boolean?.isTrue(): Boolean = this == true
