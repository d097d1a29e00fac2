package com.jaldavex.ui.extensions

import android.view.View
import com.jaldavex.sdk.extension.isDisplayed
import com.jaldavex.sdk.extension.setVisible as setViewVisible

/** The legacy sport views' visibility helpers, under the package name some views import: visible or gone. */
fun View.isVisible(): Boolean = isDisplayed()

fun View.setVisible(visible: Boolean) = setViewVisible(visible)
