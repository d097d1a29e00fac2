package com.jaldavex.androidsportmodule.core.ui.utils

import android.view.View
import com.jaldavex.sdk.extension.setVisible as setViewVisible

/**
 * Shows or hides the legacy sport module's views: visible, or gone (never invisible).
 */
object ViewVisibility {

    /** A missing (optional, unbound) view is left alone. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.setViewVisible(visible)
    }

    @JvmStatic
    fun from(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
