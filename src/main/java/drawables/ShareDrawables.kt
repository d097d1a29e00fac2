package drawables

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/** The art of the winnings share images. */
object ShareDrawables {
    /** The share image's background, the winnings screen's own. */
    @DrawableRes val boxBackground: Int = R.drawable.winnings_background
}
