package lib.mobile.ui.extensions

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/** The font resource as a typeface (null when it can't be loaded). */
fun View.typefaceFor(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

fun Boolean?.orFalse(): Boolean = this ?: false
