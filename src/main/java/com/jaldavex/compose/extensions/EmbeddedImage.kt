/*
 * Describes an image by id and drawable resource, with an optional tint colour.
 */
package com.jaldavex.compose.extensions

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class EmbeddedImage(val id: String, @DrawableRes val drawableRes: Int, val tint: Color? = null)
