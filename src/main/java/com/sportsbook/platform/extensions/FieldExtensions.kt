package com.sportsbook.platform.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun View.hide() {
    visibility = View.GONE
}

/** The font resource as a typeface (null when it can't be loaded). */
fun View.loadFont(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

/** Reads a styled-attribute array and recycles it afterwards. */
fun <T> TypedArray.runRecycle(block: (TypedArray) -> T): T = try {
    block(this)
} finally {
    recycle()
}
