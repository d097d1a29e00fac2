/*
 * Context shortcuts over ContextCompat's color and drawable lookups, plus a Boolean read that
 * tolerates null.
 */
package com.sportsapp.common.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Returns the resolved ARGB color; an unknown id throws Resources.NotFoundException.
 */
@ColorInt
fun Context.getColorFromRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableFromRes(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** True only for true (null counts as false). */
fun Boolean?.asBoolean(): Boolean = this == true
