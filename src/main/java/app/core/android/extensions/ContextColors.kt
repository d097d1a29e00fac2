/*
 * Gives Java callers static colour and drawable lookups that pass the context and resource id
 * straight to ContextCompat.
 */
package app.core.android.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Colour lookups of the legacy register fields. */
object ContextColors {

    /**
     * Returns the colour as a packed ARGB int.
     */
    @ColorInt
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Delegates to getColor, so both names return the same value.
     */
    @ColorInt
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /**
     * Nullable, matching ContextCompat.getDrawable's return type.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
}
