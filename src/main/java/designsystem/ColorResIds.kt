package designsystem

import androidx.annotation.ColorRes
import reg.jaldavex.sport.R

/** Colour resources of the design tokens that classic views read (each the colour of the same name). */
object ColorResIds {
    @ColorRes
    @JvmField
    val COLOR_TEXT_PRIMARY: Int = R.color.COLOR_TEXT_PRIMARY
}
