package com.jaldavex.androidsportmodule.core.ui.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style (the enabled/disabled looks of the register fields). */
fun TextView.applyStyle(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)

fun TextView.setStyle(@StyleRes style: Int) = applyStyle(style)

/** Closes the soft keyboard opened for this view. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
