/*
 * Pairs an emoji tag, its match offset and a resource; drawable starts null.
 */
package com.jaldavex.androidusermodule.domain.emoji

import android.graphics.drawable.Drawable

data class Emoji(val emojiTag: String, val drawablePosition: Int, val drawableRes: Int, var drawable: Drawable? = null)
