/*
 * One tag match in text: the tag, its start index, the resource id and an optional drawable.
 */
package emoji

import android.graphics.drawable.Drawable

data class Emoji(
    val emojiTag: String,
    val drawablePosition: Int,
    val drawableRes: Int,
    var drawable: Drawable? = null
)
