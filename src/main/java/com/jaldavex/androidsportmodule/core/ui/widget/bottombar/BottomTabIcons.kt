package com.jaldavex.androidsportmodule.core.ui.widget.bottombar

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The tab icons (state-list drawables of vector icons), loaded so that they work on every API level. */
object BottomTabIcons {
    fun get(context: Context, @DrawableRes icon: Int): Drawable? = AppCompatResources.getDrawable(context, icon)
}
