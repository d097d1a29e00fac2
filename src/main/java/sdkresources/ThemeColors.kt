package sdkresources

import reg.jaldavex.sport.R

/** Theme colours of the sdk's custom layouts. */
object ThemeColors {
    val background: Int get() = R.color.background
    val curve: Int get() = R.color.curve
}
