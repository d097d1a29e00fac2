package com.jaldavex.sdk.extension

import android.view.View
import android.view.ViewGroup

/** View helpers for Java-style callers. */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Turns the layout transitions of [view] (a ViewGroup) on or off. */
    @JvmStatic
    fun setTransitionsEnabled(view: View, enabled: Boolean) {
        val group = view as? ViewGroup ?: return
        if (enabled) {
            if (group.layoutTransition == null) group.layoutTransition = android.animation.LayoutTransition()
        } else {
            group.layoutTransition = null
        }
    }
}
