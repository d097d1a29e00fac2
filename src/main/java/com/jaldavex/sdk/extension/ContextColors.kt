/*
 * Resolves a colour resource to its colour value through ContextCompat, as a static method for
 * Java code.
 */
package com.jaldavex.sdk.extension

import android.content.Context
import androidx.annotation.ColorRes

/** Colour look-ups for Java-style callers. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)
}
