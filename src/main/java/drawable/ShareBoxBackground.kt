package drawable

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/** The box background picture that the reward screens show while their images load. */
object ShareBoxBackground {
    @DrawableRes
    val resId: Int = R.drawable.box_background
}
