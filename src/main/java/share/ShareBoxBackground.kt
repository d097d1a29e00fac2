package share

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/** The app's notification icon, for the notifications it shows itself. */
object ShareBoxBackground {
    @DrawableRes
    val icon: Int = R.drawable.ic_notification
}
