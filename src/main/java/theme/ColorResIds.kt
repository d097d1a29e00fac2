package theme

import androidx.annotation.ColorRes
import reg.jaldavex.sport.R

/** Colour resources of the system bars and notifications (each the colour of the same name). */
object ColorResIds {
    @ColorRes
    val barColor: Int = R.color.barColor

    @ColorRes
    val systemBarColor: Int = R.color.systemBarColor

    @ColorRes
    val notificationColor: Int = R.color.notificationColor
}
