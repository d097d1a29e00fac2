package com.jaldavex.androidsportmodule.core.ui.utils

import android.view.View
import com.jaldavex.androidsportmodule.core.ui.extensions.hideKeyboard as hideSoftKeyboard
import com.jaldavex.sdk.extension.showKeyboard as showSoftKeyboard

/** Shows or hides the soft keyboard for a view of the legacy sport screens (for Java-style callers). */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideSoftKeyboard()

    @JvmStatic
    fun showKeyboard(view: View) = view.showSoftKeyboard()
}
